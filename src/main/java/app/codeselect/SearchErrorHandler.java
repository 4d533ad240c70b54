/*
 * Error callback that ignores the Throwable it receives and ends the detail search screen through
 * finishWithResult, using the filter captured at construction; it returns Unit.
 */
package app.codeselect;

import com.tellania.app.ui.search.ActDetailSearch;

import app.audience.AudienceTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchErrorHandler implements Function1 {
    public final AudienceTarget filter;
    public final ActDetailSearch search;

    public SearchErrorHandler(ActDetailSearch search, AudienceTarget audienceTarget) {
        this.search = search;
        this.filter = audienceTarget;
    }

    @Override
    public final Object invoke(Object arg) {
        // If the argument is not a Throwable, this cast throws ClassCastException before the
        // screen is finished.
        Throwable it = (Throwable) arg;
        int currentTabIndex = ActDetailSearch.DEFAULT_INT;
        search.finishWithResult(filter);
        return Unit.INSTANCE;
    }
}
