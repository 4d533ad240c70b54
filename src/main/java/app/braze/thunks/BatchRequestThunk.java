/*
 * Defers one call to d_2.b with a stored sender and message list, so nothing runs until invoke,
 * and the result is passed back unchanged.
 */
package app.braze.thunks;

import com.braze.requests.d_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class BatchRequestThunk implements Function0 {
    public final d_2 requestSender;
    public final List messages;

    public BatchRequestThunk(d_2 requestSender, ArrayList messages) {
        this.requestSender = requestSender;
        this.messages = messages;
    }

    @Override
    public final Object invoke() {
        return d_2.b(requestSender, messages);
    }
}
