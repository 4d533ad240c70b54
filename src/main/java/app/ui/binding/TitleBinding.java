package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.audience.SelectableItem;

/**
 * Abstract binding holding one non-null TextView and a SelectableItem model field; the constructor
 * passes a local field count of 1 and stores the view.
 */
public abstract class TitleBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final TextView textView;
    public SelectableItem itemModel;

    public TitleBinding(androidx.databinding.DataBindingComponent component, View root, TextView textView) {
        super(root, 1, component);
        this.textView = textView;
    }
}
