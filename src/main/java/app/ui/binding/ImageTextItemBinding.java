/*
 * Abstract binding for an item with an icon and a text view. It holds an AdvancedKeyword and an
 * ItemEventListener that subclasses set through the two abstract setters. The constructor stores
 * both views and passes 0 as the local field count to the base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.listener2.ItemEventListener;
import search.keyword.AdvancedKeyword;

public abstract class ImageTextItemBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView text;
    public AdvancedKeyword mViewModel;
    public ItemEventListener mItemModel;

    public ImageTextItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , AppCompatImageView icon, AppCompatTextView text) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.text = text;
    }
    public abstract void setViewModel(AdvancedKeyword viewModel);
    public abstract void setItemModel(ItemEventListener itemModel);

}
