/*
 * Handles the result of a verification-code check, given as a Boolean and an optional message. It
 * sets loading to false first. On success it marks verified, notifies onVerified, marks completed
 * and updates flag. On failure it stores and logs an error text.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableState;

import app.util.Logger2;

public final class VerificationCheckHandler implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onVerified;
    public final MutableState loading;
    public final MutableState verified;
    public final MutableState completed;
    public final MutableState flag;
    public final MutableState errorMessage;

    public VerificationCheckHandler(kotlin.jvm.functions.Function0 onVerified, MutableState loading, MutableState verified, MutableState completed, MutableState flag, MutableState errorMessage) {
        this.onVerified = onVerified;
        this.loading = loading;
        this.verified = verified;
        this.completed = completed;
        this.flag = flag;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object successArg, Object messageArg) {
        // successArg must be a non-null Boolean and messageArg a String or null; other types throw
        // ClassCastException.
        boolean success = ((Boolean) successArg).booleanValue();
        String message = (String) messageArg;
        this.loading.setValue(Boolean.FALSE);
        if (success) {
            this.verified.setValue(Boolean.TRUE);
            this.onVerified.invoke();
            // completed is set only after onVerified returns, so an exception from the callback
            // leaves verified true and completed unchanged.
            this.completed.setValue(Boolean.TRUE);
            // On success the final step passes flag and false to writeBooleanState.
            PhoneVerificationScreen.writeBooleanState(this.flag, false);
        } else {
            // A null message is replaced by a fixed Korean text, and on success errorMessage keeps
            // whatever it held before.
            this.errorMessage.setValue(message == null ? "인증번호가 일치하지 않습니다." : message);
            Logger2.printError("errorMessage :: " + ((String) this.errorMessage.getValue()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
