/*
 * Binds a scrollable user menu to a SearchViewModel held in itemState, with five click targets: an
 * action button and four layouts. No LiveData is observed. e() only reacts to the full-refresh bit
 * 0x2 set by k(), where it attaches the five listeners. Setting itemState through variable 61 or
 * setItemState sets bit 0x1, which e() consumes without updating any view. A new model therefore
 * takes effect only when onClick reads itemState on the next click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.ClickListener;
import viewmodel.SearchViewModel;
import app.ui.callback.WebViewToolbarViewModel;

import com.tellania.app.R;

public final class UserMenuBinding extends ButtonLayoutBinding implements ClickListener.ClickHandler {

    /**
     * Maps the eight ids of views with no binding expression, the title logo, the top menu text
     * and six user texts, to slots 6 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_logo, 6);
        sViewsWithIds.put(R.id.tv_top_menu, 7);
        sViewsWithIds.put(R.id.tv_user_01_01, 8);
        sViewsWithIds.put(R.id.tv_user_01_02, 9);
        sViewsWithIds.put(R.id.tv_user_02_01, 10);
        sViewsWithIds.put(R.id.tv_user_02_02, 11);
        sViewsWithIds.put(R.id.tv_user_03_01, 12);
        sViewsWithIds.put(R.id.tv_user_03_02, 13);
    }

    public final ClickListener clickListener4;
    public final ClickListener clickListener5;
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener1;
    /**
     * Starts with all bits set. Bit 0x1 marks a new itemState and 0x2 the full refresh from k().
     */
    public long dirtyFlags = -1L;

    public UserMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 14 slots, indexes 0 to 13.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private UserMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 hold the bound views and slot 0 the ScrollView root; each index must match
        // the type cast here.
        super(bindingComponent, root, (AppCompatButton) bindings[4], (ConstraintLayout) bindings[1],
                (LinearLayoutCompat) bindings[5], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2]);
        // views with ids that have no binding expressions
        AppCompatImageView titleLogo = (AppCompatImageView) bindings[6];
        AppCompatTextView topMenu = (AppCompatTextView) bindings[7];
        AppCompatTextView user0101 = (AppCompatTextView) bindings[8];
        AppCompatTextView user0102 = (AppCompatTextView) bindings[9];
        AppCompatTextView user0201 = (AppCompatTextView) bindings[10];
        AppCompatTextView user0202 = (AppCompatTextView) bindings[11];
        AppCompatTextView user0301 = (AppCompatTextView) bindings[12];
        AppCompatTextView user0302 = (AppCompatTextView) bindings[13];
        actionButton.setTag(null);
        infoLayout.setTag(null);
        optionLayout.setTag(null);
        rightLayout.setTag(null);
        leftLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);

        u(root);
        clickListener4 = new ClickListener(this, 4);
        clickListener5 = new ClickListener(this, 5);
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        // The first refresh comes after the listeners exist, because the 0x2 pass hands them to
        // the views.
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Replaces the mask with 0x2 rather than adding to it.
                dirtyFlags = 0x2L;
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
        // Delegates to setItemState, so both routes store the model and set the dirty bit the same
        // way; other ids return false.
        if (61 == variableId) {
            setItemState((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1 and reports variable 61. e() makes no view change for bit 0x1
     * alone.
     */
    @Override
    public final void setItemState(SearchViewModel item) {
        this.itemState = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        d(61);
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so every change report returns false.
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the lock is what discards bit 0x1 from setItemState.
            this.dirtyFlags = 0;
        }

        // Listeners are attached only on the full-refresh bit: the action button gets 4, the info
        // layout 1, the option layout 5, the right layout 3 and the left layout 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener4);
            this.infoLayout.setOnClickListener(this.clickListener1);
            this.optionLayout.setOnClickListener(this.clickListener5);
            this.rightLayout.setOnClickListener(this.clickListener3);
            this.leftLayout.setOnClickListener(this.clickListener2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
            // All five ids forward to itemState.onViewClicked(view), read when the click happens.
            // With no model set, the click does nothing.
            if (sourceId == 4) {
                    final WebViewToolbarViewModel itemCallCalvabexLinkKakaoConfirmImpl0 = itemState;

                if (itemCallCalvabexLinkKakaoConfirmImpl0 != null) {
                    itemCallCalvabexLinkKakaoConfirmImpl0.onViewClicked(view);
                }
            }
            else if (sourceId == 5) {
                    final WebViewToolbarViewModel itemCallCalvabexLinkKakaoConfirmImpl1 = itemState;

                if (itemCallCalvabexLinkKakaoConfirmImpl1 != null) {
                    itemCallCalvabexLinkKakaoConfirmImpl1.onViewClicked(view);
                }
            }
            else if (sourceId == 2) {
                    final WebViewToolbarViewModel itemCallCalvabexLinkKakaoConfirmImpl2 = itemState;

                if (itemCallCalvabexLinkKakaoConfirmImpl2 != null) {
                    itemCallCalvabexLinkKakaoConfirmImpl2.onViewClicked(view);
                }
            }
            else if (sourceId == 3) {
                    final WebViewToolbarViewModel itemCallCalvabexLinkKakaoConfirmImpl3 = itemState;

                if (itemCallCalvabexLinkKakaoConfirmImpl3 != null) {
                    itemCallCalvabexLinkKakaoConfirmImpl3.onViewClicked(view);
                }
            }
            else if (sourceId == 1) {
                    final WebViewToolbarViewModel itemCallCalvabexLinkKakaoConfirmImpl4 = itemState;

                if (itemCallCalvabexLinkKakaoConfirmImpl4 != null) {
                    itemCallCalvabexLinkKakaoConfirmImpl4.onViewClicked(view);
                }
            }
    }
}
