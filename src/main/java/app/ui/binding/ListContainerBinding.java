/*
 * Abstract holder for a list screen: an outer FrameLayout, a content ConstraintLayout, a
 * RecyclerView and a text view named emptyText, plus a public mViewModel slot. The constructor
 * stores the four views as passed and gives 4 to the base constructor with the root and component.
 * It binds nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tellania.albamonz.GnoListViewModel2;

public abstract class ListContainerBinding extends l5.ViewDataBindingAdapter {

    public GnoListViewModel2 mViewModel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final AppCompatTextView emptyText;

    public ListContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout container
            , ConstraintLayout contentLayout
            , RecyclerView list
            , AppCompatTextView emptyText
    ) {
        super(root, 4, bindingComponent);
        this.container = container;
        this.contentLayout = contentLayout;
        this.list = list;
        this.emptyText = emptyText;
    }

}
