/*
 * Abstract holder for two text views and a divider, with a public mViewModel slot and an abstract
 * setViewModel that each subclass must implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.tellania.albamonz.PagedListViewModel2;

public abstract class TextPairBinding2 extends l5.ViewDataBindingAdapter {

    public PagedListViewModel2 mViewModel;
    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;
    @NonNull
    public final View divider;

    /**
     * Unlike the other holders in this package, this constructor takes the root and divider first
     * and the component last, so the argument order must be checked at each call. The value 4 goes
     * to the base constructor.
     */
    public TextPairBinding2(View root, View divider
            , AppCompatTextView textFirst
            , AppCompatTextView textSecond
            , androidx.databinding.DataBindingComponent bindingComponent
    ) {
        super(root, 4, bindingComponent);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.divider = divider;
    }

    public abstract void setViewModel(PagedListViewModel2 ViewModel);

}
