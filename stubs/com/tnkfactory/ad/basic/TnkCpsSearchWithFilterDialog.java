// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the shopping search
// dialog with filters. a-d are internal steps of the SDK's UI (a result shown, the toolbar, log
// lines), which does not run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic;

import android.app.Dialog;
import android.content.Context;

public class TnkCpsSearchWithFilterDialog extends Dialog {
    public TnkCpsSearchWithFilterDialog(Context context) {
        super(context);
    }

    /** A filter option chosen in the results' header; the SDK's search (not run here) would apply it. */
    public void onFilterSelected(TnkCpsSearchResultHeader.FilterOption option) {
    }

    public static Object a(TnkCpsSearchWithFilterDialog dialog, boolean value) {
        return null;
    }

    public static void b(TnkCpsSearchWithFilterDialog dialog) {
    }

    public static Object c(TnkCpsSearchWithFilterDialog dialog) {
        return null;
    }

    public static void d(TnkCpsSearchWithFilterDialog dialog) {
    }
}
