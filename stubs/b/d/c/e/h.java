// Stand-in for the database client's database component, written for this project.
package b.d.c.e;

import b.d.c.e.v.DatabaseConfig;
import b.d.c.e.v.RepoInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives one database per address.
 */
public class h {
    public final Map<RepoInfo, g> b = new HashMap<>();

    public synchronized g a(RepoInfo repoInfo) {
        g database = b.get(repoInfo);
        if (database == null) {
            database = new g(repoInfo, new DatabaseConfig());
            b.put(repoInfo, database);
        }
        return database;
    }
}
