/*
 * Inserts received clip content into a TextView's editable text. Content whose source is 2 is
 * returned unchanged. Otherwise each clip item is converted to text, plain when flag bit 1 is set
 * and styled otherwise. The first non-null item replaces the current selection, and each later one
 * follows on a new line, after which null is returned.
 */
package app.view.receive;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.viewtree.ContentInfo;
import app.viewtree.OnReceiveContentListener;

public final class TextViewContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo info) {
        // Level 3 is Log.DEBUG, so the payload is logged only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + info);
        }
        ContentInfo.ContentInfoPayload payload = info.payload;
        // Source 2 is passed back untouched, skipping insertion entirely.
        if (payload.getSource() == 2) {
            return info;
        }
        ClipData clip = payload.getClip();
        int senderFlags = payload.getFlags();
        // The view must be a TextView whose text is Editable, or the casts throw.
        TextView textView = (TextView) view;
        Editable text = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean pasteComplete = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence itemSequence;
            if ((senderFlags & 1) != 0) {
                // plain-text paste: drop any styling
                itemSequence = item.coerceToText(context);
                // coerceToText can still return a Spanned, so toString strips its spans.
                if (itemSequence instanceof Spanned) {
                    itemSequence = itemSequence.toString();
                }
            } else {
                itemSequence = item.coerceToStyledText(context);
            }
            // Items that convert to null are skipped and do not count as the first item.
            if (itemSequence != null) {
                // the first item replaces the selection, later ones go on new lines after it
                if (!pasteComplete) {
                    int selStart = Selection.getSelectionStart(text);
                    int selEnd = Selection.getSelectionEnd(text);
                    // The selection ends are ordered and clamped at 0: start 7 and end 3 replace
                    // the range 3 to 7, and with no selection both ends are -1, so the text goes
                    // in at 0.
                    int selStart2 = Math.max(0, Math.min(selStart, selEnd));
                    int selEnd2 = Math.max(0, Math.max(selStart, selEnd));
                    // Collapses the selection to one cursor at the range end before replacing, so
                    // later items have a single insertion point.
                    Selection.setSelection(text, selEnd2);
                    text.replace(selStart2, selEnd2, itemSequence);
                    pasteComplete = true;
                } else {
                    // Each later item is preceded by its own newline, inserted at the current
                    // cursor.
                    text.insert(Selection.getSelectionEnd(text), "\n");
                    text.insert(Selection.getSelectionEnd(text), itemSequence);
                }
            }
        }
        // Null is returned whenever the content was not passed back at the source check, even if
        // no item produced text.
        return null;
    }
}
