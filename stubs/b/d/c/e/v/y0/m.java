// Stand-in for the database client's path validation, written for this project.
package b.d.c.e.v.y0;

import b.d.c.e.c_2;

import java.util.regex.Pattern;

/**
 * Checks path strings; a bad one throws c_2.
 */
public class m {
    private static final Pattern BAD = Pattern.compile("[.#$\\[\\]]");

    /** A child path: not empty, without . # $ [ or ]. */
    public static void a(String childPath) {
        if (childPath == null || childPath.isEmpty() || BAD.matcher(childPath).find()) {
            throw new c_2("Invalid database path: '" + childPath + "'. A path must not be empty or hold '.', '#', '$', '[' or ']'");
        }
    }

    /** A path from the root: as a(), but it may begin with the segment ".info". */
    public static void b(String rootPath) {
        if (rootPath != null && (rootPath.equals(".info") || rootPath.startsWith(".info/"))) {
            rootPath = rootPath.substring(5);
            if (rootPath.isEmpty()) {
                return;
            }
        }
        a(rootPath);
    }
}
