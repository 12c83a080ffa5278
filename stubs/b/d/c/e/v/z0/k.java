// Stand-in for the database client's query spec, written for this project.
package b.d.c.e.v.z0;

import b.d.c.e.v.l;

/**
 * A path with its query params; equal by both.
 */
public class k {
    public final l a;
    public final QueryParams b_4;

    public k(l path, QueryParams params) {
        a = path;
        b_4 = params;
    }

    /** The default spec for path. */
    public static k a(l path) {
        return new k(path, QueryParams.a);
    }

    /** True when the spec loads all data (default params). */
    public boolean b() {
        return b_4 == QueryParams.a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k && a.equals(((k) o).a) && b_4 == ((k) o).b_4;
    }

    @Override
    public int hashCode() {
        return 31 * a.hashCode() + b_4.hashCode();
    }
}
