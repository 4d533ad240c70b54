/*
 * Holds a thumbnail image and a label inside a frame, plus a title and click and touch listeners
 * as bound variables with abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ThumbnailItemBinding extends l5.ViewDataBindingAdapter {

    /**
     * The three bound variables are null until their setters run, since the constructor assigns
     * only the views.
     */
    public String title;

    public View.OnClickListener clickListener;

    @NonNull
    public final FrameLayout container;

    public View.OnTouchListener touchListener;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView label;

    /**
     * Views are stored in the order frame, image, label.
     */
    public ThumbnailItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        super(view, 0, dataBindingComponent);
        this.container = frameLayout;
        this.thumbnail = imageView;
        this.label = textView;
    }

    public abstract void setTouchListener(View.OnTouchListener onTouchListener);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setTitle(String title);
}
