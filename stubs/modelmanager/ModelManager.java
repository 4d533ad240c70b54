// Stand-in for ML Kit's manager of downloaded models (ML Kit's internals under a short name; ML Kit
// translate is not served). The translator stand-in downloads no model, so deleting one has nothing
// to remove and succeeds.
package modelmanager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import translation.LanguageModel;

public class ModelManager {
    public Task<Void> deleteModel(LanguageModel model) {
        return Tasks.forResult(null);
    }
}
