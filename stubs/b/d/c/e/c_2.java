// Stand-in for the database client's exception, written for this project.
package b.d.c.e;

/**
 * A database error: a bad address or path, or a failed read.
 */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
