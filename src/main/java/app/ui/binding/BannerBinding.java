/*
 * Abstract binding for a layout with a container, an image and an included BlurSummaryBinding,
 * plus a HomeViewModel that subclasses bind through setSummaryModel. The constructor only stores
 * the views and passes 2 as the local field count to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import home.HomeViewModel;

public abstract class BannerBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final BlurSummaryBinding summaryBinding;
    public HomeViewModel mSummaryModel;

    public BannerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , LinearLayout container, AppCompatImageView image, BlurSummaryBinding summaryBinding
        ) {
        super(_root, 2, _bindingComponent);
        this.container = container;
        this.image = image;
        this.summaryBinding = summaryBinding;
    }
    public abstract void setSummaryModel(HomeViewModel summaryModel);

}
