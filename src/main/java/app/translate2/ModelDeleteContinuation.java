/*
 * Continuation, run after the init task, that removes a downloaded language model. It cancels the
 * loader's pending update check, stops the downloader, removes the model from the download
 * tracker, deletes translation files for the pair in both orders and then each listed model file
 * in the model directory. On success it fails the pending download with "Download canceled" and
 * clears the loader's loadTask; otherwise it throws a TranslateException naming the files that
 * could not be deleted.
 */
package app.translate2;

import android.text.TextUtils;

import com.google.android.gms.internal.mlkit_translate.zzq;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import mlexception.TranslateException;
import modelmanager.ModelFileInfo;
import translation.LanguageModel;

import java.io.File;
import java.util.AbstractCollection;
import java.util.List;

public final class ModelDeleteContinuation implements Continuation {
    public final ModelDownloadManager loader;
    public final LanguageModel model;

    public ModelDeleteContinuation(ModelDownloadManager modelDownloadManager, LanguageModel languageModel) {
        this.loader = modelDownloadManager;
        this.model = languageModel;
    }

    @Override
    public final Object then(Task task) throws TranslateException {
        // getLoader creates and registers a loader if none exists, so a loader is always returned.
        ModelLoader loader = this.loader.loaders.getLoader(this.model);
        CancellationTokenSource cancellationTokenSource = loader.cancelSource;
        // cancelSource stays null until ModelLoadContinuation starts a load, hence the check.
        if (cancellationTokenSource != null) {
            cancellationTokenSource.cancel();
        }
        FilterSalarySection filterSalarySection = loader.downloader;
        filterSalarySection.stopDownload();
        filterSalarySection.downloadTracker.remove(filterSalarySection.model);
        String modelName = BffDisplayService.getModelName(filterSalarySection.model.languageCode);
        ModelFileInfo modelFileInfo = filterSalarySection.fileInfo;
        File modelDir = modelFileInfo.fileHelper.getModelDir(modelFileInfo.name, modelFileInfo.type, false);
        String[] languagePair = BffDisplayService.getLanguagePair(modelName);
        // Called with the language pair in both orders, so files for both directions are passed
        // for deletion.
        AdRenderer.deleteTranslationFiles(languagePair[0], languagePair[1], modelDir);
        AdRenderer.deleteTranslationFiles(languagePair[1], languagePair[0], modelDir);
        zzq failedFiles = new zzq();
        List fileNames = BffDisplayService.getModelFileNames(modelName);
        int size = fileNames.size();
        for (int i = 0; i < size; i++) {
            String str = (String) fileNames.get(i);
            File file = new File(modelDir, str);
            // A file that is already absent counts as deleted; only existing files whose delete()
            // returns false are collected.
            if (file.exists() && !file.delete()) {
                failedFiles.zzc(str);
            }
        }
        AbstractCollection failed = failedFiles.zzd();
        // Clearing loadTask makes the next ModelLoadContinuation run build a fresh load chain for
        // this language instead of reusing the old one.
        if (failed.isEmpty()) {
            filterSalarySection.downloadResult.trySetException(new TranslateException("Download canceled"));
            loader.loadTask = null;
            return null;
        }
        // For example, failures on a.bin and b.bin give "Couldn't delete model files a.bin,
        // b.bin"; the builder's initial capacity is only a sizing hint.
        String join = TextUtils.join(", ", failed);
        StringBuilder sb = new StringBuilder(join.length() + 31);
        sb.append("Couldn't delete model files ");
        sb.append(join);
        throw new TranslateException(sb.toString());
    }
}
