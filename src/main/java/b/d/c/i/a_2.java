/*
 * Immutable pair of a library name and a version that rejects nulls and compares, hashes and
 * prints by both fields.
 */
package b.d.c.i;

public final class a_2 extends e {
    public final String a;
    public final String b_4;

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        }
        if (o instanceof e) {
            e other = (e) o;
            String libraryName = a;
            a_2 otherVersion = (a_2) other;
            // Either field differing gives false; both matching returns true.
            return !libraryName.equals(otherVersion.a) || !b_4.equals(otherVersion.b_4) ? false : result;
        }
        return false;
    }

    public a_2(String libraryName, String version) {
        // The null checks run in argument order, so when both arguments are null the message names
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        a = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.b_4 = version;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so the name hash is XORed, multiplied with int
        // wraparound, then XORed with the version hash.
        return (a.hashCode() ^ 0xf4243) * 1000003 ^ b_4.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + a + ", version=" + b_4 + "}";
    }
}
