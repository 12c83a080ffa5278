// Stand-in for AdMob's ad request (shortened name b.d.b.a.a.d_2), written for this project; no ad server is reached.
package b.d.b.a.a;

/**
 * An ad request; built with d_2.a_2. Holds the switch that decides whether this SDK's loads fill.
 */
public class d_2 {
    /**
     * False (the default): every load answers "no fill" (b(3)). Only a test sets it to true, so
     * that loads answer e() instead.
     */
    public static boolean fill = false;

    private d_2() {
    }

    /**
     * Builder of d_2.
     */
    public static class a_2 {
        /** Builds the request. */
        public d_2 a() {
            return new d_2();
        }
    }
}
