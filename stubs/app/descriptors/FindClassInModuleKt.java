// Stand-in for a library-internal class search under its short name (see s20.LazyJavaAnnotationDescriptor): finds no class.
package app.descriptors;

public final class FindClassInModuleKt {
    private FindClassInModuleKt() {
    }

    public static s20.LazyJavaAnnotationDescriptor.Type c(Object module, e30.ClassId classId, Object notFoundClasses) {
        return null;
    }
}
