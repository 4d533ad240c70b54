// Stand-in for ML Kit's Translator (ML Kit translate is not served). There is no on-device
// translation model here: downloadModelIfNeeded has nothing to fetch and succeeds, translate
// fails (a translation between the same language gives the text back), close ends the client.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;

public class Translator implements Closeable {
    private final TranslatorOptions options;
    private boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        if (closed) return Tasks.forException(new IllegalStateException("Translator has been closed"));
        return Tasks.forResult(null);
    }

    public Task<Void> downloadModelIfNeeded() {
        return downloadModelIfNeeded(new DownloadConditions.Builder().build());
    }

    public Task<String> translate(String text) {
        if (closed) return Tasks.forException(new IllegalStateException("Translator has been closed"));
        if (options.getSourceLanguage().equals(options.getTargetLanguage())) return Tasks.forResult(text);
        return Tasks.forException(new Exception("No translation model for "
                + options.getSourceLanguage() + " to " + options.getTargetLanguage() + " on this device"));
    }

    @Override
    public void close() {
        closed = true;
    }
}
