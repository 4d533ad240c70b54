// Stand-in for a library-internal error-type factory under its short name (see s20.LazyJavaAnnotationDescriptor): makes
// no type.
package x30;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static Object c(ErrorTypeKind kind, String... arguments) {
        return null;
    }
}
