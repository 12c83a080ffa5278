// Stand-in for the database client's address parser, written for this project.
package b.d.c.e.v.y0;

import b.d.c.e.c_2;
import b.d.c.e.v.RepoInfo;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Parses database addresses.
 */
public class l {
    /** Splits url (scheme://host[:port][/path]) into root and path; throws c_2 when malformed. */
    public static g e(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new c_2("Invalid database URL: " + url);
        }
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new c_2("Invalid database URL: " + url);
        }
        RepoInfo repoInfo = new RepoInfo(uri.getScheme().toLowerCase(Locale.ROOT), uri.getHost().toLowerCase(Locale.ROOT), uri.getPort());
        return new g(repoInfo, new b.d.c.e.v.l(uri.getPath() == null ? "" : uri.getPath()));
    }
}
