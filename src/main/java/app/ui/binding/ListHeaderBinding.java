/*
 * Holds a header's views, an outer and an inner ConstraintLayout and a title, plus
 * mHeaderViewModel, which is null until set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.web.viewmodel.EventViewModel;

public abstract class ListHeaderBinding extends BindingUtil {

    @NonNull
    public final ConstraintLayout container;

    public EventViewModel mHeaderViewModel;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The View root goes to the base class, while root2 is stored in the field named root; the two
     * may be different views.
     */
    public ListHeaderBinding(DataBindingComponent component, View root, ConstraintLayout root2, ConstraintLayout container, AppCompatTextView titleText) {
        super(root, 0, component);
        this.root = root2;
        this.container = container;
        this.titleText = titleText;
    }
}
