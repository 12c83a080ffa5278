// Stand-in for the database client's add-registration task, written for this project.
package b.d.c.e;

import b.d.c.e.v.j;

/**
 * Adds a registration to the reference's repo; run on the repo's thread.
 */
public class l implements Runnable {
    public final d_2 a;
    public final j b;

    public l(d_2 ref, j registration) {
        a = ref;
        b = registration;
    }

    @Override
    public void run() {
        a.a.a(b);
    }
}
