/*
 * Button handler that dismisses its dialog, then clears the keyword when the context is the
 * keyword search screen, or finishes it when it is any other BaseWebActivity; a context of neither
 * type only has the dialog closed.
 */
package app.web;

import android.content.Context;
import android.content.DialogInterface;

import com.tellania.app.ui.search.ActKeywordSearch;

import app.ui.base.BaseWebActivity;

public final class KeywordSearchCloseListener implements DialogInterface.OnClickListener {
    public final Context context;
    public KeywordSearchCloseListener(Context context) { this.context = context; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Context context = this.context;
        if (context instanceof ActKeywordSearch) {
            ((ActKeywordSearch) context).setKeyword("");
        } else if (context instanceof BaseWebActivity) {
            ((BaseWebActivity) context).finish();
        }
    }
}
