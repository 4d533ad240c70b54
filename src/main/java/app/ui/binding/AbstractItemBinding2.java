/*
 * Holds the view handles and model slot for a row binding. The constructor records the icon and
 * the three layouts it is given and passes root and component on to the base adapter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.TellaniaZViewModel2;

/**
 * Base binding for a TellaniaZViewModel2 row with an icon and info, content and footer layouts.
 */
public abstract class AbstractItemBinding2 extends l5.ViewDataBindingAdapter {
    // views
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    // variables
    public TellaniaZViewModel2 model;

    /**
     * model is not touched here, so it stays null until a subclass or caller sets it, and any code
     * reading it must allow for null.
     */
    public AbstractItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            AppCompatImageView icon, ConstraintLayout infoLayout,
            ConstraintLayout contentLayout, ConstraintLayout footerLayout) {
        super(root, 0, bindingComponent);
        this.icon = icon;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }
}
