/* Stand-in for the shortened name of AndroidX's Pools.SynchronizedPool: hands on to it. */
package a.h.j;

import androidx.core.util.Pools;

public class e<T> extends Pools.SynchronizedPool<T> implements c_2<T> {
    public e(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public T b() {
        return acquire();
    }

    @Override
    public boolean a(T instance) {
        return release(instance);
    }
}
