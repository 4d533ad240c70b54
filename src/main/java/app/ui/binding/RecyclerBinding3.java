/*
 * Holds a single RecyclerView and an AlbaToolsViewModel field that callers assign directly, since
 * no setter is declared; the subclass provides the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import home.AlbaToolsViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class RecyclerBinding3 extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    public AlbaToolsViewModel viewModel;

    public RecyclerBinding3(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(root, 1, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
