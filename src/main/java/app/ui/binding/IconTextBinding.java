/*
 * Declares the holder for an icon-plus-text layout, with an image view and a text view fixed at
 * construction. The public WebViewToolbarViewModel field is never read here, so setting it
 * schedules no rebind from this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.callback.WebViewToolbarViewModel;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    // variables
    public WebViewToolbarViewModel mViewModel;
    // views
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView text;

    public IconTextBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView icon, AppCompatTextView text) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.text = text;
    }

}
