/*
 * Drives a main tab bar from four LiveData values in the view model: the login check, the
 * new-badge flag, the new-flag flag and the selected tab position. Each LiveData is registered in
 * its own local slot. A change to one of them sets a single dirty bit, and executeBindings
 * re-reads only that value, while setting the view model re-reads all four. The constructor tags
 * the five tab frames "1" to "5" and gives each a click listener whose position equals its tag.
 * Every click goes to the view model's onViewClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.ViewBindingAdaptersKt;
import app.calvabex.chat.CalvabexMainViewModel;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import com.tellania.app.R;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import sb.ChatBindings;

/**
 * Binding for the main tab bar. It has five clickable frames plus three views whose visibility
 * follows four observed fields of CalvabexMainViewModel.
 */
public final class MainTabBinding extends FrameGridBinding implements ClickListener.ClickHandler {

    /**
     * Ids here fill slots 9 to 12. Slots 9 and 10 are still passed to the superclass, while 11 and
     * 12 are only type-checked below.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.calvabexContainer, 9);
        viewIds.put(R.id.layTabTop, 10);
        viewIds.put(R.id.imgChat, 11);
        viewIds.put(R.id.txtChat, 12);
    }

    public final ClickListener clickListenerTop;
    public final ClickListener clickListenerChat;
    public final ClickListener clickListenerRight;
    public final ClickListener clickListenerLeft;
    public final ClickListener clickListenerBottom;
    /**
     * Bits 1, 2, 4 and 8 are the four LiveData slots, 16 is the view model and 32 a full
     * invalidation. The all-ones start value is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public MainTabBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private MainTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order rather than slot order.
        super(bindingComponent, root,
                (FrameLayout) bindings[3],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[2],
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[6],
                (LinearLayout) bindings[1],
                (FrameLayout) bindings[9],
                (ConstraintLayout) bindings[0],
                (View) bindings[10],
                (ContentLoadingProgressBar) bindings[8]);

        // These views have no binding expressions; only their types are checked.
        final ImageView chatImage = (ImageView) bindings[11];
        final TextView chatText = (TextView) bindings[12];

        // Each tab frame gets a distinct tag string. In executeBindings, setSelectedIfTagMatches
        // receives that frame together with the tab position. The remaining views only have their
        // tags cleared.
        this.frame1.setTag("2");
        this.frame2.setTag("4");
        this.frame3.setTag("1");
        this.frame4.setTag("5");
        this.frame5.setTag("3");
        this.frame6.setTag(null);
        this.linearLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);

        // Each position matches the tag of the frame it is attached to in executeBindings: 2 on
        // frame1, 4 on frame2, 1 on frame3, 5 on frame4 and 3 on frame5.
        this.clickListenerTop = new ClickListener(this, 5);
        this.clickListenerChat = new ClickListener(this, 3);
        this.clickListenerRight = new ClickListener(this, 1);
        this.clickListenerLeft = new ClickListener(this, 4);
        this.clickListenerBottom = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object val) {
        // Id 61 sets bit 16, which every inner mask below includes, so a new view model re-reads
        // and re-registers all four LiveData values.
        if (61 == variableId) {
            this.viewModel = (CalvabexMainViewModel) val;
            synchronized (this) {
                dirtyFlags |= (long) 16;
            }
            notifyPropertyChanged(61);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean progressVisible = false;
        boolean newVisible = false;
        boolean flagVisible = false;
        int tabPosition = 0;
        final CalvabexMainViewModel model = this.viewModel;

        // Mask 63 covers every bit, so the reads below run only when something is dirty. Each
        // inner mask is one LiveData bit plus 16 and 32.
        if ((dirtyFlag & 63) != 0) {
            if ((dirtyFlag & 49) != 0) {
                // With no view model, the LiveData is null, registration for slot 0 receives null,
                // and the raw value is null before unboxing.
                final MutableLiveData<Boolean> isTabBadgeVisible = model != null ? model.getLoginChecked() : null;
                // Slot numbers 0 to 3 are the localFieldId values that onFieldChange switches on,
                // which ties each LiveData to its own dirty bit.
                updateLiveDataRegistration(0, isTabBadgeVisible);

                final Boolean rawValue1 = isTabBadgeVisible != null ? isTabBadgeVisible.getValue() : null;
                // Inverted: the progress bar follows the opposite of the login check value.
                progressVisible = !BindingUtil.safeUnbox(rawValue1);
            }

            if ((dirtyFlag & 50) != 0) {
                final MutableLiveData<Boolean> isNewBadgeVisible = model != null ? model.isNewBadgeVisible() : null;
                updateLiveDataRegistration(1, isNewBadgeVisible);

                final Boolean rawValue1 = isNewBadgeVisible != null ? isNewBadgeVisible.getValue() : null;
                newVisible = BindingUtil.safeUnbox(rawValue1);
            }

            if ((dirtyFlag & 52) != 0) {
                final MutableLiveData<Boolean> isFlagBadgeVisible = model != null ? model.isNewFlagVisible() : null;
                updateLiveDataRegistration(2, isFlagBadgeVisible);

                final Boolean rawValue1 = isFlagBadgeVisible != null ? isFlagBadgeVisible.getValue() : null;
                flagVisible = BindingUtil.safeUnbox(rawValue1);
            }

            if ((dirtyFlag & 56) != 0) {
                final MutableLiveData<Integer> tabPosition3 = model != null ? model.getTabPosition() : null;
                updateLiveDataRegistration(3, tabPosition3);

                final Integer rawValue1 = tabPosition3 != null ? tabPosition3.getValue() : null;
                tabPosition = BindingUtil.safeUnbox(rawValue1);
            }
        }

        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlag & 32) != 0) {
            frame1.setOnClickListener(clickListenerBottom);
            frame2.setOnClickListener(clickListenerLeft);
            frame3.setOnClickListener(clickListenerRight);
            frame4.setOnClickListener(clickListenerTop);
            frame5.setOnClickListener(clickListenerChat);
        }

        // All five frames receive the new position on each tab change, not just the one whose tag
        // matches it.
        if ((dirtyFlag & 56) != 0) {
            ChatBindings.setSelectedIfTagMatches(tabPosition, frame1);
            ChatBindings.setSelectedIfTagMatches(tabPosition, frame2);
            ChatBindings.setSelectedIfTagMatches(tabPosition, frame3);
            ChatBindings.setSelectedIfTagMatches(tabPosition, frame4);
            ChatBindings.setSelectedIfTagMatches(tabPosition, frame5);
        }

        if ((dirtyFlag & 52) != 0) {
            // The view names do not match the fields: frame6 follows isNewFlagVisible and
            // linearLayout follows isNewBadgeVisible.
            ViewBindingAdaptersKt.setVisibleFlag(frame6, flagVisible);
        }

        if ((dirtyFlag & 50) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(linearLayout, newVisible);
        }

        // For example, a login check value of true gives progressVisible false, so setVisibleFlag
        // receives false for the progress bar.
        if ((dirtyFlag & 49) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(progressBar, progressVisible);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object fieldObj) {
        switch (localFieldId) {
            case 0:
                return onChange0Any((LiveData) fieldObj, fieldId);
            case 1:
                return onChange1Any((LiveData) fieldObj, fieldId);
            case 2:
                return onChange2Any((LiveData) fieldObj, fieldId);
            case 3:
                return onChange3Any((LiveData) fieldObj, fieldId);

            default:
                return false;
        }
    }

    @Override
    public final void onClick(int position, View view) {
        // All five positions do the same thing; the only difference between them is the view
        // passed on to onViewClicked.
        switch (position) {
            case 1:
                final WebViewToolbarViewModel model = this.viewModel;
                if (model != null) {
                    model.onViewClicked(view);
                }
                break;
            case 2:
                final WebViewToolbarViewModel model2 = this.viewModel;
                if (model2 != null) {
                    model2.onViewClicked(view);
                }
                break;
            case 3:
                final WebViewToolbarViewModel model3 = this.viewModel;
                if (model3 != null) {
                    model3.onViewClicked(view);
                }
                break;
            case 4:
                final WebViewToolbarViewModel model4 = this.viewModel;
                if (model4 != null) {
                    model4.onViewClicked(view);
                }
                break;
            case 5:
                final WebViewToolbarViewModel model5 = this.viewModel;
                if (model5 != null) {
                    model5.onViewClicked(view);
                }
                break;
        }
    }

    private boolean onChange0Any(LiveData any, int fieldId) {
        // Field id 0 is the only change a LiveData slot handles here. Any other id returns false
        // and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 1;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChange1Any(LiveData any, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChange2Any(LiveData any, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChange3Any(LiveData any, int fieldId) {
        // Slot 3, the tab position, sets bit 8. Mask 56 reads that bit both for the value and for
        // the frame selection.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 8;
            }
            return true;
        } else {
            return false;
        }
    }
}
