/*
 * Puts two two-argument callbacks behind one Function2, and the constructor used sets classId to
 * pick between them. Id 0 recomposes a MediaExtensionRenderer's Content with the composer it is
 * passed. Id 1 converts two RectF bounds with RectConverter.toRect and asks a DiffCallback whether
 * they are equal.
 */
package animation2;

import android.graphics.RectF;

import androidx.compose.runtime.Composer;

import app.text.style.DiffCallback;

import graphics.RectConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;

public final class ButtonClickAction implements Function2 {
    public final int classId;
    public final Object target;

    /**
     * The int argument is not stored, so this constructor always selects id 0.
     */
    public ButtonClickAction(MediaExtensionRenderer mediaExtensionRenderer, int i) {
        this.classId = 0;
        this.target = mediaExtensionRenderer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                MediaExtensionRenderer renderer = (MediaExtensionRenderer) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                renderer.Content(ComposeRuntimeUtils.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                DiffCallback callback = (DiffCallback) this.target;
                RectF oldBounds = (RectF) obj;
                RectF newBounds = (RectF) obj2;
                return callback.areItemsEqual(RectConverter.toRect(oldBounds), RectConverter.toRect(newBounds));
        }
    }

    /**
     * Selects id 1, the rect comparison branch.
     */
    public ButtonClickAction(DiffCallback diffCallback) {
        this.classId = 1;
        this.target = diffCallback;
    }
}
