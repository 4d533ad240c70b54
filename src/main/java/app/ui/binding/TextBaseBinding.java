/*
 * Declares the abstract base for a layout with a single title text view. Subclasses fill and bind
 * its SelectableItem field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.audience.SelectableItem;

public abstract class TextBaseBinding extends l5.ViewDataBindingAdapter {
    @NonNull public final AppCompatTextView titleView;
    public SelectableItem mItem;

public TextBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
    , AppCompatTextView titleView) {
        super(_root, 1, _bindingComponent);
        this.titleView = titleView;
    }
}
