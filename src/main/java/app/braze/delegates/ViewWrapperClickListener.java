package app.braze.delegates;

import android.view.View;

/**
 * Forwards clicks to the default in-app message view wrapper.
 */
public final class ViewWrapperClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Holds no state; the clicked view is passed on exactly as given.
        com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper.l(view);
    }
}
