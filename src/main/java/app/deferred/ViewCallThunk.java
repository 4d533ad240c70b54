/*
 * Carries two arguments instead of one. For kind 0 they are two Strings passed to
 * BrazeNotificationUtils.o. For any other kind they are a View and a ViewGroup passed to
 * ViewUtils.f.
 */
package app.deferred;

import android.view.View;
import android.view.ViewGroup;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class ViewCallThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind comes first here, unlike the target-first constructors of the other thunks, so callers
     * must follow this argument order.
     */
    public ViewCallThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.o((String) first, (String) second);
            default:
                return ViewUtils.f((View) first, (ViewGroup) second);
        }
    }
}
