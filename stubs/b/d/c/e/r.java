// Stand-in for the database client's value listener, written for this project.
package b.d.c.e;

/**
 * Told the value at a path, or why it could not be read; both on the main looper.
 */
public interface r {
    /** The value at the path: String, Number, Boolean, JSONObject, JSONArray or null. */
    void a(Object value);

    /** The read failed. */
    void b(c_2 error);
}
