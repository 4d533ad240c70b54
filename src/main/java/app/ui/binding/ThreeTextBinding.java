/*
 * Stores three AppCompatTextViews and an AreaInfo item for a subclass, which implements setItem to
 * assign the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import quaremex.AreaInfo;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ThreeTextBinding extends ViewDataBindingAdapter {

    // views
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    // variables
    public AreaInfo item;

    /**
     * The three text views share a type, so argument order alone fixes which field each view lands
     * in.
     */
    public ThreeTextBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        super(root, 0, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setItem(AreaInfo ViewModel);
}
