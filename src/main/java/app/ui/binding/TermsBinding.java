/*
 * Binds a detail screen to an AdvertisingDetailViewModel: a loading LiveData drives the progress
 * bar, six observable fields fill the web view, the action button, three text views and the list,
 * and two boolean flags toggle sections with up or down arrows. Field changes reach n(), which
 * only sets one bit per source in mDirtyFlags; setting the view model marks 0x200 and k() marks
 * 0x400 for the initial pass. e() takes all pending bits, rereads each source whose own bit, the
 * view model bit or the initial bit is set, and updates only the affected views. Five
 * ClickListener callbacks send every click to the view model's onViewClicked.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;
import com.tellania.app.web.ABWebView;

import java.util.ArrayList;

import alarm.adapter.PersonalAlarmAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import app.ui.viewmodel.AdvertisingDetailViewModel;
import web.WebBindingAdapters;

public final class TermsBinding extends DetailBinding2 implements ClickListener.ClickHandler {

    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 15 to 18 complete the 19-element array; only slot 18, the line view, is handed to
        // the base class, while 15 to 17 get no field.
        sViewsWithIds.put(R.id.iv_moni, 15);
        sViewsWithIds.put(R.id.tc_sub_title_1, 16);
        sViewsWithIds.put(R.id.ic_bell, 17);
        sViewsWithIds.put(R.id.line, 18);
    }

    public final ClickListener callback3;
    public final ClickListener callback4;
    public final ClickListener callback1;
    public final ClickListener callback2;
    public final ClickListener callback5;
    /**
     * Bits 0x1 to 0x100 each mark one changed source in the order n() lists them, 0x200 a replaced
     * view model and 0x400 the initial pass.
     */
    public long mDirtyFlags;
    @NonNull
    public final AppCompatImageView imageView;

    public TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    /**
     * mapBindings fills the 19 slots; the base class receives fourteen of them, and slot 0, the
     * root ConstraintLayout, only has its tag cleared.
     */
    private TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[13]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (FrameLayout) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[9]
            , (View) bindings[18]
            , (ProgressBar) bindings[12]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[8]
            , (ABWebView) bindings[11]
            );
        // Set after super() so the field holds all bits until k() at the end of the constructor
        // overwrites it.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.imageContainer.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (AppCompatImageView) bindings[5];
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.listView.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        this.webView.setTag(null);
        u(root);
        // listeners
        this.callback3 = new ClickListener(this, 3);
        this.callback4 = new ClickListener(this, 4);
        this.callback1 = new ClickListener(this, 1);
        this.callback2 = new ClickListener(this, 2);
        this.callback5 = new ClickListener(this, 5);
        // k() runs after all five callbacks exist, since the initial-pass bit it sets is what
        // makes e() attach them.
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Every mask tested in e() includes 0x400, so this single bit refreshes every view
                // and attaches the listeners.
                mDirtyFlags = 0x400L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 61 is accepted; the new view model marks 0x200, which every read mask except the
        // listener one includes, so all sources are reread against it.
        if (61 == variableId) {
            this.viewModel = (AdvertisingDetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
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
        // Slot numbers match those e() uses when reading each source: 0 loading, 1 headlineText, 2
        // codeListState, 3 footerHtml, 4 selectedTitle, 5 commentHtml, 6 expandedFlag, 7
        // visibleFlag, 8 noticeHtml; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveShowDetailLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHeadlineText((l5.ObservableFieldAdapter) object, fieldId);
            case 2 :
                return onChangeViewModelCodeListState((l5.ObservableFieldAdapter) object, fieldId);
            case 3 :
                return onChangeViewModelFooterHtml((l5.ObservableFieldAdapter) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedTitle((l5.ObservableFieldAdapter) object, fieldId);
            case 5 :
                return onChangeViewModelCommentHtml((l5.ObservableFieldAdapter) object, fieldId);
            case 6 :
                return onChangeViewModelExpandedFlag((l5.ObservableFieldAdapter) object, fieldId);
            case 7 :
                return onChangeViewModelVisibleFlag((l5.ObservableFieldAdapter) object, fieldId);
            case 8 :
                return onChangeViewModelNoticeHtml((l5.ObservableFieldAdapter) object, fieldId);
        }
        return false;
    }
    /**
     * The loading source is a LiveData rather than an observable field, but its change is flagged
     * the same way.
     */
    private boolean onChangeViewModelLiveShowDetailLoading(androidx.lifecycle.LiveData ViewModelLiveShowDetailLoading, int fieldId) {
        // Each handler accepts only fieldId 0 and then sets its own bit, from 0x1 here up to 0x100
        // for noticeHtml; other ids return false without touching the flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
            return true;
    }
    private boolean onChangeViewModelHeadlineText(l5.ObservableFieldAdapter ViewModelHeadlineText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
            return true;
    }
    private boolean onChangeViewModelCodeListState(l5.ObservableFieldAdapter ViewModelCodeListState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
            return true;
    }
    private boolean onChangeViewModelFooterHtml(l5.ObservableFieldAdapter ViewModelFooterHtml, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
            return true;
    }
    private boolean onChangeViewModelSelectedTitle(l5.ObservableFieldAdapter ViewModelSelectedTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
            return true;
    }
    private boolean onChangeViewModelCommentHtml(l5.ObservableFieldAdapter ViewModelCommentHtml, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
            return true;
    }
    private boolean onChangeViewModelExpandedFlag(l5.ObservableFieldAdapter ViewModelExpandedFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
            return true;
    }
    private boolean onChangeViewModelVisibleFlag(l5.ObservableFieldAdapter ViewModelVisibleFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
            return true;
    }
    private boolean onChangeViewModelNoticeHtml(l5.ObservableFieldAdapter ViewModelNoticeHtml, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
            return true;
    }
    @Override
    public final void e() {
        long dirtyFlags = 0;
        // Copied and cleared under the same lock the setters and change handlers use, so a bit set
        // during this pass waits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLiveShowDetailLoadingDone = false;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelLiveShowDetailLoading = null;
        String viewModelHeadlineTextGet = null;
        Spanned viewModelFooterHtmlGet = null;
        String viewModelSelectedTitleGet = null;
        Spanned viewModelCommentHtmlGet = null;
        Drawable expandedArrowDrawable = null;
        // Visibility locals default to 0, which is View.VISIBLE, but each is reassigned in the
        // block sharing its mask before it is used.
        int viewModelExpandedFlagVisibility = 0;
        Drawable visibleArrowDrawable = null;
        int viewModelVisibleFlagVisibility = 0;
        Spanned viewModelNoticeHtmlGet = null;
        ArrayList viewModelCodeListStateGet = null;
        PersonalAlarmAdapter viewModelCommentSource = null;
        AdvertisingDetailViewModel viewModel = this.viewModel;

        // 0x7ff is every source, view model and initial bit together; each block below tests its
        // own bit combined with 0x600, so a view model change rereads everything, while flags 0x10
        // alone reread only selectedTitle.
        if ((dirtyFlags & 0x7ffL) != 0) {
                if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.liveShowDetailLoading
                            viewModelLiveShowDetailLoading = viewModel.loading;
                        }
                        w(0, viewModelLiveShowDetailLoading);

                        // Done is the negated loading value, with a null LiveData or null value
                        // read as false by safeUnbox, so Done is true unless loading holds true.
                        viewModelLiveShowDetailLoadingDone = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLiveShowDetailLoading != null ? viewModelLiveShowDetailLoading.getValue() : null);
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        l5.ObservableFieldAdapter viewModelHeadlineText = null;
                        if (viewModel != null) {
                            // read viewModel.headlineText
                            viewModelHeadlineText = viewModel.getHeadlineText();
                        }
                        x(1, viewModelHeadlineText);

                        if (viewModelHeadlineText != null) {
                            // Each observable read leaves its local null when the field itself is
                            // missing, and that null is then passed to the matching setter.
                            viewModelHeadlineTextGet = (String) viewModelHeadlineText.a0;
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                        l5.ObservableFieldAdapter viewModelCodeListState = null;
                        if (viewModel != null) {
                            // read viewModel.codeListState
                            viewModelCodeListState = viewModel.getCodeListState();
                        }
                        x(2, viewModelCodeListState);

                        if (viewModelCodeListState != null) {
                            viewModelCodeListStateGet = (ArrayList) viewModelCodeListState.a0;
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        l5.ObservableFieldAdapter viewModelFooterHtml = null;
                        if (viewModel != null) {
                            // read viewModel.footerHtml
                            viewModelFooterHtml = viewModel.getFooterHtml();
                        }
                        x(3, viewModelFooterHtml);

                        if (viewModelFooterHtml != null) {
                            viewModelFooterHtmlGet = (Spanned) viewModelFooterHtml.a0;
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        l5.ObservableFieldAdapter viewModelSelectedTitle = null;
                        if (viewModel != null) {
                            // read viewModel.selectedTitle
                            viewModelSelectedTitle = viewModel.getSelectedTitle();
                        }
                        x(4, viewModelSelectedTitle);

                        if (viewModelSelectedTitle != null) {
                            viewModelSelectedTitleGet = (String) viewModelSelectedTitle.a0;
                        }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                        l5.ObservableFieldAdapter viewModelCommentHtml = null;
                        if (viewModel != null) {
                            // read viewModel.commentHtml
                            viewModelCommentHtml = viewModel.getCommentHtml();
                        }
                        x(5, viewModelCommentHtml);

                        if (viewModelCommentHtml != null) {
                            viewModelCommentHtmlGet = (Spanned) viewModelCommentHtml.a0;
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        l5.ObservableFieldAdapter viewModelExpandedFlag = null;
                        if (viewModel != null) {
                            // read viewModel.expandedFlag
                            viewModelExpandedFlag = viewModel.getExpandedFlag();
                        }
                        x(6, viewModelExpandedFlag);

                        // A null field or null value counts as collapsed, so the list is hidden
                        // and the down arrow is chosen.
                        boolean viewModelExpandedFlagGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelExpandedFlag != null ? (Boolean) viewModelExpandedFlag.a0 : null);
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelExpandedFlagGetBoolean) {
                                dirtyFlags |= 0x50000L;
                        }
                        else {
                                dirtyFlags |= 0x28000L;
                        }
                    }
                        // The drawable is loaded from imageView's context, the view it is later
                        // set on.
                        Context context = imageView.getContext();
                        // arrow up while expanded, arrow down otherwise
                        expandedArrowDrawable = viewModelExpandedFlagGetBoolean ? AppCompatResources.getDrawable(context, R.drawable.ic_term_arrow_up) : AppCompatResources.getDrawable(context, R.drawable.ic_term_arrow_down);
                        // True gives VISIBLE and false gives GONE, so the collapsed list takes no
                        // layout space.
                        viewModelExpandedFlagVisibility = viewModelExpandedFlagGetBoolean ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        l5.ObservableFieldAdapter viewModelVisibleFlag = null;
                        if (viewModel != null) {
                            // read viewModel.visibleFlag
                            viewModelVisibleFlag = viewModel.getVisibleFlag();
                        }
                        x(7, viewModelVisibleFlag);

                        // Same rule as expandedFlag: null counts as false, hiding imageContainer
                        // and picking the down arrow for rightImage.
                        boolean viewModelVisibleFlagGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleFlag != null ? (Boolean) viewModelVisibleFlag.a0 : null);
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewModelVisibleFlagGetBoolean) {
                                dirtyFlags |= 0x5000L;
                        }
                        else {
                                dirtyFlags |= 0x2800L;
                        }
                    }
                        viewModelVisibleFlagVisibility = viewModelVisibleFlagGetBoolean ? View.VISIBLE : View.GONE;
                        // arrow up while visible, arrow down otherwise
                        if (viewModelVisibleFlagGetBoolean) {
                            visibleArrowDrawable = AppCompatResources.getDrawable(rightImage.getContext(), R.drawable.ic_term_arrow_up);
                        } else {
                            visibleArrowDrawable = AppCompatResources.getDrawable(rightImage.getContext(), R.drawable.ic_term_arrow_down);
                        }
                }
                if ((dirtyFlags & 0x700L) != 0) {
                        l5.ObservableFieldAdapter viewModelNoticeHtml = null;
                        if (viewModel != null) {
                            // read viewModel.noticeHtml
                            viewModelNoticeHtml = viewModel.getNoticeHtml();
                        }
                        x(8, viewModelNoticeHtml);

                        if (viewModelNoticeHtml != null) {
                            viewModelNoticeHtmlGet = (Spanned) viewModelNoticeHtml.a0;
                        }
                }
                // commentSource is not observed, so it is reread only when the view model changes
                // or on the initial pass.
                if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                        // read viewModel.commentSource
                        viewModelCommentSource = viewModel.getCommentSource();
                }
        }
        // Listeners are attached once, on the first pass. Replacing the view model does not
        // reattach them, because onCallbackClick reads viewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.actionButton.setOnClickListener(callback4);
            this.topLayout.setOnClickListener(callback2);
            this.bottomLayout.setOnClickListener(callback3);
            this.leftImage.setOnClickListener(callback1);
            this.titleText.setOnClickListener(callback5);
        }
        // The commentHtml Spanned becomes the action button's label.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelCommentHtmlGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // imageContainer and rightImage change together on the visibleFlag bit, so the arrow
            // matches the container's state after each pass.
            this.imageContainer.setVisibility(viewModelVisibleFlagVisibility);
            this.rightImage.setImageDrawable(visibleArrowDrawable);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.imageView.setImageDrawable(expandedArrowDrawable);
            this.listView.setVisibility(viewModelExpandedFlagVisibility);
        }
        // Negating Done again passes the raw loading value: loading true gives Done false, so true
        // reaches setVisibleFlag for the progress bar.
        if ((dirtyFlags & 0x601L) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.progressBar, !viewModelLiveShowDetailLoadingDone);
        }
        // When both run in one pass, as on a view model change, items are handed to listView
        // before its adapter.
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindingAdaptersKt.setItems(this.listView, viewModelCodeListStateGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The adapter is taken from the view model on every 0x600 pass; with no view model a
            // null adapter is passed.
            ViewBindingAdaptersKt.setAdapter(this.listView, viewModelCommentSource, 6, 0);
        }
        // noticeHtml fills priceText, selectedTitle fills subtitleText and footerHtml fills
        // infoText, each only when its own bit, the view model bit or the initial bit is set.
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelNoticeHtmlGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSelectedTitleGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, viewModelFooterHtmlGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // headlineText is loaded into the web view through WebBindingAdapters.setContent
            // rather than set as plain text.
            WebBindingAdapters.setContent(this.webView, viewModelHeadlineTextGet);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        AdvertisingDetailViewModel viewModel = this.viewModel;

        // Sources: 1 leftImage, 2 topLayout, 3 bottomLayout, 4 actionButton, 5 titleText. Every
        // case calls the same onViewClicked, and only the view passed in differs between them;
        // with no view model the click is ignored.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
