// Stand-in for the database client's config, written for this project.
package b.d.c.e.v;

/**
 * Settings of one database.
 */
public class DatabaseConfig {
    /** Connect and read timeout of each request, in milliseconds. */
    public int a = 15000;
}
