// Stand-in for the database client's reference, written for this project.
package b.d.c.e;

import b.d.c.e.v.Repo;
import b.d.c.e.v.z0.QueryParams;

/**
 * A path in one repo.
 */
public class d_2 {
    public final Repo a;
    public final b.d.c.e.v.l b_4;
    /** The query params; always the default (load all). */
    public final QueryParams c = QueryParams.a;

    public d_2(Repo repo, b.d.c.e.v.l path) {
        a = repo;
        b_4 = path;
    }
}
