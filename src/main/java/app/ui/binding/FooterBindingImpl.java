/*
 * Maps the layout's six slots in one pass, hands five of them to the base constructor by slot
 * index, clears the tag on every mapped view, and then calls u and k with the root as the other
 * bindings here do.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding of view_footer: its three frames, label and divider, mapped once. The layout
 * binds no variable, so there is nothing to rebind.
 */
public final class FooterBindingImpl extends FooterBinding2 {

    public FooterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots the mapping fills, which must cover the highest index, 5, read
        // in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    // Slots: 0 root, 1 left frame, 2 center frame, 3 right frame, 4 label, 5 divider.
    private FooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot index, so a layout that puts another view type in a slot fails
        // here with ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (FrameLayout) bindings[3], (TextView) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.firstFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.thirdFrame.setTag(null);
        this.textView.setTag(null);
        this.dividerView.setTag(null);
        u(root);
        k();
    }
}
