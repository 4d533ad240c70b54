/*
 * Abstract binding base holding one title text view plus a ConditionInfo, a click handler and a
 * keyword click callback. Subclasses supply the two setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.adapter.ConditionKeywordAdapter;
import quaremex.ConditionInfo;

public abstract class BaseTextBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final AppCompatTextView titleText;

    public ConditionInfo viewModel;

    public View.OnClickListener clickHandler;

    public ConditionKeywordAdapter.ConditionKeywordClickListener callback;

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setCallback(ConditionKeywordAdapter.ConditionKeywordClickListener callback);

    public BaseTextBinding(androidx.databinding.DataBindingComponent binding,
                           View root, AppCompatTextView titleText) {
        // Passes a local field count of 0 and reorders the arguments into the root, count, binding
        // order that ViewDataBindingAdapter takes.
        super(root, 0, binding);
        this.titleText = titleText;
    }
}
