/*
 * Constructing a b_2 sets d_2.a from the given Context only if it is still null, under d_2's class
 * lock.
 */
package b.d.c.g;

import android.content.Context;

public class b_2 implements c_2 {
    public b_2(Context applicationContext) {
        // Creates the shared store once
        synchronized (d_2.class) {
            if (d_2.a == null) {
                d_2.a = new d_2(applicationContext);
            }
        }
    }
}
