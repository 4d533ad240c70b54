package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import chat.PlaceholderViewModel;

public abstract class ToolbarBinding extends BindingUtil {

    @NonNull
    public final ItemWebViewBinding contentBinding;

    public PlaceholderViewModel mToolbarViewModel;

    /**
     * contentBinding is fixed for the life of this binding. mToolbarViewModel is null until set.
     */
    public ToolbarBinding(DataBindingComponent component, View root, ItemWebViewBinding contentBinding) {
        super(root, 2, component);
        this.contentBinding = contentBinding;
    }
}
