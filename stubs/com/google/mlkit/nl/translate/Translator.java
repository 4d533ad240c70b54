// Stand-in for ML Kit's Translator (ML Kit translate is not served). There is no on-device
// translation model here: downloadModelIfNeeded has nothing to fetch and succeeds, translate
// replaces the words of its word table (translate-words.tsv beside this file) for the target
// language and leaves any other word as it is, close ends the client.
package com.google.mlkit.nl.translate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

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
        String result = text;
        // Longer entries first, so a phrase wins over a word inside it.
        for (Map.Entry<String, String> word : words(options.getTargetLanguage()).entrySet()) {
            // Replaces every occurrence, also inside longer words, and later shorter entries also
            // apply to text already replaced: with entries ab→x and x→y, "ab" becomes "y". ML Kit
            // translates with a model instead.
            result = result.replace(word.getKey(), word.getValue());
        }
        return Tasks.forResult(result);
    }

    /** The table's entries for one target language, longest source text first. */
    private static Map<String, String> words(String target) {
        Map<String, String> table = new TreeMap<>((a, b) -> a.length() != b.length() ? b.length() - a.length() : a.compareTo(b));
        // The table file is read again on each translate call.
        InputStream in = Translator.class.getResourceAsStream("translate-words.tsv");
        if (in == null) return table;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cols = line.split("\t");
                if (cols.length == 3 && cols[0].equals(target)) table.put(cols[1], cols[2]);
            }
        } catch (IOException e) {
            return table;
        }
        return table;
    }

    @Override
    public void close() {
        closed = true;
    }
}
