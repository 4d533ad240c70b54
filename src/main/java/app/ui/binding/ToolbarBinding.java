/*
 * Holds one included ItemWebViewBinding as contentBinding, fixed at construction, and a mutable
 * mToolbarViewModel that is null until set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.calvabex.chat.CalvabexPlaceholderViewModel;

public abstract class ToolbarBinding extends BindingUtil {

    @NonNull
    public final ItemWebViewBinding contentBinding;

    public CalvabexPlaceholderViewModel mToolbarViewModel;

    public ToolbarBinding(DataBindingComponent component, View root, ItemWebViewBinding contentBinding) {
        super(root, 2, component);
        this.contentBinding = contentBinding;
    }
}
