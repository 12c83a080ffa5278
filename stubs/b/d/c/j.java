// Stand-in for the database client's app options, written for this project.
package b.d.c;

/**
 * The app's options.
 */
public class j {
    /** The database address, e.g. http://127.0.0.1:8765; may be null. */
    public final String c;

    public j(String databaseUrl) {
        c = databaseUrl;
    }
}
