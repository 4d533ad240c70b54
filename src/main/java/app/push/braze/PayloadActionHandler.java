/*
 * Shares two untyped fields between two unrelated actions, chosen by kind. Kind 0 treats the
 * fields as a String key and a Bundle and reads one Braze notification payload value. Any other
 * kind treats them as a view model and a callback: it empties two keyword holders and then runs
 * the callback. Casting the fields to the wrong types for the kind throws ClassCastException
 * during invoke.
 */
package app.push.braze;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.belrinex.WorkPreferenceViewModel;

/**
 * Case 0 reads a payload value; otherwise clears the keyword selections and runs the callback.
 */
public final class PayloadActionHandler implements Function0 {
    public final int kind;
    /**
     * Holds the String key for kind 0, and the WorkPreferenceViewModel for every other kind.
     */
    public final Object state;
    /**
     * Holds the Bundle for kind 0, and the Function0 to run after clearing for every other kind.
     */
    public final Object callback;

    public PayloadActionHandler(int kind, Object state, Object callback) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String key = (String) this.state;
                // The Bundle goes first and the key second, matching the payload companion's
                // parameter order.
                return BrazeNotificationPayload.Companion.a((Bundle) this.callback, key);
            default:
                WorkPreferenceViewModel workPreferenceViewModel = (WorkPreferenceViewModel) this.state;
                Function0 onCleared = (Function0) this.callback;
                // Both holders are emptied before the callback runs, so the callback already sees
                // no keyword names and no matched keywords.
                workPreferenceViewModel.mutableKeywordNames.setValue(EmptySet.INSTANCE);
                workPreferenceViewModel.mutableMatchedKeywords.setValue(EmptyList.INSTANCE);
                onCleared.invoke();
                return Unit.INSTANCE;
        }
    }
}
