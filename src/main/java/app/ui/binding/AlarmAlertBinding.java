/*
 * Binds two buttons and a set of text views to the view model in detailViewModel, tracking what
 * needs refreshing in the bit set dirtyFlags. The n() handlers set one bit per observed LiveData,
 * v() sets a bit for a new view model and k() sets the rebind-all bit. e() takes and clears the
 * bits under the lock, re-reads only the values those bits cover and writes them to the views.
 * onClick handles the two button listeners' source ids and passes the clicked view to the view
 * model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import app.dismiss.FavViewUtilsKt;
import app.ui.listener.ClickListener;
import app.main.viewmodel.MainSectionViewModel;
import app.translate.TranslatedTextViews;

public final class AlarmAlertBinding extends DetailBinding3 implements ClickListener.ClickHandler {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    // listeners
    public final ClickListener mCallback13;
    /**
     * mCallback12 (id 1) is attached to firstButton and mCallback13 (id 2) to secondButton; these
     * ids are the sourceId cases in onClick.
     */
    public final ClickListener mCallback12;

    public AlarmAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    /**
     * mapBindings returned 11 slots: slot 0 is the root ConstraintLayout, slots 10 and 8 become
     * titleText and contentText, and the other eight go to DetailBinding3 in the order shown; a
     * slot of another view type throws ClassCastException.
     */
    private AlarmAlertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[8];
        this.contentText.setTag(null);
        this.alertTitleText.setTag(null);
        this.toastContentsText.setTag(null);
        this.alertContentsText.setTag(null);
        this.alertDetailText.setTag(null);
        this.titleSub1Text.setTag(null);
        this.titleSub2Text.setTag(null);
        u(root);
        // listeners
        mCallback13 = new ClickListener(this, 2);
        mCallback12 = new ClickListener(this, 1);
        // k() replaces the initial -1 with only the rebind bit 0x40, so the first e() pass
        // attaches the listeners, sets the resource strings and reads every view-model value; the
        // listeners are created just above so they are not null by then.
        k();
    }

    /**
     * dirtyFlags is copied and zeroed in one locked step, so a bit set during the pass survives
     * for the next one. Each view is written under the same mask that read its value, so the null
     * and 0 defaults are never written.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainSectionViewModel viewModel = detailViewModel;
        String noticeText;
        int detailVisibility;
        String alertTitle;
        String alertContent;
        String contentData;

        // Every sub-mask adds 0x20 (new view model) and 0x40 (rebind) to one value bit, e.g. 0x61
        // = 0x40 | 0x20 | 0x1. If only labelData changed, the copy is 0x2, only the 0x62 block
        // reads, and only contentText is rewritten.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> noticeData = (viewModel != null) ? viewModel.getTitleText() : null;
                // The index given to w() is the localFieldId that n() maps back to this value's
                // bit: 0 to 0x1, 1 to 0x2, and so on up to 4 to 0x10.
                w(0, noticeData);
                noticeText = (noticeData != null) ? noticeData.getValue() : null;
            } else {
                noticeText = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> titleData = (viewModel != null) ? viewModel.labelData : null;
                w(1, titleData);
                alertTitle = (titleData != null) ? titleData.getValue() : null;
            } else {
                alertTitle = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> contentTextData = (viewModel != null) ? viewModel.getSubtitleText() : null;
                w(2, contentTextData);
                alertContent = (contentTextData != null) ? contentTextData.getValue() : null;
            } else {
                alertContent = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                androidx.lifecycle.MutableLiveData<String> contentDataValue = (viewModel != null) ? viewModel.valueData : null;
                w(3, contentDataValue);
                contentData = (contentDataValue != null) ? contentDataValue.getValue() : null;
            } else {
                contentData = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> detailVisible = (viewModel != null) ? viewModel.countData : null;
                w(4, detailVisible);
                // safeUnbox turns a null view model, LiveData or value into 0.
                detailVisibility = androidx.databinding.ViewDataBinding.safeUnbox(detailVisible != null ? detailVisible.getValue() : null);
            } else {
                detailVisibility = 0;
            }
        } else {
            alertTitle = null;
            detailVisibility = 0;
            contentData = null;
            noticeText = null;
            alertContent = null;
        }
        // This block runs only on a full rebind: the listeners and the five resource strings do
        // not depend on the view model, so a new model (0x20) skips it.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.firstButton.setOnClickListener(this.mCallback12);
            this.secondButton.setOnClickListener(this.mCallback13);
            TranslatedTextViews.setTranslatedText(this.alertTitleText, this.alertTitleText.getResources().getString(R.string.alarm_alert_title));
            ViewBindingAdaptersKt.setHtmlText(this.toastContentsText, this.toastContentsText.getResources().getString(R.string.alarm_toast_contents2));
            TranslatedTextViews.setTranslatedText(this.alertContentsText, this.alertContentsText.getResources().getString(R.string.alarm_alert_contents));
            TranslatedTextViews.setTranslatedText(this.titleSub1Text, this.titleSub1Text.getResources().getString(R.string.alarm_alert_title_sub1));
            TranslatedTextViews.setTranslatedText(this.titleSub2Text, this.titleSub2Text.getResources().getString(R.string.alarm_alert_title_sub2));
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // titleText shows valueData and contentText shows labelData, each under that value's
            // own mask.
            TranslatedTextViews.setTranslatedText(this.titleText, contentData);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TranslatedTextViews.setTranslatedText(this.contentText, alertTitle);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // One countData integer goes to all four views, so they always change together.
            FavViewUtilsKt.setVisibilityById(detailVisibility, this.alertContentsText);
            FavViewUtilsKt.setVisibilityById(detailVisibility, this.alertDetailText);
            FavViewUtilsKt.setVisibilityById(detailVisibility, this.titleSub1Text);
            FavViewUtilsKt.setVisibilityById(detailVisibility, this.titleSub2Text);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // On a full rebind, alertContentsText first gets its resource string in the 0x40 block
            // and then noticeText here, so the setHtmlText call with noticeText runs last.
            ViewBindingAdaptersKt.setHtmlText(this.alertContentsText, noticeText);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TranslatedTextViews.setTranslatedText(this.alertDetailText, alertContent);
        }
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flags are replaced rather than OR-ed; nothing is lost, since 0x40 makes every block in
     * e() run.
     */
    @Override
    public final void k() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        p();
    }

    /**
     * localFieldId is the index passed to w() in e(). Each handler marks its bit only for fieldId
     * 0 and returns true; other fieldIds and ids outside 0 to 4 return false with the flags
     * untouched.
     */
    @Override
    public final boolean n(
            int localFieldId
            , int fieldId
            , Object object
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlarmAlertNoticeText((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAlarmAlertTitleText((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelAlarmAlertContentText((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelContentData((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDetailVisible((androidx.lifecycle.LiveData) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelAlarmAlertNoticeText(androidx.lifecycle.LiveData viewModelAlarmAlertNoticeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAlarmAlertTitleText(androidx.lifecycle.LiveData viewModelAlarmAlertTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAlarmAlertContentText(androidx.lifecycle.LiveData viewModelAlarmAlertContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentData(androidx.lifecycle.LiveData viewModelContentData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDetailVisible(androidx.lifecycle.LiveData viewModelDetailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only id 61 is accepted. The cast to MainSectionViewModel happens before any state changes,
     * so a wrong type throws and changes nothing. Bit 0x20 makes the next e() re-read all five
     * values; other ids return false.
     */
    @Override
    public final boolean v(int variableId, Object variable) {
        if (61 == variableId) {
            this.detailViewModel = (MainSectionViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            d(61);
            p();
            return true;
        }
        return false;
    }

    /**
     * Both buttons take the same path, so the view model can tell them apart only by the View
     * passed in; a null view model or an unknown sourceId does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // local copy of the view model for thread safety
                WebViewToolbarViewModel viewModel = detailViewModel;
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // local copy of the view model for thread safety
                WebViewToolbarViewModel viewModel = detailViewModel;
                boolean viewModelNotNull = false;
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitleText()
        flag 1 (0x2L): viewModel.labelData
        flag 2 (0x4L): viewModel.getSubtitleText()
        flag 3 (0x8L): viewModel.valueData
        flag 4 (0x10L): viewModel.countData
        flag 5 (0x20L): detailViewModel
        flag 6 (0x40L): rebind all
    flag mapping end*/
}
