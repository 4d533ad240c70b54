// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the news ad's detail
// dialog. Its a steps (a log line, the countdown's end, a result message) and the chrome client's log
// lines belong to the SDK's UI, which does not run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic;

import android.webkit.JsResult;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class AdDetailNewsDialog extends DialogFragment {
    private TextView tvNewsResult;

    /** The dialog's result line (the SDK's layout is not here, so it is made on first use). */
    public TextView getTvNewsResult() {
        if (tvNewsResult == null) tvNewsResult = new TextView(requireContext());
        return tvNewsResult;
    }

    public static Object a(boolean result) {
        return null;
    }

    public static void a(AdDetailNewsDialog dialog) {
    }

    public static void a(AdDetailNewsDialog dialog, String message) {
    }

    public static class WebChromeClientClass {
        public static Object a(JsResult result) {
            return null;
        }

        public static Object b(JsResult result) {
            return null;
        }

        public static Object c(JsResult result) {
            return null;
        }
    }
}
