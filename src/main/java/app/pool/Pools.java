package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

/**
 * Creates pools whose objects are made by a factory when the pool is empty and passed to a
 * resetter when released.
 */
public final class Pools {
  /** Creates objects when the pool has none to hand out. */
  public interface Factory<T> {
    /**
     * Create a new instance of the Poolable object.
     *
     * @return The created object.
     */
    T create();
  }

  /** Objects whose state flag is set on release and cleared on acquire. */
  public interface Poolable {
    /**
     * FactoryPool casts the returned object to b.b.a.s.k.d_2.b_2 and sets its field a to true on
     * release and false on acquire, so getPoolableState must return that type.
     */
    b.b.a.s.k.d_2 getPoolableState();
  }

    /**
     * Creates a new pool that uses <code>factory</code> to create objects and has a maximum size
     * of <code>size</code>. Released objects are not reset.
     *
     * @param factory Used to create new objects.
     * @param size Maximum number of objects to store in the pool.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
      SynchronizedPool<T> pool = new SynchronizedPool<>(size);
      // The unchecked double cast is sound because NO_OP_RESETTER never touches its argument, so
      // it accepts any T.
      Resetter<T> resetter = (Resetter<T>) (Resetter<?>) NO_OP_RESETTER;
      return new FactoryPool<>(pool, factory, resetter);
    }

    /**
     * Stateless, so one shared instance serves every pool made by create() regardless of element
     * type.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
        new Resetter<Object>() {
          @Override
          public void reset(Object object) {
            // Do nothing.
          }
        };

  /**
   * Wraps another pool. Acquire falls back to the factory when the wrapped pool yields null.
   * Release runs the resetter before handing the object back.
   */
  public static final class FactoryPool<T> implements Pool<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pool<T> pool;

    public FactoryPool(
        Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    /** Takes an object from the pool, creating one if the pool is empty. */
    @Override
    public T acquire() {
      // A null result means the wrapped pool had nothing stored.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        // The isLoggable check skips building the message string unless verbose logging is enabled
        // for this tag.
        if (Log.isLoggable(FACTORY_POOLS_TAG, Log.VERBOSE)) {
          Log.v(FACTORY_POOLS_TAG, "Created new " + result.getClass());
        }
      }

      // Only Poolable objects carry the flag; any other T passes through untouched.
      if (result instanceof Pools.Poolable) {
          b.b.a.s.k.d_2.b_2 state = (b.b.a.s.k.d_2.b_2) ((Poolable) result).getPoolableState();
          state.a = false;
      }

      return result;
    }

    /** Resets the object and returns it to the pool. */
    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
          b.b.a.s.k.d_2.b_2 state =
              (b.b.a.s.k.d_2.b_2) ((Poolable) instance).getPoolableState();
        // The flag is set before reset and before the object re-enters the pool.
        state.a = true;
      }
      resetter.reset(instance);
      // The wrapped pool's boolean result is returned unchanged.
      return pool.release(instance);
    }
  }

  private static final String FACTORY_POOLS_TAG = "FactoryPools";

  /** Resets objects that are released to the pool. */
  public interface Resetter<T> {
    /**
     * Reset the Poolable object.
     *
     * @param object The object to reset.
     */
    void reset(T object);
  }
}
