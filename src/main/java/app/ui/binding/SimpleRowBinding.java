/*
 * Abstract holder for a row with a root ConstraintLayout and two AppCompatTextViews. The
 * constructor stores them as passed and gives 0 to the base constructor. The class has no view
 * model field and binds nothing itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SimpleRowBinding extends l5.ViewDataBindingAdapter {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView textFirst;
    @NonNull
    public final AppCompatTextView textSecond;

    public SimpleRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout root
            , AppCompatTextView textFirst
            , AppCompatTextView textSecond
    ) {
        super(view, 0, bindingComponent);
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

}
