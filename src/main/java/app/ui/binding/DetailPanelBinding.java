/*
 * Abstract holder for a panel layout's views: header, body and footer FrameLayouts, an ImageView,
 * a RecyclerView, a root ConstraintLayout, and title and subtitle TextViews. All of them are final
 * and stored exactly as passed to the constructor. It also carries a public mViewModel field typed
 * to a chat view model, which nothing here assigns. Being abstract, it is only used through a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.calvabex.chat.CalvabexChatViewModel;

public abstract class DetailPanelBinding extends l5.ViewDataBindingAdapter {

    public CalvabexChatViewModel mViewModel;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final FrameLayout bodyContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public DetailPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View view
            , FrameLayout headerContainer
            , FrameLayout bodyContainer
            , ImageView imageView
            , RecyclerView list
            , FrameLayout footerContainer
            , ConstraintLayout root
            , TextView titleText
            , TextView subtitleText
    ) {
        super(view, 7, bindingComponent);
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.imageView = imageView;
        this.list = list;
        this.footerContainer = footerContainer;
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
