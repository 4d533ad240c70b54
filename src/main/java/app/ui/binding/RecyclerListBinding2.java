/*
 * Declares the holder for a layout made of a single RecyclerView. Its public CategoryViewModel
 * field is never read or observed here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.code.viewmodel.CategoryViewModel;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public CategoryViewModel mViewModel;
    // views
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding2(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_root, 4, _bindingComponent);
        this.recyclerView = recyclerView;
    }

}
