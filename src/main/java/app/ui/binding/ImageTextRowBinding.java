/*
 * Holds the views of a row as final fields: a frame container, an image, a caption and a divider.
 * It also holds a label string and click and touch listeners, whose setters are abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class ImageTextRowBinding extends BindingUtil {


    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final View dividerView;
    /**
     * The label and both listeners are plain public fields; how they reach the views is left to
     * the classes that implement the setters below.
     */
    public String label;
    public View.OnClickListener clickListener;
    public View.OnTouchListener touchListener;

    public ImageTextRowBinding(DataBindingComponent component, View view
            , FrameLayout frameContainer, ImageView iconView, TextView captionView, View dividerView) {
        super(view, 0, component);
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.captionView = captionView;
        this.dividerView = dividerView;
    }

    public abstract void setLabel(String label);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setTouchListener(View.OnTouchListener touchListener);

}
