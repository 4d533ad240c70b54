/*
 * Callable that performs one translation through TranslateJni. It returns the input unchanged when
 * the jni's g and h values are equal; otherwise it passes the UTF-8 bytes to nativeTranslate and
 * decodes the returned bytes as UTF-8.
 */
package app.translate2;

import com.google.mlkit.nl.translate.internal.TranslateJni;

import mlexception.TranslateException;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

public final class TranslateCallable implements Callable {
    public final TranslateJni jni;
    public final String text;

    public TranslateCallable(TranslateJni translateJni, String str) {
        this.jni = translateJni;
        this.text = str;
    }

    @Override
    public final Object call() throws TranslateException {
        TranslateJni translateJni = this.jni;
        if (translateJni.g.equals(translateJni.h)) {
            return this.text;
        }
        try {
            return new String(translateJni.nativeTranslate(translateJni.i, this.text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } catch (BaseFragment2 e) {
            throw new TranslateException("Error translating", e);
        }
    }
}
