/*
 * Abstract binding base for the main screen. It holds a drawer layout, a footer view, a constraint
 * layout, four frame containers and a nested GenericItemBinding kept in toolbarLayout, plus a
 * MainViewModel field. The constructor passes the root view, 5 and the component to the superclass
 * and stores each argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.ui.footer.FooterView;
import com.tellania.app.ui.main.custom_view.FullDrawerLayout;

import app.main.viewmodel.MainViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public abstract class MainBaseBinding extends ViewDataBindingAdapter {
    @NonNull
    public final FooterView footerView;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout popupContainer;
    @NonNull
    public final FullDrawerLayout drawerLayout;
    /**
     * A nested binding rather than a view; its own views are reached through it.
     */
    @NonNull
    public final GenericItemBinding toolbarLayout;

    /**
     * Not set by the constructor; it is null until assigned.
     */
    public MainViewModel viewModel;

    /**
     * The four FrameLayout parameters are matched by position, in the order content, fragment,
     * banner, popup.
     */
    public MainBaseBinding(DataBindingComponent dataBindingComponent, View view,
                           FullDrawerLayout drawerLayout, FooterView footerView, FrameLayout contentContainer,
                           GenericItemBinding toolbarLayout, FrameLayout fragmentContainer, ConstraintLayout mainLayout,
                           FrameLayout bannerContainer, FrameLayout popupContainer) {
        super(view, 5, dataBindingComponent);
        this.drawerLayout = drawerLayout;
        this.footerView = footerView;
        this.contentContainer = contentContainer;
        this.toolbarLayout = toolbarLayout;
        this.fragmentContainer = fragmentContainer;
        this.mainLayout = mainLayout;
        this.bannerContainer = bannerContainer;
        this.popupContainer = popupContainer;
    }
}
