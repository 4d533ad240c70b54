/*
 * Handles the result of sending a verification code, given as a Boolean and an optional message.
 * On success it updates sent through writeBooleanState, copies label into remaining, sets
 * timerSeconds to 300, and empties errorMessage and code. On failure it stores the message, or a
 * fixed Korean fallback, and logs it.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableState;

import app.util.Logger2;

public final class VerificationSendHandler implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final MutableState loading;
    public final MutableState sent;
    public final MutableState remaining;
    public final MutableState timerSeconds;
    public final MutableState errorMessage;
    public final MutableState code;

    public VerificationSendHandler(String label, MutableState loading, MutableState sent, MutableState remaining, MutableState timerSeconds, MutableState errorMessage, MutableState code) {
        this.label = label;
        this.loading = loading;
        this.sent = sent;
        this.remaining = remaining;
        this.timerSeconds = timerSeconds;
        this.errorMessage = errorMessage;
        this.code = code;
    }

    @Override
    public final Object invoke(Object successArg, Object messageArg) {
        // successArg must unbox as a Boolean and messageArg must be a String or null, or a
        // ClassCastException is thrown.
        boolean success = ((Boolean) successArg).booleanValue();
        String message = (String) messageArg;
        this.loading.setValue(Boolean.FALSE);
        if (success) {
            PhoneVerificationScreen.writeBooleanState(this.sent, true);
            this.remaining.setValue(this.label);
            // 300 is autoboxed to an Integer, so readers of timerSeconds get an Integer.
            this.timerSeconds.setValue(300);
            this.errorMessage.setValue("");
            // Emptying code clears any value left over from before this send.
            this.code.setValue("");
        } else {
            MutableState mutableState = this.errorMessage;
            if (message == null) {
                // The fallback applies only to a null message, so an empty string is stored as
                // given.
                message = "인증번호 전송에 실패했습니다.";
            }
            mutableState.setValue(message);
            Logger2.printError("errorMessage :: " + ((String) this.errorMessage.getValue()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
