/*
 * Abstract holder for a FrameLayout row with an icon and a text view that keeps a click listener,
 * a touch listener and a text. The constructor stores the views with no observable local fields,
 * and subclasses supply the three setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;

public abstract class TouchRowBinding extends BindingUtil {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView textView;
    /**
     * All three start null; this class never assigns them.
     */
    public View.OnClickListener mClickListener;
    public View.OnTouchListener mTouchListener;
    public String mText;

    public TouchRowBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootFrameView, ImageView iconViewView, TextView textViewView) {
        super(root, 0, bindingComponent);
        rootFrame = rootFrameView;
        iconView = iconViewView;
        textView = textViewView;
    }

    public abstract void setTouchListener(View.OnTouchListener touchListener);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setText(String text);
}
