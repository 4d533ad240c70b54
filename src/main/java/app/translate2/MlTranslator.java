/*
 * On-device Translator that runs each translate call as a cancellable task on a TranslateJni
 * instance and attaches an InferenceLogger to report it. The JNI object sits in an AtomicReference
 * that is read on every call, and a translator-wide CancellationTokenSource supplies the token
 * each call checks and passes along. close() releases the ModelResource and is also bound to the
 * lifecycle ON_DESTROY event.
 */
package app.translate2;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.internal.TranslateJni;

import mlcommon.CallableTaskRunner;
import mlcommon.CancellationHandler;
import mlcommon.ModelCache;
import mlcommon.ModelResource;
import provider.ModelProvider;
import translation.Translator;
import translation.TranslatorOptions;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

@SuppressLint({"RestrictedApi"})
public final class MlTranslator implements Translator {
    public final TranslatorOptions options;
    public final ModelProvider loaderProvider;
    // Each translate call reads it through get(); a null value makes translate fail with
    // "Translator has been closed".
    public final AtomicReference jniRef;
    public final AdLogsPagerAdapter metrics;
    public final Executor executor;
    // Task of the observer's completion source, taken at construction; it completes whenever that
    // source is set.
    public final Task initTask;
    public final CancellationTokenSource cancelSource;
    // Not set by the constructor, so it must be assigned before close() runs.
    public ModelResource translatorResource;

    // Plain bundle of the collaborators needed to build a translator; the constructor stores each
    // argument as given.
    @KeepForSdk
    public static final class TranslatorComponents {
        public final ModelCache cache;
        public final FunctionObserver downloadManager;
        public final ModelProvider modelManager;
        public final AdMuteCommand downloadTask;
        public final ModelInfo modelInfo;
        public final AdRenderer loaderConfig;
        public final ModelResource.ModelResourceListener statusListener;

        public TranslatorComponents(ModelProvider modelProvider,
                                    ModelInfo modelInfo,
                                    AdMuteCommand adMuteCommand,
                                    AdRenderer adRenderer,
                                    ModelCache modelCache,
                                    FunctionObserver taskCompletionSourceObserver,
                                    ModelResource.ModelResourceListener modelResourceListener) {
            this.cache = modelCache;
            this.downloadManager = taskCompletionSourceObserver;
            this.modelManager = modelProvider;
            this.downloadTask = adMuteCommand;
            this.modelInfo = modelInfo;
            this.loaderConfig = adRenderer;
            this.statusListener = modelResourceListener;
        }
    }

    public MlTranslator(TranslatorOptions translatorOptions,
                        ModelProvider modelProvider,
                        TranslateJni translateJni,
                        AdLogsPagerAdapter adLogsPagerAdapter,
                        Executor executor, FunctionObserver taskCompletionSourceObserver) {
        this.options = translatorOptions;
        this.loaderProvider = modelProvider;
        this.jniRef = new AtomicReference(translateJni);
        this.metrics = adLogsPagerAdapter;
        this.executor = executor;
        this.initTask = taskCompletionSourceObserver.completionSource.getTask();
        // A single source per translator: its token is checked at the start of each translate call
        // and handed to that call's runner and handler.
        this.cancelSource = new CancellationTokenSource();
    }

    // Also invoked on ON_DESTROY when this object observes a lifecycle, so it can run without an
    // explicit call.
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void close() {
        this.translatorResource.close();
    }

    @Override
    @NonNull
    public final Task<String> translate(@NonNull String str) {
        // Null input fails here with a NullPointerException before any state is read.
        Preconditions.checkNotNull(str, "Input can't be null");
        TranslateJni translateJni = (TranslateJni) this.jniRef.get();
        Preconditions.checkState(translateJni != null, "Translator has been closed");
        // Captured before the work is queued, so the logged latency includes waiting time as well
        // as native work.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Read once here, so the logged value reflects the state when the request was made rather
        // than when it finished.
        boolean modelWasMissing = !translateJni.c.get();
        TranslateCallable translateCallable = new TranslateCallable(translateJni, str);
        CancellationToken token = this.cancelSource.getToken();
        // Throws IllegalStateException when b.get() is zero or negative; this check runs before
        // the cancellation check.
        Preconditions.checkState(translateJni.b.get() > 0);
        Task task;
        // If the translator's token is already cancelled, a cancelled task is returned without
        // scheduling any work; the logger below still records it.
        if (token.isCancellationRequested()) {
            task = Tasks.forCanceled();
        } else {
            // The completion source is bound to this per-call token, so cancelling
            // taskCancelSource cancels only this call's task and leaves the translator-wide token
            // alone.
            CancellationTokenSource taskCancelSource = new CancellationTokenSource();
            TaskCompletionSource completionSource = new TaskCompletionSource(taskCancelSource.getToken());
            CancellationHandler cancellationHandler = new CancellationHandler(this.executor, token, taskCancelSource, completionSource);
            // The runner carries the jni, the callable, both token sources and the completion
            // source; the handler also gets the executor; both are passed to translateJni.a.
            translateJni.a.a(new CallableTaskRunner(translateJni, token, taskCancelSource, translateCallable, completionSource), cancellationHandler);
            task = completionSource.getTask();
        }
        // The logger is added in both branches, so a cancelled call is still reported, as
        // UNKNOWN_ERROR with result length -1.
        return task.addOnCompleteListener(new InferenceLogger(this, str, modelWasMissing, elapsedRealtime));
    }
}
