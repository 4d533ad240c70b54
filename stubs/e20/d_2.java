// Stand-in for a library-internal class lookup under its short name (see s20.i_2): finds no class.
package e20;

public final class d_2 {
    private d_2() {
    }

    public static s20.i_2.Type b(Object name, Object builtIns) {
        return null;
    }
}
