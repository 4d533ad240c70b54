/*
 * Acts as a one-argument error handler. When clearOnError was set at construction, it asks the
 * view model to reload the chat list for the stored key with both flags true; it always returns
 * Unit.
 */
package app.calvabex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements Function1 {
    public final boolean clearOnError;
    public final CalvabexChatViewModel cache;
    public final String key;

    public ErrorCallback(String key,CalvabexChatViewModel cache,boolean clearOnError) {
        this.clearOnError = clearOnError;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final Object invoke(Object arg) {
        // The cast throws ClassCastException if the argument is not a Throwable, before the flag
        // is checked.
        Throwable throwable = (Throwable) arg;
        if(clearOnError){
            cache.loadCalvabexChatList(key,true,true);
        }
        return Unit.INSTANCE;
    }
}
