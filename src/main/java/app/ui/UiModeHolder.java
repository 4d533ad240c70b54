/*
 * Static slot for a UiModeManager that is null until assigned.
 */
package app.ui;

import android.app.UiModeManager;

public final class UiModeHolder {

    public static UiModeManager uiModeManager;

}
