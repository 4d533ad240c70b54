/*
 * Abstract binding holding a container layout and its RecyclerView, plus a LoginViewModel that
 * subclasses bind through setListModel. The constructor passes 1 as the local field count to the
 * base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.login2.LoginViewModel;

public abstract class RecyclerListBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    public LoginViewModel mListModel;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout container, RecyclerView recyclerView) {
        super(_root, 1, _bindingComponent);
        this.container = container;
        this.recyclerView = recyclerView;
    }
    public abstract void setListModel(LoginViewModel listModel);

}
