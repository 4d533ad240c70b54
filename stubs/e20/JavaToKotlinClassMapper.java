// Stand-in for a library-internal class lookup under its short name (see s20.LazyJavaAnnotationDescriptor): finds no class.
package e20;

public final class JavaToKotlinClassMapper {
    private JavaToKotlinClassMapper() {
    }

    public static s20.LazyJavaAnnotationDescriptor.Type b(Object name, Object builtIns) {
        return null;
    }
}
