/*
 * Network error callback for the splash activity's request. onErrorResponse has an empty body, so
 * a failed request triggers nothing here.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.galneno.mitronvideo.SplashActivity;

public class ErrorResponseListener implements Response.ErrorListener {
    public final SplashActivity activity;

    public ErrorResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
