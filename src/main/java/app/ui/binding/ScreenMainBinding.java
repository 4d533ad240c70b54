/*
 * Abstract binding for a screen built from a scroll view, a constraint overlay, two frames, a text
 * view and ten nested bindings of included layouts. It holds a SearchConditionViewModel as
 * cancelListener. The constructor only forwards the root, 13 and the component to the superclass
 * and stores each reference; no setter or binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.code.viewmodel.SearchConditionViewModel;

import androidx.databinding.DataBindingComponent;

public abstract class ScreenMainBinding extends databinding.BindingUtil {
    @NonNull
    public final androidx.core.widget.NestedScrollView banner;
    /**
     * sheet, container, menu, actions, content, header, panel, tabs, emptyText and tableRow9 are
     * bindings, not views. Their views are reached through each binding's own fields.
     */
    @NonNull
    public final app.ui.binding.GridBinding2 sheet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout overlay;
    @NonNull
    public final app.ui.binding.SearchFormBinding container;
    @NonNull
    public final app.ui.binding.RadioOptionBinding menu;
    @NonNull
    public final android.widget.FrameLayout footer;
    @NonNull
    public final app.ui.binding.RecyclerSectionBinding actions;
    @NonNull
    public final app.ui.binding.SummaryBinding content;
    @NonNull
    public final app.ui.binding.DetailBinding5 header;
    @NonNull
    public final app.ui.binding.CardBinding3 panel;
    @NonNull
    public final android.widget.FrameLayout scroller;
    @NonNull
    public final app.ui.binding.FilterOptionBinding tabs;
    @NonNull
    public final android.widget.TextView list;
    @NonNull
    public final app.ui.binding.RecyclerHeaderBinding emptyText;
    @NonNull
    public final app.ui.binding.FilterItemBinding2 tableRow9;
    /**
     * This has the same type as SearchFormBinding's cancelListener, but nothing here copies it
     * into container.
     */
    public SearchConditionViewModel cancelListener;

    /**
     * The parameter order differs from the field declaration order, with sheet first and banner
     * and list last. Since arguments bind by position, callers must follow this list; several of
     * them share a type.
     */
    public ScreenMainBinding(DataBindingComponent _bindingComponent, View _root
        , app.ui.binding.GridBinding2 sheet
        , android.widget.FrameLayout footer
        , androidx.constraintlayout.widget.ConstraintLayout overlay
        , app.ui.binding.RadioOptionBinding menu
        , app.ui.binding.RecyclerSectionBinding actions
        , app.ui.binding.SummaryBinding content
        , app.ui.binding.DetailBinding5 header
        , app.ui.binding.SearchFormBinding container
        , app.ui.binding.CardBinding3 panel
        , app.ui.binding.FilterOptionBinding tabs
        , app.ui.binding.RecyclerHeaderBinding emptyText
        , app.ui.binding.FilterItemBinding2 tableRow9
        , android.widget.FrameLayout scroller
        , androidx.core.widget.NestedScrollView banner
        , android.widget.TextView list
    ) {
        // The root, 13 and the component go to the superclass first, and only then are the fifteen
        // references stored.
        super(_root, 13, _bindingComponent);
        this.sheet = sheet;
        this.footer = footer;
        this.overlay = overlay;
        this.menu = menu;
        this.actions = actions;
        this.content = content;
        this.header = header;
        this.container = container;
        this.panel = panel;
        this.tabs = tabs;
        this.emptyText = emptyText;
        this.tableRow9 = tableRow9;
        this.scroller = scroller;
        this.banner = banner;
        this.list = list;
    }
}
