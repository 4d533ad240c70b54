/*
 * Abstract base binding for a filter row. It holds the row's title text view and option layout,
 * plus two variables: the condition data and the click listener, whose setter subclasses must
 * implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapter.InterestConditionAdapter;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import quaremex.ConditionInfo;

public abstract class FilterItemBindingBase extends BindingUtil {

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final LinearLayoutCompat optionLayout;
    /**
     * Subclasses fill this field directly; only filterItem has an abstract setter.
     */
    public ConditionInfo filterModel;
    public InterestConditionAdapter.InterestConditionClickListener filterItem;

    public FilterItemBindingBase(DataBindingComponent component, final View root, final AppCompatTextView titleView, final LinearLayoutCompat optionLayout) {
        super(root, 0, component);
        this.titleView = titleView;
        this.optionLayout = optionLayout;
    }

    public abstract void setFilterItem(InterestConditionAdapter.InterestConditionClickListener filterItem);
}
