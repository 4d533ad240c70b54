/*
 * Binds an agreement dialog layout to a TermsViewModel held in formState. The views are located
 * once through mapBindings, and three ClickListener instances route clicks back into onClick. A
 * dirty-bit mask records which inputs changed: setting variable 61, or a change in the loaded
 * LiveData or the terms-text field, sets a bit. e() then takes the whole mask under the lock,
 * clears it and updates only the views whose bits are set. The fixed texts and listeners are
 * applied on the full-refresh bit 0x8 from k(), the progress bar follows loaded, and the web view
 * shows the terms text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import app.ui.text.ViewUtils2;
import app.translate.TranslatedTextViews;
import app.ui.callback.WebViewToolbarViewModel;
import app.accessibility.AccessibilityUtils;
import app.tellania.albamonz.TermsViewModel;

import com.tellania.app.R;
import com.tellania.app.web.ABWebView;

public final class AgreeDialogBinding extends DetailFormBinding implements ClickListener.ClickHandler {

    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array
     * (11, 12 and 13), so mapBindings can place them next to the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_character, 11);
        sViewsWithIds.put(R.id.v_divide, 12);
        sViewsWithIds.put(R.id.flAgreeWebView, 13);
    }
    public final ClickListener clickListener3;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    /**
     * Starts with every bit set, so i() reports pending work even before k() narrows the mask to
     * 0x8. The bits are 0x1 for loaded changed, 0x2 for terms text changed, 0x4 for formState
     * replaced and 0x8 for a full refresh.
     */
    public long dirtyFlags = -1L;

    public AgreeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 14 slots, indexes 0 to 13, which the private constructor casts to
        // their view types.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private AgreeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must hold the view type cast here; a mismatch fails with a ClassCastException
        // or binds the wrong view.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[8], (AppCompatButton) bindings[10],
                (FrameLayout) bindings[13], (AppCompatButton) bindings[9], (ConstraintLayout) bindings[3],
                (ProgressBar) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[12],
                (ABWebView) bindings[6]);
        // view with an id that has no binding expressions
        AppCompatImageView characterImage = (AppCompatImageView) bindings[11];
        // Resets the tags on the bound views now that mapBindings has filled the slots.
        agreeCheckBox.setTag(null);
        submitButton.setTag(null);
        cancelButton.setTag(null);
        formLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        formProgressBar.setTag(null);
        titleText.setTag(null);
        descriptionText.setTag(null);
        noticeText.setTag(null);
        linkText.setTag(null);
        webView.setTag(null);

        u(root);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        // Requests the first full refresh only after the three listeners exist, because the 0x8
        // pass in e() hands them to the views.
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. 0x8 is part of both 0xd and 0xe, so
                // e() also re-reads loaded and the terms text.
                dirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            // Any nonzero bit means e() still has views to update.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted: the model is stored, bit 0x4 is set and true is
        // returned. Any other id leaves state unchanged and returns false.
        if (61 == variableId) {
            formState = (TermsViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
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
        // Local field 0 is the loaded LiveData that e() passes to w(0, ...), and local field 1 is
        // the terms-text field passed to x(1, ...). Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormState$loaded((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeFormState$termsText((l5.ObservableFieldAdapter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormState$loaded(androidx.lifecycle.LiveData formStateLoaded, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes the next e() re-read loaded through the 0xd mask. Other field
                    // ids return false and mark nothing.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormState$termsText(l5.ObservableFieldAdapter formStateTermsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is picked up by the 0xe mask in e(), which reloads the web view.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so a change flagged while the views
            // update sets a fresh bit and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TermsViewModel formState = this.formState;
        boolean formStateNotLoaded = false;
        String formStateTermsTextValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> formStateLoaded = null;
        l5.ObservableFieldAdapter formStateTermsText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8|0x4|0x1, so loaded is re-read on a full refresh, a new formState or a
            // loaded change, but not on a terms-text change alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (formState != null) {
                    formStateLoaded = formState.loaded;
                }
                // Runs even when formState is null, passing null.
                w(0, formStateLoaded);

                // safeUnbox turns a null LiveData or a null value into false, which makes
                // formStateNotLoaded true until loaded holds true.
                formStateNotLoaded = !androidx.databinding.ViewDataBinding.safeUnbox(formStateLoaded != null ? formStateLoaded.getValue() : null);
            }
            // 0xe is 0x8|0x4|0x2, the same pattern applied to the terms text.
            if ((dirtyFlags & 0xeL) != 0) {
                if (formState != null) {
                    formStateTermsText = formState.getTermsText();
                }
                x(1, formStateTermsText);

                if (formStateTermsText != null) {
                    // a0 is read as a String. The value stays null when formState or its field is
                    // null.
                    formStateTermsTextValue = (String) formStateTermsText.a0;
                }
            }
        }
        // Bit 0x8 is set only by k(), so translated labels, accessibility texts and click
        // listeners are applied on a full refresh and never on data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            TranslatedTextViews.setTranslatedText(this.agreeCheckBox, this.agreeCheckBox.getResources().getString(R.string.gps_no_agree_message));
            // The submit button goes to listener 3, cancel to 2 and the form layout to 1.
            this.submitButton.setOnClickListener(this.clickListener3);
            TranslatedTextViews.setTranslatedText(this.submitButton, this.submitButton.getResources().getString(R.string.btn_ok));
            this.cancelButton.setOnClickListener(this.clickListener2);
            TranslatedTextViews.setTranslatedText(this.cancelButton, this.cancelButton.getResources().getString(R.string.btn_cancel));
            this.formLayout.setOnClickListener(this.clickListener1);
            AccessibilityUtils.setTextResource(this.titleText, R.string.map_agree_required_prefix, this.titleText,  "view",this.titleText);
            AccessibilityUtils.setTextResource(this.descriptionText, R.string.map_agree_required_suffix, this.descriptionText,  "view",this.descriptionText);
            AccessibilityUtils.setTextResource(this.noticeText, R.string.map_agree_main_title, this.noticeText,  "view",this.noticeText);
            AccessibilityUtils.setTextResource(this.linkText, R.string.map_agree_sub_title, this.linkText,  "view",this.linkText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives true while loaded is false or unset. Example: loaded true passes false.
            ViewBindingAdaptersKt.setVisibleFlag(this.formProgressBar, formStateNotLoaded);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // May receive null when no terms text is available.
            ViewUtils2.loadWebUrl(this.webView, formStateTermsTextValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
            // All three ids forward the same onViewClicked(view) call to formState, read at click
            // time. With no model set, the click is ignored.
            if (sourceId == 3) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl0 = formState;

                if (hostCallCalvabexLinkKakaoConfirmImpl0 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl0.onViewClicked(view);
                }
            }
            else if (sourceId == 1) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl1 = formState;

                if (hostCallCalvabexLinkKakaoConfirmImpl1 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl1.onViewClicked(view);
                }
            }
            else if (sourceId == 2) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl2 = formState;

                if (hostCallCalvabexLinkKakaoConfirmImpl2 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl2.onViewClicked(view);
                }
            }
    }
}
