/*
 * Abstract binding base that wraps one FrameLayout and reserves no observable slots, since it
 * passes 0 as the count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import binding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class FrameItemBinding extends BindingUtil {

    @NonNull
    public final FrameLayout frameLayout;

    public FrameItemBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(root, 0, bindingComponent);
        this.frameLayout = frameLayout;
    }
}
