/*
 * Base view helper with two independent mechanisms. Transition alpha calls fall back to plain
 * alpha once the platform method is found missing, and a reflective writer updates View's private
 * mViewFlags field. Both mechanisms cache their outcome in static fields, so each failure or
 * lookup happens once per process and is shared by all instances.
 */
package app.view.compat;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public class ViewUtilsApi19 {

    public static boolean transitionAlphaAvailable = true;

    @SuppressLint("NewApi")
    public float getTransitionAlpha(View view) {
        if (transitionAlphaAvailable) {
            try {
                return Api29Impl.getTransitionAlpha(view);
            } catch (NoSuchMethodError e) {
                // After this first failure, every later get or set goes straight to the plain
                // alpha path.
                transitionAlphaAvailable = false;
            }
        }
        return view.getAlpha();
    }

    @SuppressLint("NewApi")
    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaAvailable) {
            try {
                 Api29Impl.setTransitionAlpha(view, alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaAvailable = false;
            }
        }
        view.setAlpha(alpha);
    }

    public static boolean viewFlagsFetched;
    public static Field viewFlagsField;

    @SuppressLint("SoonBlockedPrivateApi")
    public void setViewFlags(int viewFlags, View view) {
        // The field is looked up only once. The flag is set even when the lookup fails, so there
        // is no retry and viewFlagsField stays null.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }

        if (viewFlagsField != null) {
            try {
                // Bits outside 0xC in viewFlags are ORed in as well. Example: flags 0x0D with
                // viewFlags 0x4 gives (0x0D & ~0xC) | 0x4 = 0x05.
                final int flags = viewFlagsField.getInt(view);
                // Clear the visibility bits (0xC) and set them by the new values
                viewFlagsField.setInt(view, (flags & ~(0x4 | 0x8)) | viewFlags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public static final class Api29Impl {
        public static void setTransitionAlpha(View view, float alpha) {
            view.setTransitionAlpha(alpha);
        }

        public static float getTransitionAlpha(View view) {
            return view.getTransitionAlpha();
        }
    }
}
