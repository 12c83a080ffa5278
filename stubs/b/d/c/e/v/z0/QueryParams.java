// Stand-in for the database client's query params, written for this project.
package b.d.c.e.v.z0;

/**
 * Query params; only the default (load all data, no ordering or limits) exists.
 */
public final class QueryParams {
    public static final QueryParams a = new QueryParams();

    private QueryParams() {
    }
}
