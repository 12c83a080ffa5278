/* Stand-in for the image library's pooled-object state, which it keeps private: b_2 holds the released flag. */
package b.b.a.s.k;

public abstract class d_2 {
    public static class b_2 extends d_2 {
        /** True while the object sits released in its pool. */
        public volatile boolean a;
    }
}
