/*
 * A Function0 picked by kind: kind 0 either requests focus for the fragment or shows its keyboard
 * entry, and any other kind passes the target as a List to e_2.a and returns that call's result.
 */
package app.match;

import com.braze.models.outgoing.e_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.compose3.RequestHolder;

import controllers.JoinScreenController;

import platform.ImpressionEntry;

public final class VisibilityAction implements Function0 {
    public final int kind;
    public final Object target;

    public VisibilityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BaseFragment2 baseFragment2 = (BaseFragment2) this.target;
                RequestHolder service = baseFragment2.state;
                JoinScreenController navigator = baseFragment2.controller;
                // Without focus, the controller is asked to request it; with focus, the keyboard
                // entry is shown if there is one, and a null entry is skipped.
                if (!service.hasFocus()) {
                    JoinScreenController.request(navigator);
                } else {
                    ImpressionEntry menuEntry = service.keyboard;
                    if (menuEntry !=
                            null) {
                        menuEntry.show();
                    }

                }

                // true is returned on both paths.
                return Boolean.valueOf(true);
            }
            default: {
                return e_2.a((List) this.target);
            }
        }
    }
}
