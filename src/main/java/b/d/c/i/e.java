/*
 * Abstract base of library version values; a_2 extends it.
 */
package b.d.c.i;

public abstract class e {
}
