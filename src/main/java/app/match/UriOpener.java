/*
 * A Function0 picked by kind: kind 0 runs the fragment's IME action through the request holder's
 * runner and returns true, and any other kind passes the Uri to UriAction.i and returns that
 * call's result.
 */
package app.match;

import android.net.Uri;

import app.compose3.ActionHolder;
import app.compose3.RequestHolder;

import com.braze.ui.actions.UriAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UriOpener implements Function0 {
    public final int kind;
    public final Object target;

    public UriOpener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BaseFragment2 baseFragment2 = (BaseFragment2) this.target;
                ActionHolder selectionManager = baseFragment2.state.actions;
                int lineIndex = baseFragment2.options.imeAction;
                // The action holder's owner must be a RequestHolder, or the cast throws
                // ClassCastException.
                RequestHolder service = (RequestHolder) selectionManager.owner;

                // The value passed to run is options.imeAction.
                service.actionRunner.run(lineIndex);

                Unit unit = Unit.INSTANCE;
                // Returns true, not Unit.
                return Boolean.valueOf(true);
            }
            default: {
                return UriAction.i((Uri) this.target);
            }
        }
    }
}
