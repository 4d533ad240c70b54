/*
 * Abstract binding base for a footer made of three frames, a text view and a divider. The
 * constructor hands root and the binding component to the base class and stores the other
 * arguments in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FooterBinding2 extends l5.ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View dividerView;

    /**
     * The only settable field; nothing here assigns it, so it stays null until it is set from
     * outside.
     */
    public View.OnClickListener clickListener;

    public FooterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, TextView labelText, View dividerLine) {
        super(root, 0, bindingComponent);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.textView = labelText;
        this.dividerView = dividerLine;
    }
}
