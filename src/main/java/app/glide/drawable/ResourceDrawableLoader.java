/*
 * Loads a drawable resource by id, trying ResourceCompat first with an optionally themed context.
 * It falls back to the framework Resources with the given or context theme.
 */
package app.glide.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import compat.ResourceCompat;

import rescompat.TypedValues;

import themes.ThemedContextWrapper;

public final class ResourceDrawableLoader {
    /**
     * Volatile so that one thread turning the flag off is seen by the others. After the first
     * missing-class error, no call tries ResourceCompat again.
     */
    public static volatile boolean appCompatEnabled = true;

    public static Drawable loadDrawable(
            Context imageContext, Context frameworkContext, @DrawableRes int id, @Nullable Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                Context themedContext = frameworkContext;
                if (theme != null) {
                    // The wrapper carries the requested theme, so ResourceCompat resolves theme
                    // attributes against it instead of the framework context's own theme.
                    ThemedContextWrapper wrapper = new ThemedContextWrapper(frameworkContext);
                    themedContext = wrapper;
                    wrapper.theme = theme;
                }
                return ResourceCompat.getDrawable(themedContext, id);
            }
        } catch (NoClassDefFoundError e) {
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException is rethrown when both contexts belong to the same package.
            // Otherwise the drawable is loaded directly from frameworkContext.
            if (imageContext.getPackageName().equals(frameworkContext.getPackageName())) {
                throw e;
            }
            return frameworkContext.getDrawable(id);
        } catch (Resources.NotFoundException e) {
        }
        // Reached when compat is off, when its class was just found missing, or when it threw
        // Resources.NotFoundException. A null theme falls back to frameworkContext's theme.
        Resources.Theme resolvedTheme = theme != null ? theme : frameworkContext.getTheme();
        Resources resources = frameworkContext.getResources();
        // The shared TypedValue holder is read here; its value is not used.
        ThreadLocal<TypedValue> typedValue = TypedValues.TEMP_VALUE;
        return resources.getDrawable(id, resolvedTheme);
    }
}
