// Stand-in for ML Kit's component registry (ML Kit's internals under a short name; ML Kit is not
// served): get hands out the one instance of a component, here the model manager.
package registry;

import java.util.HashMap;
import java.util.Map;

import modelmanager.ModelManager;

public class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private ComponentRegistry() {
        components.put(ModelManager.class, new ModelManager());
    }

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
