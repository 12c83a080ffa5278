// Stand-in for the database client's path, written for this project.
package b.d.c.e.v;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of non-empty segments; the empty path is the root.
 */
public class l {
    public static final l f = new l("");

    public final String[] a;

    public l(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        a = segments.toArray(new String[0]);
    }

    /** This path followed by other. */
    public l D(l other) {
        return new l(this + "/" + other);
    }

    public boolean isEmpty() {
        return a.length == 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l && Arrays.equals(a, ((l) o).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }

    /** "/a/b", or "/" for the root. */
    @Override
    public String toString() {
        return "/" + String.join("/", a);
    }
}
