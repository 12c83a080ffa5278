/*
 * Holds a shared instance in the volatile field a, which b_2 fills lazily.
 */
package b.d.c.i;

import java.util.HashSet;

public class d_2 {
    public static volatile d_2 a;

    public d_2() {
        new HashSet<>();
    }
}
