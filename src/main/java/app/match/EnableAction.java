/*
 * A Function0 that calls copy(true) on a fragment's selection controller and returns true to
 * report the action as handled.
 */
package app.match;

import app.compose.SelectionController;

import kotlin.jvm.functions.Function0;

public final class EnableAction implements Function0 {
    public final BaseFragment2 fragment;

    public EnableAction(BaseFragment2 baseFragment2) {
        this.fragment = baseFragment2;
    }

    @Override
    public final Object invoke() {
        SelectionController actionState = this.fragment.selectionManager;
        actionState.copy(true);
        return Boolean.valueOf(true);
    }
}
