/*
 * Factory that builds a c_2 from the set returned by the container's b(e.class) and the shared d_2
 * store.
 */
package b.d.c.i;

import b.d.c.d.h;
import b.d.c.d.x;

import java.util.Set;

public final class b_2 implements h {
    public static final b_2 a = new b_2();

    @Override
    public Object a(b.d.c.d.e container) {
        Set libraries = ((x) container).b(e.class);
        // Lazily creates the shared store
        d_2 store = d_2.a;
        if (store == null) {
            synchronized (d_2.class) {
                // Re-read under the lock so two threads that both pass the first check still
                // create one store; volatile makes the published instance visible to the unlocked
                // read.
                store = d_2.a;
                if (store == null) {
                    store = new d_2();
                    d_2.a = store;
                }
            }
        }
        return new c_2(libraries, store);
    }
}
