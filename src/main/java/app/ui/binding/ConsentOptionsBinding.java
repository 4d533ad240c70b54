/*
 * Binds a list page layout to a ChatRoomStateViewModel stored in host and observes its loaded
 * LiveData. On any change, e() takes and clears the dirty mask, then re-reads loaded. Until loaded
 * holds true, the progress bar is shown and the eight containers and the root layout are not
 * clickable. Once it is true, the bar is hidden and they become clickable. Eight ClickListener
 * instances, one per container, send their clicks to onClick, which forwards each one to
 * host.onViewClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.calvabex.chat.ChatRoomStateViewModel;
import app.ui.listener.ClickListener;
import app.ui.callback.WebViewToolbarViewModel;

import com.tellania.app.R;

public final class ConsentOptionsBinding extends ListPageBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of the two views with no binding expression, the brand image and the bottom
     * text, to slots 10 and 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calvabexBI, 10);
        sViewsWithIds.put(R.id.bottomText, 11);
    }
    /**
     * The root layout from slot 0, kept as a field so e() can toggle its clickability.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * One listener per container; the number passed to each constructor is the id that onClick
     * receives.
     */
    public final ClickListener clickListener7;
    public final ClickListener clickListener4;
    public final ClickListener clickListener2;
    public final ClickListener clickListener8;
    public final ClickListener clickListener6;
    public final ClickListener clickListener5;
    public final ClickListener clickListener3;
    public final ClickListener clickListener1;
    /**
     * Starts with all bits set. The bits are 0x1 for loaded changed, 0x2 for host replaced and 0x4
     * for a full refresh from k().
     */
    public long dirtyFlags = -1L;

    public ConsentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots, indexes 0 to 11.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ConsentOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8 are the containers and slot 9 is the progress bar. Each index must match
        // the type cast here and the position the super constructor expects.
        super(bindingComponent, root, (FrameLayout) bindings[8], (FrameLayout) bindings[1],
                (FrameLayout) bindings[6], (FrameLayout) bindings[3], (FrameLayout) bindings[2],
                (FrameLayout) bindings[7], (FrameLayout) bindings[5], (FrameLayout) bindings[4],
                (ContentLoadingProgressBar) bindings[9]);
        // views with ids that have no binding expressions
        TextView bottomText = (TextView) bindings[11];
        ImageView brandImage = (ImageView) bindings[10];
        footerContainer.setTag(null);
        errorContainer.setTag(null);
        emptyContainer.setTag(null);
        loadingContainer.setTag(null);
        retryContainer.setTag(null);
        toolbarContainer.setTag(null);
        headerContainer.setTag(null);
        contentContainer.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar.setTag(null);

        u(root);
        clickListener7 = new ClickListener(this, 7);
        clickListener4 = new ClickListener(this, 4);
        clickListener2 = new ClickListener(this, 2);
        clickListener8 = new ClickListener(this, 8);
        clickListener6 = new ClickListener(this, 6);
        clickListener5 = new ClickListener(this, 5);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        // The first full refresh runs after the listeners exist, because e() hands them to the
        // containers.
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Sets only bit 0x4, which lies inside the 0x7 mask that e() tests, so this
                // rebinds everything.
                dirtyFlags = 0x4L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 61 is accepted: the host is stored, bit 0x2 is set and true is returned. Other
        // ids return false and change nothing.
        if (61 == variableId) {
            host = (ChatRoomStateViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            d(61);
            p();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the loaded LiveData that e() passes to w(0, ...), is observed; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHost$loaded((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost$loaded(androidx.lifecycle.LiveData hostLoaded, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls inside 0x7, so the next e() re-reads loaded and rebinds
                    // clickability and the progress bar.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and reset under the lock, so changes flagged during the update set
            // new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatRoomStateViewModel host = this.host;
        int progressBarVisibility = 0;
        androidx.lifecycle.MutableLiveData<Boolean> hostLoaded = null;
        boolean hostLoadedValue = false;

        // Any of the three bits triggers the same full read, since every bound view depends on
        // loaded alone.
        if ((dirtyFlags & 0x7L) != 0) {
                if (host != null) {
                    hostLoaded = host.loaded;
                }
                w(0, hostLoaded);

                // A null host, a null LiveData or a null value unboxes to false, which leaves the
                // page in the not-loaded state.
                hostLoadedValue = androidx.databinding.ViewDataBinding.safeUnbox(hostLoaded != null ? hostLoaded.getValue() : null);
                dirtyFlags |= hostLoadedValue ? 0x10L : 0x8L;

                // Example: loaded true gives GONE and clickable containers; loaded false or unset
                // gives VISIBLE and no clickable views.
                progressBarVisibility = hostLoadedValue ? View.GONE : View.VISIBLE;
        }
        // Container to listener id: footer 8, error 1, empty 6, loading 3, retry 2, toolbar 7,
        // header 5, content 4.
        if ((dirtyFlags & 0x7L) != 0) {
            // setOnClick attaches the listener and then sets clickable to hostLoadedValue. The
            // listeners stay attached, but taps are not handled as clicks before loading finishes.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.footerContainer, this.clickListener8, hostLoadedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.errorContainer, this.clickListener1, hostLoadedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.emptyContainer, this.clickListener6, hostLoadedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.loadingContainer, this.clickListener3, hostLoadedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.retryContainer, this.clickListener2, hostLoadedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.toolbarContainer, this.clickListener7, hostLoadedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.headerContainer, this.clickListener5, hostLoadedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.contentContainer, this.clickListener4, hostLoadedValue);
            // The root layout follows the same flag but gets no listener.
            this.rootLayout.setClickable(hostLoadedValue);
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
            // Each id from 1 to 8 forwards to host.onViewClicked(view), with host read at click
            // time; with no host the click is dropped. Only the view argument tells the containers
            // apart.
            if (sourceId == 3) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl0 = host;

                if (hostCallCalvabexLinkKakaoConfirmImpl0 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl0.onViewClicked(view);
                }
            }
            else if (sourceId == 6) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl1 = host;

                if (hostCallCalvabexLinkKakaoConfirmImpl1 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl1.onViewClicked(view);
                }
            }
            else if (sourceId == 4) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl2 = host;

                if (hostCallCalvabexLinkKakaoConfirmImpl2 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl2.onViewClicked(view);
                }
            }
            else if (sourceId == 2) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl3 = host;

                if (hostCallCalvabexLinkKakaoConfirmImpl3 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl3.onViewClicked(view);
                }
            }
            else if (sourceId == 5) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl4 = host;

                if (hostCallCalvabexLinkKakaoConfirmImpl4 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl4.onViewClicked(view);
                }
            }
            else if (sourceId == 1) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl5 = host;

                if (hostCallCalvabexLinkKakaoConfirmImpl5 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl5.onViewClicked(view);
                }
            }
            else if (sourceId == 8) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl6 = host;

                if (hostCallCalvabexLinkKakaoConfirmImpl6 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl6.onViewClicked(view);
                }
            }
            else if (sourceId == 7) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl7 = host;

                if (hostCallCalvabexLinkKakaoConfirmImpl7 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl7.onViewClicked(view);
                }
            }
    }
}
