/*
 * On any button click, calls onConfirmed on the presenter's API manager and then dismisses the
 * dialog.
 */
package app.auth.callback;

import android.content.DialogInterface;
import android.view.View;

public final class ViewDismissListener implements DialogInterface.OnClickListener {
    public final DomainPresenter owner;
    public final View view;

    public ViewDismissListener(DomainPresenter owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DomainPresenter presenter = owner;
        // getClass acts as a null check: a null presenter throws here before any call is made.
        presenter.getClass();
        presenter.getApiManager().onConfirmed();
        dialog.dismiss();
    }
}
