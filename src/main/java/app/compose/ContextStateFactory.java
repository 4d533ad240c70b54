/*
 * Four-argument factory that casts its arguments in order to coroutine context, Android context,
 * callbacks and config wrapper, then builds a ContextState from them; a wrong type at any position
 * fails with ClassCastException.
 */
package app.compose;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

public final class ContextStateFactory implements functions.Lambda4 {


    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3)
    {
        CoroutineContext context = (CoroutineContext) arg0;
        Context c = (Context) arg1;
        StateCallbacks callbacks = (StateCallbacks) arg2;
        config.ConfigWrapper wrapper = (config.ConfigWrapper) arg3;
        return new ContextState(context, c, callbacks, wrapper);
    }
}
