// Stand-in for the database client's component factory, written for this project.
package b.d.c.d;

/**
 * Builds one component from the container.
 */
public interface h {
    Object a(e container);
}
