// Stand-in for the database client's repo factory, written for this project.
package b.d.c.e.v;

import b.d.c.e.g;

/**
 * Makes repos.
 */
public class y {
    public static Repo a(DatabaseConfig config, RepoInfo repoInfo, g database) {
        return new Repo(config, repoInfo, database);
    }
}
