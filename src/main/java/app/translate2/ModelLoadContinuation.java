/*
 * Continuation that makes sure the models for a translator's source and target languages are
 * loaded, skipping English and doing nothing when both languages match. For each language it
 * fetches the registry's ModelLoader and, on first use, starts a chain that waits the configured
 * delay, runs the download continuation and then records the load result. Later calls reuse that
 * chain through the loader's loadTask, and the returned task completes once every language's chain
 * has finished.
 */
package app.translate2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_translate.zzbm;
import com.google.android.gms.internal.mlkit_translate.zzq;
import com.google.android.gms.internal.mlkit_translate.zzt;
import com.google.android.gms.internal.mlkit_translate.zzx;
import com.google.android.gms.internal.mlkit_translate.zzy;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import continuations.ModelDownloadContinuation;
import mlcommon.TaskRunner;
import modeldownload.ModelDownloadConditions;
import translation.LanguageModel;
import translation.TranslatorOptions;

import java.util.Iterator;

public final class ModelLoadContinuation implements Continuation {
    public final MlTranslator translator;
    public final ModelDownloadConditions downloadOptions;

    public ModelLoadContinuation(MlTranslator mlTranslator, ModelDownloadConditions modelDownloadConditions) {
        this.translator = mlTranslator;
        this.downloadOptions = modelDownloadConditions;
    }

    @Override
    public final Object then(Task task) {
        // loadTask and cancelSource are read and written here without locks; the check throws if
        // this runs on any thread other than TaskRunner's handler thread.
        Preconditions.checkHandlerThread(TaskRunner.getInstance().handler);
        zzq tasks = new zzq();
        TranslatorOptions translatorOptions = this.translator.options;
        String str = translatorOptions.sourceLanguage;
        String str2 = translatorOptions.targetLanguage;
        zzt languageTable = BffDisplayService.LANGUAGE_TABLE;
        zzy languages;
        // Examples: fr to fr gives no languages and an already complete whenAll; fr to en gives
        // only fr; de to fr gives both.
        if (str.equals(str2)) {
            languages = zzy.zzj();
        } else {
            // English ships with the library and needs no model
            zzx languageBuilder = new zzx();
            if (!str.equals("en")) {
                languageBuilder.zzc(str);
            }
            if (!str2.equals("en")) {
                languageBuilder.zzc(str2);
            }
            languages = languageBuilder.zzd();
        }
        Iterator languageIterator = languages.zzd_3();
        while (languageIterator.hasNext()) {
            LanguageModel languageModel = new LanguageModel((String) languageIterator.next());
            ModelLoader loader = ((ModelLoaderRegistry) this.translator.loaderProvider.get()).getLoader(languageModel);
            Preconditions.checkHandlerThread(TaskRunner.getInstance().handler);
            // Only the first request for a loader builds the chain; later requests reuse it until
            // ModelDeleteContinuation sets loadTask back to null.
            if (loader.loadTask == null) {
                ModelLoader.LOGGER.d("TranslateModelLoader", "Initial loading, check for model updates.");
                // Stored on the loader so a later delete can cancel the delayed update check; the
                // completion source's task is cancelled along with it.
                CancellationTokenSource source = loader.cancelSource = new CancellationTokenSource();
                TaskCompletionSource completionSource = new TaskCompletionSource(source.getToken());
                // For example, a delay of 2.5 s becomes 2500.0 and is posted as 2500 ms; the long
                // cast drops any fraction of a millisecond.
                double delayMillis = loader.delayConfig.delaySeconds * 1000.0;
                TaskRunner runner = TaskRunner.getInstance();
                // Completes the update check once the configured delay has passed
                ResultSetTask resultSetTask = new ResultSetTask(completionSource);
                runner.handler.postDelayed(resultSetTask, (long) delayMillis);
                // The stages run on the zzbm.zza() executor in order: the delayed completion
                // triggers ModelDownloadContinuation, whose task then feeds
                // ModelLoadResultContinuation.
                loader.loadTask = completionSource.getTask().continueWithTask(zzbm.zza(), new ModelDownloadContinuation(loader, this.downloadOptions))
                        .continueWith(zzbm.zza(), new ModelLoadResultContinuation(loader));
            }
            // A follow-on task is collected for every language, even when loadTask already
            // existed, so each call waits on the current chain.
            tasks.zzc(loader.loadTask.continueWith(zzbm.zza(), new io.sentry.cache.m_2(loader)));
        }
        // Tasks.whenAll completes once every collected task has finished, and fails if any of them
        // fails.
        return Tasks.whenAll(tasks.zzd());
    }
}
