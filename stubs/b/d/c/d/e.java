// Stand-in for the database client's component container, written for this project.
package b.d.c.d;

import java.util.Set;

/**
 * Gives components by type.
 */
public interface e {
    /** One instance registered for type, or null. */
    <T> T a(Class<T> type);

    /** Every instance registered for type (empty when none). */
    <T> Set<T> b(Class<T> type);
}
