/*
 * ModelManager that deletes downloaded translation models. Deletion waits for the init task, then
 * runs ModelDeleteContinuation on TaskExecutors.INSTANCE, and the resulting task gets a
 * ContinuationHolder listener whose owner is this manager.
 */
package app.translate2;

import com.google.android.gms.internal.mlkit_translate.zzuy;
import com.google.android.gms.internal.mlkit_translate.zzvl;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.firebase.ContinuationHolder;
import mlcommon.TaskExecutors;
import modelmanager.ModelManager;
import translation.LanguageModel;

public final class ModelDownloadManager implements ModelManager {
    public final zzuy metricLogger = zzvl.zzb("translate");
    public final ModelLoaderRegistry loaders;
    public final Task initTask;

    public ModelDownloadManager(ModelLoaderRegistry modelLoaderRegistry, FunctionObserver taskCompletionSourceObserver) {
        this.loaders = modelLoaderRegistry;
        this.initTask = taskCompletionSourceObserver.completionSource.getTask();
    }

    @Override
    public final Task deleteDownloadedModel(LanguageModel languageModel) {
        // English needs no model, so deleting it completes at once with a null result, matching
        // ModelLoadContinuation never loading "en".
        if (languageModel.languageCode.equals("en")) {
            return Tasks.forResult(null);
        }
        ModelDeleteContinuation modelDeleteContinuation = new ModelDeleteContinuation(this, languageModel);
        // continueWith runs the continuation even if initTask failed; an exception thrown by the
        // continuation fails the returned task.
        Task task = this.initTask.continueWith(TaskExecutors.INSTANCE, modelDeleteContinuation);
        ContinuationHolder holder = new ContinuationHolder();
        holder.owner = this;
        return task.addOnCompleteListener(holder);
    }
}
