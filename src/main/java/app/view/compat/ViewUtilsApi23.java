/*
 * Adds matrix conversions between a view's local and global coordinates. Each calls the View
 * method directly and, after its first NoSuchMethodError, skips that call permanently. The two
 * flags are tracked separately, so losing one conversion leaves the other working.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class ViewUtilsApi23 extends ViewUtilsApi19 {

    public static boolean toLocalAvailable = true;
    public static boolean toGlobalAvailable = true;

    @SuppressLint("NewApi")
    public void transformMatrixToLocal(Matrix matrix, View view) {
        if (toLocalAvailable) {
            // When this path is disabled, the matrix is left unchanged and no fallback
            // transformation is applied.
            try {
                Api23Impl.toLocal(matrix, view);
            } catch (NoSuchMethodError e) {
                toLocalAvailable = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void transformMatrixToGlobal(Matrix matrix, View view) {
        if (toGlobalAvailable) {
            try {
                Api23Impl.toGlobal(matrix, view);
            } catch (NoSuchMethodError e) {
                toGlobalAvailable = false;
            }
        }
    }

    public static final class Api23Impl {
        public static void toLocal(Matrix matrix, View view) {
            view.transformMatrixToLocal(matrix);
        }

        public static void toGlobal(Matrix matrix, View view) {
            view.transformMatrixToGlobal(matrix);
        }
    }
}
