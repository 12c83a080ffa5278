// Stand-in for the database client's heartbeat interface, written for this project.
package b.d.c.g;

/**
 * The type the heartbeat (b_2) is registered for.
 */
public interface c_2 {
}
