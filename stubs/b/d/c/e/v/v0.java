// Stand-in for the database client's registration manager, written for this project.
package b.d.c.e.v;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registrations filed by key; callers lock a.
 */
public class v0 {
    public static final v0 b = new v0();

    public final Map<j, List<j>> a = new HashMap<>();
}
