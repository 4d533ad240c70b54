/*
 * Abstract holder for a toolbar layout with three AppCompatImageViews and an in-app web browser
 * view, plus a public mViewModel slot typed to a web navigation view model. The constructor stores
 * each view as passed and gives 2 to the base constructor together with the root and component.
 * Nothing here binds values.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.tellania.app.web.ABInAppWebBrowser;

import app.web.viewmodel.WebNavViewModel;

public abstract class ImageToolbarBinding extends l5.ViewDataBindingAdapter {

    public WebNavViewModel mViewModel;
    @NonNull
    public final AppCompatImageView imageFirst;
    @NonNull
    public final AppCompatImageView imageSecond;
    @NonNull
    public final AppCompatImageView imageThird;
    @NonNull
    public final ABInAppWebBrowser webBrowser;

    public ImageToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatImageView imageFirst
            , AppCompatImageView imageSecond
            , AppCompatImageView imageThird
            , ABInAppWebBrowser webBrowser
    ) {
        super(root, 2, bindingComponent);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.webBrowser = webBrowser;
    }

}
