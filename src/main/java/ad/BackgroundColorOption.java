/*
 * Resolves a background color against an Android Context, returned boxed as an Integer.
 */
package ad;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface BackgroundColorOption {

    Integer getBackgroundColor(@NotNull Context context);

}
