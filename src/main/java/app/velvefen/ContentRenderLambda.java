/*
 * Calls ServiceIntroduceDialog again with four captured callbacks and the supplied Composer,
 * always with updateFlags(1); the int constructor argument is discarded.
 */
package app.velvefen;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderLambda implements Function2 {
    public final Function0 $content;
    public final Function0 $onHide;
    public final Function0 $onShow;
    public final Function0 $optionsToShowDialog;

    /**
     * The fields are named differently from the parameters, but the order onDismiss, onAgree,
     * onDisagree, onLater reaches ServiceIntroduceDialog unchanged through $content,
     * $optionsToShowDialog, $onShow and $onHide.
     */
    public ContentRenderLambda(Function0 onDismiss, Function0 onAgree, Function0 onDisagree, Function0 onLater, int i) {
        this.$content = onDismiss;
        this.$optionsToShowDialog = onAgree;
        this.$onShow = onDisagree;
        this.$onHide = onLater;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ServiceIntroduceDialogKt.ServiceIntroduceDialog(this.$content, this.$optionsToShowDialog, this.$onShow, this.$onHide, (Composer) composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
