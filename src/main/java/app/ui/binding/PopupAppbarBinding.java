/*
 * Shows a zoomable image loaded from a UrlViewModel's current URL, toggles a progress bar from its
 * visible LiveData, and hands the same model to an included GridBinding2 as its copy listener. The
 * model arrives through setVariable. Each executeBindings pass re-registers the two LiveData slots
 * it reads, so later value changes come back through onFieldChange as dirty bits. Refresh, the
 * pending check and the lifecycle owner are all passed on to the included binding, which
 * executeBindingsOn flushes at the end of every pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.ViewBindingAdaptersKt;
import databinding.BindingBase;
import androidx.databinding.DataBindingComponent;
import app.web.viewmodel.UrlViewModel;

import com.tellania.app.R;
import com.tellania.app.ui.common.custom_view.TouchImageView;

public final class PopupAppbarBinding extends ZoomImageBinding {

    /**
     * The root in slot 0 includes view_common_popup_appbar as slot 3 of the 4 binding slots. The
     * constructor reads that slot as a GridBinding2.
     */
    public static final BindingBase.Includes sIncludes;
    static {
        sIncludes = new BindingBase.Includes(4);
        sIncludes.setIncludes(0
            , new String[] {"view_common_popup_appbar"}
            , new int[] {3}
            , new int[] {R.layout.view_common_popup_appbar});
    }
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Bits: 0x1 URL value changed, 0x2 visible value changed, 0x4 included binding changed, 0x8
     * model replaced, 0x10 full refresh; all bits are set until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public PopupAppbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    /**
     * Slots: 0 root, 1 the TouchImageView, 2 the progress bar, 3 the included binding; the
     * superclass keeps 1 and 3 as touchImage and detailInfo.
     */
    private PopupAppbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TouchImageView) bindings[1]
            , (GridBinding2) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.touchImage.setTag(null);
        // setContainedBinding is skipped when the include slot came back null.
        if (this.detailInfo != null) {
            setContainedBinding(this.detailInfo);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots 0 and 1 are the model's two LiveData registered in executeBindings; slot 2 is the
        // included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeUrlViewModelCurrentUrl((LiveData) object, fieldId);
            case 1 :
                return onChangeUrlViewModelVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeDetailInfo((GridBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUrlViewModelCurrentUrl(LiveData urlViewModelCurrentUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUrlViewModelVisible(LiveData urlViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailInfo(GridBinding2 detailInfo, int fieldId) {
        // Bit 0x4 is in none of the masks in executeBindings; the include is refreshed there by
        // executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean urlViewModelVisibleGet = null;
        java.lang.String urlViewModelCurrentUrlGet = null;
        MutableLiveData<java.lang.String> urlViewModelCurrentUrl = null;
        UrlViewModel urlViewModel = this.mImageData;
        boolean urlViewModelVisibleD = false;
        MutableLiveData<java.lang.Boolean> urlViewModelVisible = null;
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 = 0x1|0x8|0x10, so a change to visible alone skips the URL lookup and the image
            // reload.
            if ((dirtyFlags & 0x19L) != 0) {
                    // urlViewModel.currentUrl
                    urlViewModelCurrentUrl = (urlViewModel != null) ? urlViewModel.getCurrentUrl() : null;

                    // Points slot 0 at the LiveData the current model returns, so its later
                    // updates reach onFieldChange case 0.
                    updateLiveDataRegistration(0, urlViewModelCurrentUrl);

                    urlViewModelCurrentUrlGet = (urlViewModelCurrentUrl != null) ? urlViewModelCurrentUrl.getValue() : null;
            }
            // 0x1a = 0x2|0x8|0x10; a null model, LiveData or value passes null into unboxBoolean.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // urlViewModel.visible
                    urlViewModelVisible = (urlViewModel != null) ? urlViewModel.getVisible() : null;

                    updateLiveDataRegistration(1, urlViewModelVisible);

                    urlViewModelVisibleGet = (urlViewModelVisible != null) ? urlViewModelVisible.getValue() : null;
                    urlViewModelVisibleD = BindingBase.unboxBoolean(urlViewModelVisibleGet);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.progressBar, urlViewModelVisibleD);
        }
        // 0x18 = 0x8|0x10: the copy listener changes only with the model, not with either LiveData
        // value.
        if ((dirtyFlags & 0x18L) != 0) {
            this.detailInfo.setCopyListener(urlViewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdaptersKt.loadImageSized(this.touchImage, urlViewModelCurrentUrlGet, null);
        }
        // Runs on every pass whatever the bits, so pending changes in the include are flushed
        // together with this binding.
        executeBindingsOn(this.detailInfo);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        // The include is invalidated too, so a full refresh reaches its views.
        detailInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since this binding's executeBindings
        // is what flushes it.
        if (detailInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include observes its own LiveData under the same lifecycle.
        this.detailInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is accepted; it stores the model in mImageData, and any other id
        // returns false.
        if (61 == variableId) {
            this.mImageData = (UrlViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
