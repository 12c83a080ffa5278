// Stand-in for AdMob's ad listener (shortened name b.d.b.a.a.b_2), written for this project; no ad server is reached.
package b.d.b.a.a;

/**
 * Ad callbacks, delivered on the main looper. Every method does nothing unless overridden.
 */
public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The load failed; 3 means no fill. */
    public void b(int errorCode) {
    }

    /** The ad loaded. */
    public void e() {
    }
}
