/*
 * Logs the received Throwable's toString as a warning and returns Unit; an argument that is not a
 * Throwable fails the cast.
 */
package app.interest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.Logger2;

// Simple error-log function
public final class LogErrorFunction implements Function1 {
    @Override
    public final Object invoke(Object e) {
        Throwable ex = (Throwable) e;
        int level = Logger2.DEFAULT_LEVEL;
        Logger2.INSTANCE.printWarn(ex.toString());
        return Unit.INSTANCE;
    }
}
