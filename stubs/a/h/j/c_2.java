/* Stand-in for the shortened name of AndroidX's Pools.Pool: b acquires, a releases. */
package a.h.j;

public interface c_2<T> {
    T b();

    boolean a(T instance);
}
