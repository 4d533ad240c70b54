// Stand-in for a library-internal error-type factory under its short name (see s20.i_2): makes
// no type.
package x30;

public final class l_2 {
    private l_2() {
    }

    public static Object c(k_2 kind, String... arguments) {
        return null;
    }
}
