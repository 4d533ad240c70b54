package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Abstract footer binding with left, center and right frames, a label and a divider. clickListener
 * is a public mutable field for callers to set.
 */
public abstract class FooterBinding2 extends l5.p_2 {

    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout centerFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final View dividerView;

    public View.OnClickListener clickListener;

    public FooterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout leftFrame, FrameLayout centerFrame, FrameLayout rightFrame, TextView labelText, View dividerLine) {
        super(root, 0, bindingComponent);
        this.leftFrame = leftFrame;
        this.centerFrame = centerFrame;
        this.rightFrame = rightFrame;
        this.labelView = labelText;
        this.dividerView = dividerLine;
    }
}
