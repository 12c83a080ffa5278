// Stand-in for AdMob's interstitial (shortened name b.d.b.a.a.j), written for this project; no ad server is reached.
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Full-screen ad. Load results are posted to the main looper, so a listener set right after
 * b() still hears them; d_2.fill decides between e() (loaded) and b(3) (no fill).
 */
public class j {
    public String adUnitId;
    public b_2 listener;
    public boolean loaded;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public j(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void c(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad with the request. */
    public void b(d_2 request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = d_2.fill;
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.e();
                } else {
                    listener.b(3);
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad; it is used up, and a() (closed) is reported later. */
    public void f() {
        // Unlike AdMob, nothing is shown here; a() is posted at once, not when a user closes the
        // ad.
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }
}
