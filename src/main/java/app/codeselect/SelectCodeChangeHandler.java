/*
 * Event callback that unpacks a ChangeSelectCode event, logs it, forwards its values to the
 * fragment's onSelectionChanged and returns Unit.
 */
package app.codeselect;

import app.screen.events.ChangeSelectCode;

import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectCodeChangeHandler implements Function1 {
    /**
     * CodeSelectFragment has no import, so it resolves within this package.
     */
    public final CodeSelectFragment fragment;

    public SelectCodeChangeHandler(CodeSelectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * arg must be a ChangeSelectCode. Its four fields reach the fragment in the order isThis,
     * type, code, isSelected.
     */
    @Override
    public final Object invoke(Object arg) {
        // Any other argument type fails here with ClassCastException, before anything is logged.
        ChangeSelectCode changeSelectCode = (ChangeSelectCode) arg;
        Logger2.debug("FrgCodeSelectCommon", "ChangeSelectCode");
        boolean isThis = changeSelectCode.isThis();
        int type = changeSelectCode.getType();
        String category = changeSelectCode.getCode();
        boolean state = changeSelectCode.isSelected();
        // The event's code string is passed through unchanged as the category argument.
        fragment.onSelectionChanged(isThis, type, category, state);
        return Unit.INSTANCE;
    }
}
