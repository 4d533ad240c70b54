/*
 * Holds a list screen's views, fixed at construction: an outer frame, the empty-state layout, the
 * RecyclerView and a count label. mListViewModel is the only mutable field and stays null until it
 * is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.tellania.albamonz.GnoListViewModel;

public abstract class ListFragmentBinding extends BindingUtil {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ConstraintLayout emptyLayout;

    public GnoListViewModel mListViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters come in the order container, emptyLayout, recyclerView, countText; each view is
     * stored as given and never replaced.
     */
    public ListFragmentBinding(DataBindingComponent component, View root, FrameLayout container, ConstraintLayout emptyLayout, RecyclerView recyclerView, AppCompatTextView countText) {
        super(root, 4, component);
        this.container = container;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.countText = countText;
    }
}
