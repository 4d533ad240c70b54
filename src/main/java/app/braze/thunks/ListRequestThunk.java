/*
 * Captures a sender and an event list at construction and hands both to d_2.a on invoke, returning
 * that call's result; nothing runs before invoke.
 */
package app.braze.thunks;

import com.braze.requests.d_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListRequestThunk implements Function0 {
    public final d_2 requestSender;
    public final List events;

    public ListRequestThunk(d_2 requestSender, ArrayList events) {
        this.requestSender = requestSender;
        this.events = events;
    }

    @Override
    public final Object invoke() {
        return d_2.a(requestSender, events);
    }
}
