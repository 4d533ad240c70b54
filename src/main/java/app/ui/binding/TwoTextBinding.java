/*
 * Abstract binding for a ConstraintLayout with two text views, keeping two strings next to them.
 * Subclasses supply setFirstText and setSecondText, and the constructor only stores the three
 * views and passes 0 to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class TwoTextBinding extends l5.ViewDataBindingAdapter {
    /**
     * Plain public strings with no dirty tracking of their own here; the abstract setters are the
     * way subclasses receive new values.
     */
    public String firstText;
    public String secondText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final AppCompatTextView secondTextView;

    public TwoTextBinding(androidx.databinding.DataBindingComponent component, View view, ConstraintLayout container, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        super(view, 0, component);
        this.container = container;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setFirstText(String text);

    public abstract void setSecondText(String text);
}
