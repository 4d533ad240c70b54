/*
 * Declares a horizontal scroll view, an icon and a chip container, together with four bindable
 * inputs: a MessageListener view model, a selected id, a count and an enabled flag. Subclasses
 * implement one setter per input to store it and refresh the views. The Integer and Boolean fields
 * are boxed, so unlike primitives they can hold null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import callback.MessageListener;

public abstract class ScrollChipsBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout chipContainer;
    public MessageListener viewModel;
    public Integer selectedId;
    public Integer count;
    public Boolean enabled;

    public ScrollChipsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, HorizontalScrollView scrollView, AppCompatImageView iconView, LinearLayout chipContainer) {
        super(_root, 0, _bindingComponent);
        this.scrollView = scrollView;
        this.iconView = iconView;
        this.chipContainer = chipContainer;
    }

    public abstract void setSelectedId(Integer selectedId);

    public abstract void setCount(Integer count);

    public abstract void setViewModel(MessageListener viewModel);

    public abstract void setEnabled(Boolean enabled);

}
