// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the offerwall's
// loading dialog, shown while a request runs. a(dialog) is an internal step of its animation, which
// does not run here, so it does nothing.
package com.tnkfactory.ad.basic;

import android.app.Dialog;
import android.content.Context;

public class TnkLoadingDialog extends Dialog {
    public TnkLoadingDialog(Context context) {
        super(context);
    }

    public TnkLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void a(TnkLoadingDialog dialog) {
    }
}
