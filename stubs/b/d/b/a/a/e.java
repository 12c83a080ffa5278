// Stand-in for AdMob's ad size (shortened name b.d.b.a.a.e), written for this project; no ad server is reached.
package b.d.b.a.a;

/**
 * Ad size in dp; f is the standard banner.
 */
public class e {
    public static final e f = new e(320, 50);

    public final int width;
    public final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
