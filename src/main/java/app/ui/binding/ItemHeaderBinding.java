/*
 * Abstract binding holding an icon, a label and their container layout, plus a MenuClickListener
 * and an EncryptedText for subclasses to use. The constructor stores the three views and passes 0
 * as the local field count to the base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import member.EncryptedText;
import app.usersave.ui.UserSaveAdapter;

public abstract class ItemHeaderBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView label;
    public UserSaveAdapter.MenuClickListener mItemModel;
    public EncryptedText mStatusBinding;

    /**
     * The parameter order (icon, label, container) differs from the field order. The binding
     * component also comes last here, unlike most bindings in this package, which take it first.
     */
    public ItemHeaderBinding(View _root
        , AppCompatImageView icon, AppCompatTextView label, ConstraintLayout container
        , androidx.databinding.DataBindingComponent _bindingComponent) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }

}
