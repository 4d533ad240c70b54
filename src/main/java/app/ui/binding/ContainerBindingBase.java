/*
 * Abstract base binding that holds a row's root constraint layout and a menu click listener
 * variable for subclasses to bind, declaring no observed local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.usersave.ui.UserSaveAdapter;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class ContainerBindingBase extends BindingUtil {

    @NonNull
    public final ConstraintLayout contentLayout;

    public UserSaveAdapter.MenuClickListener itemModel;

    public ContainerBindingBase(DataBindingComponent component, View root, final ConstraintLayout contentLayout) {
        super(root, 0, component);

        this.contentLayout = contentLayout;
    }
}
