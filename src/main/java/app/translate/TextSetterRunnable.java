/*
 * Sets a TextView's text to the entry stored under key in TranslatedTextViews' shared translation
 * cache, looked up when run() executes rather than at construction.
 */
package app.translate;

import android.widget.TextView;

public final class TextSetterRunnable implements Runnable {
    public final String key;
    public final TextView textView;

    public TextSetterRunnable(TextView textView, String key) {
        this.textView = textView;
        this.key = key;
    }

    @Override
    public void run() {
        this.textView.setText((CharSequence) TranslatedTextViews.INSTANCE.getTranslationCache().get(this.key));
    }
}
