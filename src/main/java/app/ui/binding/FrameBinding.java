/*
 * Minimal abstract binding that only keeps a non-null reference to one FrameLayout, contentFrame;
 * it has no model field and no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;

    public FrameBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout contentFrame) {
        super(_root, 0, _bindingComponent);
        this.contentFrame = contentFrame;
    }
}
