/*
 * Keeps references to seven views and two nested bindings (headerLayout and contentLayout), plus a
 * viewModel field that starts out null. The constructor assigns each argument to the field of the
 * same name and passes the root and component to BindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import base.BindingUtil;

public abstract class HomeBinding extends BindingUtil {

    public app.code.viewmodel.SearchHomeViewModel2 viewModel;
    @NonNull
    public final android.widget.ImageView topImage;
    @NonNull
    public final com.tellania.app.ui.footer.FooterView footerView;
    @NonNull
    public final android.widget.ImageView bottomImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.tellania.app.web.ABWebView webView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * This field and contentLayout hold binding objects rather than views, so their data is set by
     * calling into those bindings.
     */
    @NonNull
    public final app.ui.binding.TagListBinding headerLayout;
    @NonNull
    public final app.ui.binding.SearchBarBinding7 contentLayout;
    @NonNull
    public final android.widget.FrameLayout loadingLayout;

    /**
     * topImage and bottomImage share the ImageView type, so swapping them by position still
     * compiles.
     */
    public HomeBinding(DataBindingComponent _bindingComponent, View _root
        , android.widget.ImageView topImage
        , com.tellania.app.ui.footer.FooterView footerView
        , android.widget.ImageView bottomImage
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.tellania.app.web.ABWebView webView
        , android.widget.TextView titleText
        , app.ui.binding.TagListBinding headerLayout
        , app.ui.binding.SearchBarBinding7 contentLayout
        , android.widget.FrameLayout loadingLayout
        ) {
        super(_root, 9, _bindingComponent);
        this.topImage = topImage;
        this.footerView = footerView;
        this.bottomImage = bottomImage;
        this.recyclerView = recyclerView;
        this.webView = webView;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
    }

}
