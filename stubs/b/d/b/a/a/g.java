// Stand-in for AdMob's banner view (shortened name b.d.b.a.a.g), written for this project; no ad server is reached.
package b.d.b.a.a;

import android.content.Context;

/**
 * Banner view. It has no listener, so a load only records the last request (ignored once
 * destroyed).
 */
public class g extends h {
    public e adSize;
    public String adUnitId;
    public d_2 request;

    public g(Context context) {
        super(context);
    }

    public void setAdSize(e adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the banner with the request. */
    public void b(d_2 request) {
        if (!destroyed) {
            this.request = request;
        }
    }
}
