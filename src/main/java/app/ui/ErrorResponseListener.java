package app.ui;

import b.a.b.q;
import b.a.b.u;

import com.galneno.mitronvideo.SplashActivity;

/**
 * Request errors arrive here and cause no action.
 */
public class ErrorResponseListener implements q.a_2 {
    public final SplashActivity activity;

    public ErrorResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {

    }
}
