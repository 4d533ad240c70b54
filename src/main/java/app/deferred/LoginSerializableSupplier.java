/*
 * Keeps a case number and two captured values, and on invoke casts them to the types its branch
 * needs. Case 0 takes two strings, case 1 takes a login activity and a message, and any other case
 * takes a class and an object.
 */
package app.deferred;

import com.tellania.app.ui.login.ActLoginExecution;
import com.braze.push.BrazeFirebaseMessagingService;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginSerializableSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Typed as Serializable so one field can hold either a String or a Class, since both implement
     * it.
     */
    public final Serializable arg;
    /**
     * Untyped. Holds the second string for case 0, the activity for case 1, and the object paired
     * with the class otherwise.
     */
    public final Object arg2;

    public LoginSerializableSupplier(int caseIndex, Serializable serializable, Object arg2) {
        this.caseIndex = caseIndex;
        this.arg = serializable;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.h((String) this.arg, (String) this.arg2);
            case 1:
                // Called only for its effect, so Unit.INSTANCE is returned instead of a value.
                ActLoginExecution.finishWithResult((ActLoginExecution) this.arg2, false, -1, (String) this.arg, 12);
                return Unit.INSTANCE;
            default:
                return com.braze.events.EventMessenger.a((Class) this.arg, this.arg2);
        }
    }

    /**
     * Shortcut for the login case. It fixes the index at 1 and puts the activity and string in the
     * fields that branch reads.
     */
    public LoginSerializableSupplier(ActLoginExecution act, String arg) {
        this.caseIndex = 1;
        this.arg2 = act;
        this.arg = arg;
    }
}
