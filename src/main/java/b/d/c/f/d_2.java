/*
 * Empty interface that declares no methods or constants.
 */
package b.d.c.f;

public interface d_2 {
}
