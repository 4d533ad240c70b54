/*
 * Declares the views of a layout made of a header, a count, a list and four more text views,
 * together with the SearchViewModel bound as item. A subclass implements setItem to store the
 * model and update the views. The view references are final, set once in the constructor and
 * marked non-null, while item is a public field that holds null until something assigns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.SearchViewModel;

public abstract class ListHeaderBinding2 extends l5.ViewDataBindingAdapter {

    @NonNull
    public final AppCompatTextView headerView;
    @NonNull
    public final AppCompatTextView countView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final AppCompatTextView priceView;
    @NonNull
    public final AppCompatTextView statusView;
    @NonNull
    public final AppCompatTextView actionView;
    public SearchViewModel item;

    public ListHeaderBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, AppCompatTextView headerView, AppCompatTextView countView, RecyclerView listView, AppCompatTextView dateView, AppCompatTextView priceView, AppCompatTextView statusView, AppCompatTextView actionView) {
        super(_root, 8, _bindingComponent);
        this.headerView = headerView;
        this.countView = countView;
        this.listView = listView;
        this.dateView = dateView;
        this.priceView = priceView;
        this.statusView = statusView;
        this.actionView = actionView;
    }

    public abstract void setItem(SearchViewModel item);

}
