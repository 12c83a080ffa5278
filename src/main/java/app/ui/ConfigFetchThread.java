package app.ui;

import com.galneno.mitronvideo.SplashActivity;

/**
 * Started once the ad tokens are set: requests the splash's future config.
 */
public class ConfigFetchThread extends Thread {
    public final SplashActivity activity;

    public ConfigFetchThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The request runs on this thread, off the thread that called start().
        SplashActivity.requestFutureConfig(activity);
    }
}
