// Stand-in for a library-internal helper under its short name (see s20.LazyJavaAnnotationDescriptor): the short name of a
// class in a package; finds none.
package app.ui.menu;

public final class o_2 {
    private o_2() {
    }

    public static Object a(Object parent, String parentLabel, Object name, String nameLabel) {
        return null;
    }
}
