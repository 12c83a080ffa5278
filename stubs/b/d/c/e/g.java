// Stand-in for the database client's database object, written for this project.
package b.d.c.e;

import b.d.c.e.v.DatabaseConfig;
import b.d.c.e.v.Repo;
import b.d.c.e.v.RepoInfo;

/**
 * The database at one address.
 */
public class g {
    public final RepoInfo a;
    public final DatabaseConfig b;
    /** The repo; null until a caller makes it with y.a. */
    public Repo c;

    public g(RepoInfo repoInfo, DatabaseConfig config) {
        a = repoInfo;
        b = config;
    }
}
