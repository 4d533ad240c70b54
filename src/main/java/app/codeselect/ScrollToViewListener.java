/*
 * Dialog button handler that dismisses the dialog, queues a smooth scroll of the detail search
 * screen's main scroll view to scrollY, and gives focus to an optional text field.
 */
package app.codeselect;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.tellania.app.R;
import com.tellania.app.ui.search.ActDetailSearch;

public final class ScrollToViewListener implements DialogInterface.OnClickListener {
    public final EditText focusView;
    public final ActDetailSearch search;
    /**
     * An absolute vertical offset, not a delta; ScrollByRunnable turns it into a delta when it
     * runs.
     */
    public final int scrollY;

    public ScrollToViewListener(ActDetailSearch act, int scrollY, EditText editText) {
        search = act;
        this.scrollY = scrollY;
        focusView = editText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int currentTabIndex = ActDetailSearch.DEFAULT_INT;
        dialog.dismiss();
        NestedScrollView mainScrollView = (NestedScrollView) search.getActivityContext().findViewById(R.id.mainScrollView);
        if (mainScrollView != null) {
            // Posting puts the scroll on the view's message queue, so it runs after this click
            // handler returns rather than inside it.
            mainScrollView.post(new ScrollByRunnable(mainScrollView, scrollY));
        }
        // A null field leaves focus unchanged; the scroll is queued either way.
        if (focusView != null) {
            focusView.requestFocus();
        }
    }
}
