// Stand-in for the database client's repo info, written for this project.
package b.d.c.e.v;

import java.util.Objects;

/**
 * The root of a database: scheme, host and port (-1 for the scheme's default).
 */
public class RepoInfo {
    public final String a;
    public final String b;
    public final int c;

    public RepoInfo(String scheme, String host, int port) {
        a = scheme;
        b = host;
        c = port;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RepoInfo)) {
            return false;
        }
        RepoInfo other = (RepoInfo) o;
        return a.equals(other.a) && b.equals(other.b) && c == other.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    /** The root address without a trailing "/", e.g. http://127.0.0.1:8765. */
    @Override
    public String toString() {
        return a + "://" + b + (c == -1 ? "" : ":" + c);
    }
}
