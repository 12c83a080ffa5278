/*
 * Empty interface that c_2 implements; it declares no methods.
 */
package b.d.c.i;

public interface f {

}
