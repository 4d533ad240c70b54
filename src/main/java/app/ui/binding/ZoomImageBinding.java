package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import app.web.viewmodel.UrlViewModel;
import com.tellania.app.ui.common.custom_view.TouchImageView;

/**
 * Both views are fixed at construction. mImageData starts null, and detailInfo is a nested
 * GridBinding2.
 */
public abstract class ZoomImageBinding extends l5.ViewDataBindingAdapter {
    @NonNull
    public final GridBinding2 detailInfo;
    public UrlViewModel mImageData;
    @NonNull
    public final TouchImageView touchImage;

    public ZoomImageBinding(androidx.databinding.DataBindingComponent component, View view, TouchImageView touchImageView, GridBinding2 headerBinding) {
        super(view, 3, component);
        this.touchImage = touchImageView;
        this.detailInfo = headerBinding;
    }
}
