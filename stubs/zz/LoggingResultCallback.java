// Stand-in for the Flutter webview plugin's result callback of a call to the Dart side
// (the plugin is not served): a call whose answer nothing waits for; a failed answer is
// logged.
package zz;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoggingResultCallback implements Function1<Object, Unit> {
    @Override
    public Unit invoke(Object result) {
        if (result instanceof Throwable) {
            ProxyApiRegistrar.b((Throwable) result);
        }
        return Unit.INSTANCE;
    }
}
