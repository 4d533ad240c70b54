/*
 * Abstract binding base with one FrameLayout container view and three variable fields: a
 * MenuAdapter.MenuClickListener, an int page index and a MenuItem2 model, none of them set by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.dismiss.MenuAdapter;
import app.menu.MenuItem2;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class FrameBaseBinding extends ViewDataBindingAdapter {
    @NonNull
    public final FrameLayout container;

    public MenuAdapter.MenuClickListener headerBinding;
    public int pageIndex;
    public MenuItem2 viewModel;

    public FrameBaseBinding(DataBindingComponent dataBindingComponent, View view,
                            FrameLayout container) {
        super(view, 1, dataBindingComponent);
        this.container = container;
    }
}
