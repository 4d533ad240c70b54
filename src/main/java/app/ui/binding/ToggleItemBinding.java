/*
 * Abstract binding base for a keyword row with an image view and a title view, plus three
 * variables: the keyword item, its position and a click listener held as favItem. Subclasses
 * implement the abstract setter for each of them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.keyword.ui.AutoKeywordAdapter2;
import search.keyword.AdvancedKeyword;

public abstract class ToggleItemBinding extends BindingUtil {

    public AdvancedKeyword mItem;

    public Integer mPosition;

    public AutoKeywordAdapter2.AutoKeywordClickListener mFavItem;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    public ToggleItemBinding(DataBindingComponent bindingComponent, View root_, AppCompatImageView imageView, AppCompatTextView titleView) {
        // Passes 0 to the superclass, as DetailItemBinding does.
        super(root_, 0, bindingComponent);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setFavItem(AutoKeywordAdapter2.AutoKeywordClickListener favItem);

    public abstract void setItem(AdvancedKeyword item);

    public abstract void setPosition(Integer position);
}
