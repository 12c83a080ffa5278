/*
 * Exercises the pool that Pools.create builds from a size and a factory, using an Item whose
 * poolable state the test inspects through its a field after each acquire and release.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import b.b.a.s.k.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolsTest {
    static class Item implements Pools.Poolable {
        final d_2.b_2 state = new d_2.b_2();

        @Override
        public d_2 getPoolableState() {
            return state;
        }
    }

    @Test
    public void createsWhenEmptyHandsBackReleasedObjectsAndKeepsTheFlagAndSize() {
        // A one-element array lets the lambda count how many times the factory is called.
        int[] made = {0};
        androidx.core.util.Pools.Pool<Item> pool = Pools.create(1, () -> {
            made[0]++;
            return new Item();
        });
        Item first = pool.acquire();
        assertFalse(first.state.a);
        assertTrue(pool.release(first));
        assertTrue(first.state.a);
        assertSame(first, pool.acquire());
        assertFalse(first.state.a);

        // The pool now holds nothing, so this acquire calls the factory a second time; with size 1
        // the first object released is kept and the second release is refused.
        Item second = pool.acquire();
        assertEquals(2, made[0]);
        assertTrue(pool.release(first));
        assertFalse(pool.release(second));
    }
}
