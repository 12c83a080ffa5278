// Stand-in for AdMob's banner base view (shortened name b.d.b.a.a.h), written for this project; no ad server is reached.
package b.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Banner base view; it draws nothing and only records its lifecycle state.
 */
public class h extends FrameLayout {
    public boolean destroyed;
    public boolean paused;

    public h(Context context) {
        super(context);
    }

    /** Destroys the banner; later loads are ignored. */
    public void a() {
        destroyed = true;
    }

    /** Pauses the banner. */
    public void c() {
        paused = true;
    }

    /** Resumes the banner. */
    public void d() {
        paused = false;
    }
}
