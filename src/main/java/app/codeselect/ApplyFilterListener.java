/*
 * Dialog button handler that closes the dialog and then hands the stored audience filter to the
 * search screen's applySearchData, with false as the second argument.
 */
package app.codeselect;

import android.content.DialogInterface;

import com.tellania.app.ui.search.ActDetailSearch;

import app.audience.AudienceTarget;

public final class ApplyFilterListener implements DialogInterface.OnClickListener {
    /**
     * Captured at construction, so every click passes this same filter instance.
     */
    public final AudienceTarget filter;
    public final ActDetailSearch search;

    public ApplyFilterListener(ActDetailSearch search, AudienceTarget audienceTarget) {
        this.search = search;
        this.filter = audienceTarget;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int currentTabIndex = ActDetailSearch.DEFAULT_INT;
        dialog.dismiss();
        search.applySearchData(filter, false);
    }
}
