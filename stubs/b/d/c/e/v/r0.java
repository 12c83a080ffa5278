// Stand-in for the database client's value registration, written for this project.
package b.d.c.e.v;

import b.d.c.e.r;
import b.d.c.e.v.z0.k;

/**
 * A value listener on a query; equal by listener and spec, so it can be a map key.
 */
public class r0 extends j {
    public final Repo d;
    public final r e;
    public final k f;

    public r0(Repo repo, r listener, k spec) {
        d = repo;
        e = listener;
        f = spec;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof r0 && e.equals(((r0) o).e) && f.equals(((r0) o).f);
    }

    @Override
    public int hashCode() {
        return 31 * e.hashCode() + f.hashCode();
    }
}
