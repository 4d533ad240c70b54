/*
 * Replaces an EditText's hint with a translated string when run, after logging the original and
 * translated pair; because it touches a view, run() must execute on the UI thread.
 */
package app.translate;

import android.widget.EditText;

import app.util.Logger2;

public final class HintSetterRunnable implements Runnable {
    public final EditText editText;
    public final String translatedText;
    public final String originalText;

    public HintSetterRunnable(String originalText, String translatedText, EditText editText) {
        this.originalText = originalText;
        this.translatedText = translatedText;
        this.editText = editText;
    }

    @Override
    public void run() {
        Logger2.printDebug("Hint Translation: " + this.originalText + " -> " + this.translatedText);
        this.editText.setHint(this.translatedText);
    }
}
