/*
 * Wraps a ResponseFactory so it can be used where a Callable is expected. Each call runs the
 * factory with the shared no-op request handler and returns its result.
 */
package ad.mediation;

import java.util.concurrent.Callable;

import net.rentarex.NoOpRequestHandler;
import net.rentarex.ResponseFactory;

public final class ConfigLoadCallable implements Callable {
    public final ResponseFactory configLoader;

    public ConfigLoadCallable(ResponseFactory configLoader) {
        this.configLoader = configLoader;
    }

    @Override
    public final Object call() {
        return this.configLoader.execute(NoOpRequestHandler.INSTANCE);
    }
}
