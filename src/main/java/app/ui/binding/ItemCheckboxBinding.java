/*
 * Abstract holder for a row with a check box, a title, a subtitle and an info frame, plus two
 * model slots a subclass can fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import app.audience.SelectableItem;
import app.keyword.ui.SearchConditionAdapter;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class ItemCheckboxBinding extends ViewDataBindingAdapter {

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final FrameLayout infoFrame;
    /**
     * Both model slots are plain mutable fields that start null, and nothing in this class checks
     * them.
     */
    public SearchConditionAdapter.ItemActionListener itemModel;
    public SelectableItem ratingModel;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    public ItemCheckboxBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final AppCompatCheckBox checkBox,
            final FrameLayout infoFrame,
            final AppCompatTextView titleView,
            final TextView subtitleView
    ) {
        // The views arrive in the order checkBox, infoFrame, titleView, subtitleView, which is not
        // the field declaration order, so callers must follow the parameter list.
        super(view, 1, dataBindingComponent);
        this.checkBox = checkBox;
        this.infoFrame = infoFrame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
