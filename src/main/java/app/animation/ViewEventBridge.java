/*
 * A string helper and an insets listener that hands each view and its insets to
 * TnkWebEventActivity.a and returns what that call returns.
 */
package app.animation;

import android.view.View;

import app.viewtree.InsetsListener;
import app.viewtree.ViewInsets;

import com.tnkfactory.ad.TnkWebEventActivity;

import java.util.Map;

public final class ViewEventBridge implements InsetsListener {
    /**
     * Returns the whole builder's text, including anything appended earlier, not just the map and
     * suffix.
     */
    public static String appendMap(StringBuilder builder, Map map, char suffix) {
        builder.append(map);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public ViewInsets onApplyInsets(View v, ViewInsets insets) {
        return TnkWebEventActivity.a(v, insets);
    }
}
