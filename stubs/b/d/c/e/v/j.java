// Stand-in for the database client's event registration, written for this project.
package b.d.c.e.v;

/**
 * A listener registration.
 */
public abstract class j {
    /** Set once the registration is filed. */
    public boolean c;
    /** The manager it is filed in. */
    public v0 b_4;
}
