/*
 * Paint subclass whose extra constructor builds an anti-aliased paint with a PorterDuff transfer
 * mode. Its text-locale setter ignores its argument, and its setAlpha clamps the value to 0..255
 * before applying it.
 */
package app.ui.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import utils.Defaults;

public final class XfermodePaint extends Paint {
    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(@NonNull PorterDuff.Mode mode) {
        super(ANTI_ALIAS_FLAG);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(mode);
        setXfermode(xfermode);
    }

    @Override
    public final void setTextLocales(@NonNull LocaleList locales) {
        // do nothing.
    }

    @Override
    public final void setAlpha(int alpha) {
        // Below API 30 the clamped alpha is written into the top byte of the current color through
        // setColor, keeping RGB. For example, color 0x80FF0000 with alpha 300 clamps to 255 and
        // becomes 0xFFFF0000, and -5 clamps to 0. From API 30 the clamped value goes to
        // Paint.setAlpha.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            // Reading the shared point makes sure Defaults is initialized.
            PointF point = Defaults.point;
            int validAlpha = Math.max(0, Math.min(255, alpha));
            int colorWithAlpha = (validAlpha << 24) | (color & 0xffffff);

            setColor(colorWithAlpha);
        } else {
            PointF point = Defaults.point;
            int validAlpha = Math.max(0, Math.min(255, alpha));

            super.setAlpha(validAlpha);
        }
    }
}
