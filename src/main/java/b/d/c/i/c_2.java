/*
 * The constructor walks the given set, casting each element to a_2 and reading its name and
 * version, so every element must be an a_2.
 */
package b.d.c.i;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements f {
    public c_2(Set<e> libraryVersions, d_2 libraryVersionStore) {
        Iterator<e> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            a_2 libraryVersion = (a_2) iterator.next();
            String libraryName = libraryVersion.a;
            String version = libraryVersion.b_4;
            iterator.hasNext();
        }
    }
}
