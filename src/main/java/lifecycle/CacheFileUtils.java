/*
 * Static helpers. One always throws the @NotNull-argument error for an index. Two others make sure
 * a directory exists at a path and return a child File inside it, the second naming the child with
 * a .temp suffix.
 */
package lifecycle;

import java.io.File;

import text.StringUtils;

public final class CacheFileUtils implements ComponentRegistrar {
    // Throws the error for a null @NotNull argument, picked by its index.
    public static void throwNullArgument(int i) {
        // The index picks the parameter name and the method name separately. For example, i = 5
        // gives 'subtype' and 'assertSubtype', i = 3 gives 'a' and 'assertEqualTypeConstructors',
        // and i = 0 gives 'a' and 'assertEqualTypes'.
        Object[] objArr = new Object[3];
        switch (i) {
            case 1:
            case 4:
                objArr[0] = "b";
                break;
            case 2:
            case 7:
                objArr[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                objArr[0] = "subtype";
                break;
            case 6:
            case 11:
                objArr[0] = "supertype";
                break;
            case 8:
                objArr[0] = "type";
                break;
            case 9:
                objArr[0] = "typeProjection";
                break;
            default:
                objArr[0] = "a";
                break;
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (i) {
            case 3:
            case 4:
                objArr[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                objArr[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                objArr[2] = "capture";
                break;
            case 10:
            case 11:
                objArr[2] = "noCorrespondingSupertype";
                break;
            default:
                objArr[2] = "assertEqualTypes";
                break;
        }
        String str2 = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        // Never returns normally, so a call ends the caller's path.
        throw new IllegalArgumentException(str2);
    }

    public static File fileInDirectory(String str, String str2) {
        File file = new File(str);
        // A regular file at the path is deleted so the directory can be created in its place.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // Only the File object is built; the child itself is not created on disk.
        return new File(file, str2);
    }

    public static File tempFileInDirectory(String str, String str2) {
        File file = new File(str);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        // The child name is built from str2 and ".temp" by StringUtils.concat.
        return new File(file, StringUtils.concat(str2, ".temp"));
    }
}
