/*
 * Concrete header binding that pushes the state of a SubMainViewModel onto a header made of an
 * icon frame, a title layout, a button row, an icon and two text views, and routes clicks on three
 * of them back to that model. Changes are recorded as bits in dirtyFlags: setHeaderState sets 256,
 * n() sets one bit per observed LiveData (1 to 128), and k() sets 512 for a full pass. e() takes
 * and clears the bits under a lock and rewrites only the views whose bits are set, while i()
 * reports whether any bits are pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import com.tellania.app.R;
import app.ui.listener.ClickListener;
import app.main.viewmodel.SubMainViewModel;
import app.translate.TranslatedTextViews;

public final class HeaderSearchBinding extends HeaderLayoutBinding implements ClickListener.ClickHandler {

    /**
     * Extra view ids for mapBindings. llTopRight goes to slot 8, and imgSearch goes to slot 9,
     * which the constructor passes to the superclass as its AppCompatImageView.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.llTopRight, 8);
        idIndexMap.put(R.id.imgSearch, 9);
    }

    /**
     * Pending-change bits. The initializer sets every bit, but the k() call at the end of the
     * constructor assigns 512 over them.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView label;
    public final ClickListener firstClick;
    public final ClickListener secondClick;
    public final ClickListener thirdClick;

    /**
     * mapBindings gathers the layout's views into a ten-slot array, which the private constructor
     * then unpacks by index.
     */
    public HeaderSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, null, idIndexMap));
    }

    private HeaderSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6],
                (FrameLayout) bindings[7], (AppCompatImageView) bindings[9], (LinearLayoutCompat) bindings[4],
                (AppCompatTextView) bindings[2]);
        // Setting each mapped view's tag to null clears the binding tags left by the layout; the
        // root ConstraintLayout in slot 0 is cleared the same way.
        this.iconFrame.setTag((Object) null);
        this.titleLayout.setTag((Object) null);
        this.headerRoot.setTag((Object) null);
        this.buttonRow.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag((Object) null);
        this.label = (TextView) bindings[5];
        this.label.setTag((Object) null);
        this.titleText.setTag((Object) null);
        u(root);
        // Ids passed back to handleClick: titleLayout uses 3, iconFrame 1 and buttonRow 2, all
        // attached in the first full pass.
        this.firstClick = new ClickListener(this, 3);
        this.secondClick = new ClickListener(this, 1);
        this.thirdClick = new ClickListener(this, 2);
        // Runs after the three listeners exist, because the pass for bit 512 is the one that
        // attaches them.
        k();
    }

    /**
     * Ids 1 to 3 all do the same thing: they pass the clicked view to the model's onViewClicked. A
     * null headerState turns the click into a no-op, and any other id falls through the switch.
     */
    @Override
    public final void onClick(int id, View v) {
        WebViewToolbarViewModel toolbar;
        switch (id) {
            case 1:
                toolbar = this.headerState;
                if (toolbar != null) {
                    toolbar.onViewClicked(v);
                    break;
                }
                break;
            case 2:
                toolbar = this.headerState;
                if (toolbar != null) {
                    toolbar.onViewClicked(v);
                    break;
                }
                break;
            case 3:
                toolbar = this.headerState;
                if (toolbar != null) {
                    toolbar.onViewClicked(v);
                    break;
                }
        }
    }

    @Override
    public final void e() {
        // Copies the bits and zeroes the field under the lock, so a change reported while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubMainViewModel model = this.headerState;
        // Each local is filled only inside the block whose mask matches the view update that uses
        // it. Because unboxing a null value gives 0 or false, a null model still yields 0.0 alpha,
        // GONE for both visibilities, a visible icon flag and null strings.
        float scrollOffset = 0.0F;
        int startVisibility = 0;
        int endVisibility = 0;
        boolean toolbarVisible = false;
        boolean iconVisible = false;
        String title = null;
        boolean progressVisible = false;
        String pageTitle = null;
        Integer iconRes = null;

        if ((dirtyFlags & 1023) != 0) {
            // Each inner mask is one LiveData bit plus 256 (new model) and 512 (full pass). For
            // example, 769 = 512 + 256 + 1, so the scroll offset is reread when it changes, when
            // the model is replaced, or on the full pass.
            if ((dirtyFlags & 769) != 0) {
                androidx.lifecycle.MutableLiveData<Float> scrollLiveData;
                if (model != null) {
                    scrollLiveData = model.scrollOffset;
                } else {
                    scrollLiveData = null;
                }

                // The indexes 0 to 7 given to w() in this method line up with the cases of n()
                // that set bits 1 to 128.
                this.w(0, scrollLiveData);
                scrollOffset = androidx.databinding.ViewDataBinding.safeUnbox(scrollLiveData != null ? scrollLiveData.getValue() : null);
            }

            if ((dirtyFlags & 770) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> labelsLiveData;
                if (model != null) {
                    labelsLiveData = model.hasLabels;
                } else {
                    labelsLiveData = null;
                }

                this.w(1, labelsLiveData);
                boolean hasLabels = androidx.databinding.ViewDataBinding.safeUnbox(labelsLiveData != null ? labelsLiveData.getValue() : null);
                if ((dirtyFlags & 770) != 0) {
                    if (hasLabels) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }

                // hasLabels picks the iconFrame visibility: true gives VISIBLE (0), while false or
                // a missing value gives GONE (8).
                if (hasLabels) {
                    startVisibility = 0;
                } else {
                    startVisibility = 8;
                }
            }

            if ((dirtyFlags & 772) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> errorLiveData;
                if (model != null) {
                    errorLiveData = model.errorVisible;
                } else {
                    errorLiveData = null;
                }

                this.w(2, errorLiveData);
                boolean errorShown = androidx.databinding.ViewDataBinding.safeUnbox(errorLiveData != null ? errorLiveData.getValue() : null);
                if ((dirtyFlags & 772) != 0) {
                    if (errorShown) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }

                // errorVisible sets the visibility of buttonRow below, not of titleLayout. False
                // hides it with GONE (8).
                if (errorShown) {
                    endVisibility = 0;
                } else {
                    endVisibility = 8;
                }
            }

            if ((dirtyFlags & 776) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> toolbarLiveData;
                if (model != null) {
                    toolbarLiveData = model.toolbarVisible;
                } else {
                    toolbarLiveData = null;
                }

                this.w(3, toolbarLiveData);
                toolbarVisible = androidx.databinding.ViewDataBinding.safeUnbox(toolbarLiveData != null ? toolbarLiveData.getValue() : null);
                // The icon gets the negated flag, so whenever titleText is flagged visible the
                // icon is not, and the reverse.
                iconVisible = !toolbarVisible;
            }

            if ((dirtyFlags & 784) != 0) {
                androidx.lifecycle.MutableLiveData<String> pageTitleLiveData;
                if (model != null) {
                    pageTitleLiveData = model.getTitleText();
                } else {
                    pageTitleLiveData = null;
                }

                this.w(4, pageTitleLiveData);
                // A null LiveData or a LiveData with no value leaves pageTitle null, and that null
                // is passed on to titleText.
                if (pageTitleLiveData != null) {
                    pageTitle = pageTitleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 800) != 0) {
                androidx.lifecycle.MutableLiveData<String> titleLiveData;
                if (model != null) {
                    titleLiveData = model.toolbarTitle;
                } else {
                    titleLiveData = null;
                }

                this.w(5, titleLiveData);
                if (titleLiveData != null) {
                    title = titleLiveData.getValue();
                }
            }

            if ((dirtyFlags & 832) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> progressLiveData;
                if (model != null) {
                    progressLiveData = model.progressVisible;
                } else {
                    progressLiveData = null;
                }

                this.w(6, progressLiveData);
                progressVisible = androidx.databinding.ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null);
            }

            // iconRes stays a boxed Integer, so a missing value reaches setImageRes as null
            // instead of being unboxed.
            if ((dirtyFlags & 896) != 0) {
                androidx.lifecycle.MutableLiveData<Integer> iconLiveData;
                if (model != null) {
                    iconLiveData = model.iconResId;
                } else {
                    iconLiveData = null;
                }

                this.w(7, iconLiveData);
                if (iconLiveData != null) {
                    iconRes = iconLiveData.getValue();
                }
            }
        }

        // Bit 512 only: the listeners and the label text are set on the full pass from k(), not
        // when the model or a LiveData changes.
        if ((dirtyFlags & 512) != 0) {
            this.iconFrame.setOnClickListener(this.secondClick);
            this.titleLayout.setOnClickListener(this.firstClick);
            this.buttonRow.setOnClickListener(this.thirdClick);
            // The label text comes from a string resource rather than from the model, so no model
            // bit triggers it.
            TranslatedTextViews.setTranslatedText(this.label, this.label.getResources().getString(R.string.corp_guide));
        }

        if ((dirtyFlags & 770) != 0) {
            this.iconFrame.setVisibility(startVisibility);
        }

        // The toolbarTitle string is applied as a hex colour for headerRoot's background, not as
        // text.
        if ((dirtyFlags & 800) != 0) {
            ViewBindingAdaptersKt.setBackgroundColorHex(this.headerRoot, title);
        }

        // headerRoot takes its alpha, background and visibility from three separate fields. Each
        // is refreshed only when its own bit is set.
        if ((dirtyFlags & 769) != 0) {
            ViewBindingAdaptersKt.setAlphaValue(this.headerRoot, scrollOffset);
        }

        if ((dirtyFlags & 832) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.headerRoot, progressVisible);
        }

        if ((dirtyFlags & 772) != 0) {
            this.buttonRow.setVisibility(endVisibility);
        }

        if ((dirtyFlags & 896) != 0) {
            ViewBindingAdaptersKt.setImageRes(this.icon, iconRes);
        }

        if ((dirtyFlags & 776) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.icon, iconVisible);
            ViewBindingAdaptersKt.setVisibleFlag(this.titleText, toolbarVisible);
        }

        if ((dirtyFlags & 784) != 0) {
            // 784 = 512 + 256 + 16, so a change to toolbarTitle alone never rewrites this text.
            TranslatedTextViews.setTranslatedAppCompatText(this.titleText, pageTitle);
        }

    }

    /**
     * Reads dirtyFlags under the lock; any nonzero value, including the 512 left by k(), returns
     * true.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    /**
     * Assigns 512 instead of OR-ing it. Every mask in e() contains 512, so the bits this drops are
     * still covered by the next pass.
     */
    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }

        this.p();
    }

    /**
     * Turns a change on local field 0 to 7 into bit 1 << id (1, 2, 4 … 128) and returns true. A
     * fieldId other than 0, or any other local id, sets nothing and returns false.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.LiveData liveData2 = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        return true;
                    }
                }
                break;
            case 1:
                androidx.lifecycle.LiveData liveData7 = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        return true;
                    }
                }
                break;
            case 2:
                androidx.lifecycle.LiveData liveData6 = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                        return true;
                    }
                }
                break;
            case 3:
                androidx.lifecycle.LiveData liveData5 = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                        return true;
                    }
                }
                break;
            case 4:
                androidx.lifecycle.LiveData liveData4 = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                        return true;
                    }
                }
                break;
            case 5:
                androidx.lifecycle.LiveData liveData3 = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                        return true;
                    }
                }
                break;
            case 6:
                androidx.lifecycle.LiveData liveData1 = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                        return true;
                    }
                }
                break;
            case 7:
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Only variable id 61 is accepted and routed to setHeaderState; any other id returns false.
     */
    @Override
    public final boolean v(int variableId, Object value) {
        if (61 == variableId) {
            setHeaderState((SubMainViewModel) value);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the model before marking bit 256. Because 256 is part of every model mask in e(), the
     * next pass rereads all eight LiveData from the new model.
     */
    @Override
    public final void setHeaderState(SubMainViewModel value) {
        this.headerState = value;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }

        d(61);
        p();
    }
}
