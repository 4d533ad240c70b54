/*
 * Abstract binding for a layout made of a frame container, an image and a text. Its bindable
 * inputs are a touch listener, a click listener and a title. The three abstract setters are the
 * declared entry point for those inputs, and concrete subclasses must supply them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public abstract class ClickableItemBinding2 extends databinding.BindingUtil {
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView text;
    public android.view.View.OnTouchListener touchListener;
    public android.view.View.OnClickListener clickListener;
    public String title;

    public ClickableItemBinding2(DataBindingComponent _bindingComponent, View _root
        , android.widget.FrameLayout container
        , android.widget.ImageView image
        , android.widget.TextView text
    ) {
        // Only the root, 0 and the component reach the superclass; the three views are kept here
        // as final fields.
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.image = image;
        this.text = text;
    }
    /**
     * Each setter is abstract, so how a value reaches the views, and whether it also updates the
     * matching public field, is decided by the subclass.
     */
    public abstract void setTouchListener(android.view.View.OnTouchListener TouchListener);
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setTitle(String Title);
}
