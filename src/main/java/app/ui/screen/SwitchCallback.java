/*
 * A no-argument function whose behaviour depends on type. With 0 it treats owner as a
 * JoinViewModel and callback as an action. With any other value it treats both as Strings for
 * WebContentUtils.c.
 */
package app.ui.screen;

import app.callback2.JoinViewModel;

import com.braze.support.WebContentUtils;

import t40.h1_2;

public final class SwitchCallback implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final Object owner;
    public final Object callback;

    public SwitchCallback(int type, Object owner, Object callback) {
        this.type = type;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                JoinViewModel joinViewModel = (JoinViewModel) owner;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) callback;
                h1_2 eventChannel = joinViewModel.eventChannel;
                // getClass() throws NullPointerException if eventChannel is null, before j is ever
                // called.
                eventChannel.getClass();
                eventChannel.j(null, "");
                // The action runs only after the channel call, and case 0 returns Unit.
                action.invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                String str1 = (String) owner;
                String str2 = (String) callback;
                // Both casts fail with ClassCastException unless owner and callback are Strings or
                // null.
                return WebContentUtils.c(str1, str2);
            }
        }
    }
}
