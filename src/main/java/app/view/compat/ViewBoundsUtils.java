/*
 * Adds a bounds setter on top of the API 23 helpers. It calls View.setLeftTopRightBottom and,
 * after the first NoSuchMethodError, becomes a no-op for the rest of the process.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewBoundsUtils extends ViewUtilsApi23 {

    /**
     * Static, so a single failure disables the call for every instance.
     */
    public static boolean setLeftTopRightBottomAvailable = true;

    @SuppressLint("NewApi")
    public void setLeftTopRightBottom(View view,
                                      int left, int top, int right, int bottom) {
        if (setLeftTopRightBottomAvailable) {
            try {
                BoundsImpl.setBounds(view, left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                setLeftTopRightBottomAvailable = false;
            }
        }
    }

    public static final class BoundsImpl {
        public static void setBounds(View view, int left, int top, int right, int bottom) {
            view.setLeftTopRightBottom(left, top, right, bottom);
        }
    }
}
