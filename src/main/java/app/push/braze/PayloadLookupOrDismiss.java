/*
 * Reuses two untyped fields for two actions chosen by kind. Kind 0 reads a Braze notification
 * payload value from a Bundle by key. Any other kind sets a Compose MutableState to false and then
 * runs a dismiss callback. Wrong field types for the kind throw ClassCastException inside invoke.
 */
package app.push.braze;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Case 0 reads a payload value; otherwise clears the state flag and runs the callback.
 */
public final class PayloadLookupOrDismiss implements Function0 {
    public final int kind;
    /**
     * Holds the String key for kind 0, and the dismiss Function0 for every other kind.
     */
    public final Object key;
    /**
     * Holds the Bundle for kind 0, and the MutableState flag for every other kind.
     */
    public final Object state;

    public PayloadLookupOrDismiss(int kind, Object key, Object state) {
        this.kind = kind;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String key = (String) this.key;
                // The Bundle is passed first and the key second.
                return BrazeNotificationPayload.Companion.j((Bundle) this.state, key);
            default:
                Function0 onDismiss = (Function0) this.key;
                ((MutableState) this.state).setValue(Boolean.FALSE);
                // Runs after the flag is already false, so the callback sees the dismissed state.
                onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
