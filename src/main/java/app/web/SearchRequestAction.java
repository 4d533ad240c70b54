/*
 * Deferred action that, when invoked, builds a LoginAfterMoveMenu from the stored type, index,
 * title, body and URI, then opens main home with it wrapped in LoginMoveData.
 */
package app.web;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.login.LoginAfterMoveMenu;
import app.login.LoginMoveData;
import app.navigation2.Navigator;
import app.recent.LoginPreferences;
import app.recent.SavedItemStore;

public final class SearchRequestAction implements Function0 {
    public final String body;

    public final Uri uri;

    public final Context context;

    public final int index;

    public final String key;

    public final int type;

    public final String title;
    public SearchRequestAction(Context context, String key, int type, int index, String title, String body, Uri uri) {
        this.context = context;
        this.key = key;
        this.type = type;
        this.index = index;
        this.title = title;
        this.body = body;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        int loginType = LoginPreferences.INSTANCE.getSavedCorpType();
        Context context = this.context;
        // Only when the saved corp type is 1 is the entry under key first saved with an empty
        // value through SavedItemStore; any other type skips this step.
        if (loginType == 1) {
            SavedItemStore.INSTANCE.save(context, this.key, "");
        }
        // index is boxed to Integer for the LoginAfterMoveMenu constructor.
        Integer index = this.index;
        // uri must be non-null here, since toString is called on it directly; its full text is
        // passed on.
        String uri = this.uri.toString();
        LoginAfterMoveMenu moveMenu = new LoginAfterMoveMenu(this.type, index, false, this.title, this.body, null, "", uri);
        Navigator.openMainHome(context, false, false, new LoginMoveData(moveMenu, null), false);
        return Unit.INSTANCE;
    }
}
