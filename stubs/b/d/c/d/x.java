// Stand-in for the database client's component runtime, written for this project.
package b.d.c.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds instances by the type they are registered for.
 */
public class x implements e {
    /** The instances of each type, in the order registered. */
    public final Map<Class<?>, List<Object>> a = new HashMap<>();

    /** Registers instance for type. */
    public synchronized void c(Class<?> type, Object instance) {
        a.computeIfAbsent(type, key -> new ArrayList<>()).add(instance);
    }

    @Override
    public synchronized <T> T a(Class<T> type) {
        List<Object> instances = a.get(type);
        return instances == null || instances.isEmpty() ? null : type.cast(instances.get(0));
    }

    @Override
    public synchronized <T> Set<T> b(Class<T> type) {
        Set<T> found = new LinkedHashSet<>();
        for (Object instance : a.getOrDefault(type, new ArrayList<>())) {
            found.add(type.cast(instance));
        }
        return found;
    }
}
