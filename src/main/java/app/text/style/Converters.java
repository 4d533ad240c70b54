/*
 * Exposes Compose's SpanStyle saver to Java as a plain function, so restoring a saved value means
 * calling converter and getting the SpanStyle back.
 */
package app.text.style;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.SpanStyle;

import kotlin.jvm.functions.Function1;

/**
 * Compose's text savers under the app's name: spanStyle.converter turns a SpanStyle's saved form
 * back into the SpanStyle (Compose keeps the saver internal to Kotlin; Java reaches it).
 */
public final class Converters {
    public static final Converter<SpanStyle> spanStyle = new Converter<>(SaversKt.getSpanStyleSaver());

    private Converters() {
    }

    public static final class Converter<T> {
        public final Function1<Object, T> converter;

        Converter(Saver<T, Object> saver) {
            // Binds the given saver's restore once, so each converter call hands its argument
            // straight to that restore and returns its result unchanged.
            this.converter = saver::restore;
        }
    }
}
