// Stand-in for the database client's parsed address, written for this project.
package b.d.c.e.v.y0;

import b.d.c.e.v.RepoInfo;

/**
 * A database address split into its root and its path.
 */
public class g {
    public final RepoInfo a;
    public final b.d.c.e.v.l b;

    public g(RepoInfo repoInfo, b.d.c.e.v.l path) {
        a = repoInfo;
        b = path;
    }
}
