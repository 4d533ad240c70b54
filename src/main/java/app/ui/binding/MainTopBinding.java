/*
 * Abstract holder for the main screen layout: an app bar with header and logo, several FrameLayout
 * containers, a FavMenuView, a notice area with its own list and text view, a main RecyclerView
 * and a divider. The constructor only stores the thirteen views it receives and tells BindingUtil
 * there are four observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.main.viewmodel.CategoryMenuViewModel;
import com.tellania.app.ui.main.custom_view.FavMenuView;
import com.tellania.app.ui.main.custom_view.NoticeTextView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;

public abstract class MainTopBinding extends BindingUtil {
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout menuContainer;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FavMenuView favMenu;
    @NonNull
    public final ConstraintLayout noticeLayout;
    @NonNull
    public final RecyclerView noticeList;
    @NonNull
    public final ConstraintLayout listLayout;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final NoticeTextView noticeText;
    @NonNull
    public final View dividerView;
    /**
     * Public and not set by the constructor, so it is null until assigned.
     */
    public CategoryMenuViewModel mViewModel;

    public MainTopBinding(DataBindingComponent bindingComponent, View root, FrameLayout tabContainerView, FrameLayout bannerContainerView, FrameLayout menuContainerView, ConstraintLayout headerLayoutView, AppCompatImageView logoImageView, AppBarLayout appBarLayout, FavMenuView favMenuView, ConstraintLayout noticeLayoutView, RecyclerView noticeListView, ConstraintLayout listLayoutView, RecyclerView mainListView, NoticeTextView noticeTextView, View dividerViewView) {
        // 4 is the local field count handed to BindingUtil; this class registers none itself.
        super(root, 4, bindingComponent);
        tabContainer = tabContainerView;
        bannerContainer = bannerContainerView;
        menuContainer = menuContainerView;
        headerLayout = headerLayoutView;
        logoImage = logoImageView;
        // appBar is filled from the parameter named appBarLayout, and every field is matched by
        // argument position.
        appBar = appBarLayout;
        favMenu = favMenuView;
        noticeLayout = noticeLayoutView;
        noticeList = noticeListView;
        listLayout = listLayoutView;
        mainList = mainListView;
        noticeText = noticeTextView;
        dividerView = dividerViewView;
    }
}
