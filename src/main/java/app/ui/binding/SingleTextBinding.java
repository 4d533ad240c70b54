/*
 * Abstract binding that holds one non-null TextView and a public, mutable SelectableItem field
 * named contentModel, with no setter declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public SelectableItem contentModel;
    @NonNull
    public final TextView textView;

    public SingleTextBinding(DataBindingComponent _bindingComponent, View _root,
            TextView textView) {
        super(_root, 1, _bindingComponent);
        this.textView = textView;
    }
}
