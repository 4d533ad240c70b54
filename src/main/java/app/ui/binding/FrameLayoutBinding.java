/*
 * Abstract binding base wrapping one root FrameLayout, with three open fields (an int mode, a
 * MenuItem2 and a MenuAdapter.MenuClickListener) that start at 0 or null, because the constructor
 * sets only the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.dismiss.MenuAdapter;
import app.menu.MenuItem2;

public abstract class FrameLayoutBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final FrameLayout rootFrame;

    public int mode;

    public MenuItem2 scrollHelper;

    public MenuAdapter.MenuClickListener actionHolder;

    public FrameLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frame) {
        super(root, 1, bindingComponent);
        this.rootFrame = frame;
    }
}
