/*
 * Keeps an icon view and two text views for a row whose data is a PagedListViewModel2 held in
 * item; the subclass implements setItem to store it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import app.tellania.albamonz.PagedListViewModel2;

public abstract class ImageTextItemBinding2 extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView primaryTextView;
    @NonNull
    public final AppCompatTextView secondaryTextView;
    // variables
    public PagedListViewModel2 item;

    /**
     * primaryTextView and secondaryTextView share a type, so their argument order must match the
     * layout or the texts end up in each other's fields.
     */
    public ImageTextItemBinding2(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, AppCompatTextView primaryTextView, AppCompatTextView secondaryTextView) {
        super(root, 2, bindingComponent);
        this.iconView = iconView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    public abstract void setItem(PagedListViewModel2 ViewModel);
}
