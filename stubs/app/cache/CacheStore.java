// Stand-in for an SDK's store under the name the tree's merged lambda uses (app/bridge/MessageHandler
// call(): a critical section that loads the store; the SDK is not in the tree and not served):
// load() gives what the store holds.
package app.cache;

import java.util.ArrayList;
import java.util.List;

public class CacheStore {
    public final List<Object> entries = new ArrayList<>();

    public synchronized List<Object> load() {
        return new ArrayList<>(entries);
    }
}
