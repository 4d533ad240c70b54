/*
 * Abstract binding for a FrameLayout with title and subtitle text views. It has two mutable
 * fields: a SelectableItem content model and a SearchConditionAdapter.ItemActionListener named
 * filterState.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.keyword.ui.SearchConditionAdapter;

public abstract class TextPairBinding extends ViewDataBinding {
    public SelectableItem contentModel;
    @NonNull
    public final FrameLayout frame;
    public SearchConditionAdapter.ItemActionListener filterState;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Both text parameters are AppCompatTextView, so title must precede subtitle; a swap would
     * still compile.
     */
    public TextPairBinding(DataBindingComponent _bindingComponent, View _root,
            FrameLayout frame, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_root, 1, _bindingComponent);
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
