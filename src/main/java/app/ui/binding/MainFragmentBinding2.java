/*
 * Holds the main screen's views, fixed at construction: a drawer layout, a top bar, a list, a web
 * view inside a frame, a footer, and three included bindings for an ad board and two search bars.
 * All views except menuContainer arrive as constructor arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.ui.footer.FooterView;
import com.tellania.app.ui.main.custom_view.FullDrawerLayout;
import com.tellania.app.web.ABWebView;

import bindingcore.BindingUtil;
import com.tellania.app.R;
import androidx.databinding.DataBindingComponent;
import app.code.viewmodel.SearchHomeViewModel;

public abstract class MainFragmentBinding2 extends BindingUtil {

    @NonNull
    public final FrameLayout webContainer;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FooterView footer;

    /**
     * Screen view model, null until assigned; the included searchBar binding keeps its own
     * mViewModel, which is set through setViewModel.
     */
    public SearchHomeViewModel mViewModel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AdBoardBinding adBoard;

    @NonNull
    public final FullDrawerLayout drawerLayout;

    @NonNull
    public final SearchBarBinding3 searchBar;

    @NonNull
    public final SearchBarBinding5 searchBarBottom;

    @NonNull
    public final LinearLayoutCompat topBar;

    @NonNull
    public final ABWebView webView;

    /** The left menu's drawer pane (R.id.menuContainer), which the screen fills with LeftMenuFragment. */
    public final FrameLayout menuContainer;

    /**
     * Thirteen parameters, some of the same type (container and webContainer are both
     * FrameLayout). A swap at a call site still compiles and binds the wrong view.
     */
    public MainFragmentBinding2(DataBindingComponent component, View root, ConstraintLayout rootLayout, FullDrawerLayout drawerLayout, FooterView footer, LinearLayoutCompat topBar, FrameLayout container, RecyclerView recyclerView, ABWebView webView, AdBoardBinding adBoard, SearchBarBinding3 searchBar, SearchBarBinding5 searchBarBottom, FrameLayout webContainer) {
        super(root, 10, component);
        this.rootLayout = rootLayout;
        this.drawerLayout = drawerLayout;
        this.footer = footer;
        this.topBar = topBar;
        this.container = container;
        this.recyclerView = recyclerView;
        this.webView = webView;
        this.adBoard = adBoard;
        this.searchBar = searchBar;
        this.searchBarBottom = searchBarBottom;
        this.webContainer = webContainer;
        // Unlike the other views, menuContainer is looked up under root rather than passed in;
        // findViewById returns null when no descendant has that id, and the field carries no
        // @NonNull.
        this.menuContainer = root.findViewById(R.id.menuContainer);
    }
}
