/*
 * Abstract binding base for a layout with one image view and an AlarmGroup item; subclasses supply
 * the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.alarm.model.AlarmGroup;

public abstract class ImageItemBinding extends BindingUtil {

    public AlarmGroup mItem;

    @NonNull
    public final AppCompatImageView imageView;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root_, AppCompatImageView imageView) {
        // Passes 1 here, where the other abstract bases shown pass 0.
        super(root_, 1, bindingComponent);
        this.imageView = imageView;
    }
}
