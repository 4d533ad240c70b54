/*
 * Dialog button handler that dismisses the dialog and then asks the code-select tab fragment to
 * reset its selection, in that order, ignoring which button was pressed.
 */
package app.codeselect;

import android.content.DialogInterface;

import com.tellania.app.ui.search.CodeSelectFixTabFragment;

public final class DismissRefreshListener implements DialogInterface.OnClickListener {
    public final CodeSelectFixTabFragment fragment;

    public DismissRefreshListener(CodeSelectFixTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.resetSelection();
    }
}
