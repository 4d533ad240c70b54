/*
 * Abstract holder for the views of a layout with an action button, an icon, a nested RecyclerView
 * and a title, plus a CodeViewModel slot a concrete subclass may fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewmodel.CodeViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemButtonRecyclerBinding extends ViewDataBindingAdapter {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView titleView;
    /**
     * Not final and not annotated, so it stays null until something assigns it.
     */
    public CodeViewModel viewModel;

    public ItemButtonRecyclerBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final AppCompatButton actionButton,
            final AppCompatImageView iconView,
            final RecyclerView itemList,
            final AppCompatTextView titleView
    ) {
        // The root view and component go to the base class with a fixed integer, and each of the
        // four views is then stored once in its final field.
        super(view, 2, dataBindingComponent);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.itemList = itemList;
        this.titleView = titleView;
    }
}
