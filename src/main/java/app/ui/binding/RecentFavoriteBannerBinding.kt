/*
 * Binds a search-home view model to a layout of keyword lists, visibility-toggled sections, a
 * keyword banner and an ad board, and routes clicks on four views back to that view model. Each
 * observable field or LiveData read from the view model gets one bit in mDirtyFlags. Change
 * callbacks set that bit, and executeBindings reads and clears the whole mask under a lock. It
 * then re-reads only the values whose bit, the view-model bit or the full-invalidate bit is set,
 * and pushes them to the views. Clicks reach onClick through ClickListener objects that carry a
 * numeric id, and onClick reads the current view model only at click time.
 */
package app.ui.binding

import android.content.Context
import app.util.ConsumableEvent
import com.tellania.app.BR
import com.tellania.app.R
import styleables.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The private constructor casts entries of the bindings array to the view types the superclass
 * expects, so each index must match the slot the layout mapping put that view in: indices 15 to 25
 * come from sViewsWithIds below, and the lower ones are the views whose tags init clears. The
 * class also implements ClickHandler, so the four ClickListener fields can call back into onClick.
 */
class RecentFavoriteBannerBinding private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View, bindings: Array<Any?>) : app.ui.binding.AdBoardBinding(bindingComponent, root, (bindings[20] as com.kakao.adfit.ads.na.AdFitBizBoardAdTemplateLayout), (bindings[10] as androidx.appcompat.widget.AppCompatImageView), (bindings[9] as androidx.constraintlayout.widget.ConstraintLayout), (bindings[1] as androidx.constraintlayout.widget.ConstraintLayout), (bindings[11] as androidx.constraintlayout.widget.ConstraintLayout), (bindings[7] as androidx.constraintlayout.widget.ConstraintLayout), (bindings[2] as android.widget.FrameLayout), (bindings[14] as androidx.constraintlayout.widget.Group), (bindings[13] as androidx.constraintlayout.widget.Group), (bindings[12] as androidx.constraintlayout.widget.Group), (bindings[23] as androidx.appcompat.widget.AppCompatImageView), (bindings[3] as android.widget.ImageView), (bindings[18] as androidx.appcompat.widget.AppCompatImageView), (bindings[8] as androidx.recyclerview.widget.RecyclerView), (bindings[6] as androidx.recyclerview.widget.RecyclerView), (bindings[5] as androidx.recyclerview.widget.RecyclerView), (bindings[4] as android.widget.TextView)), app.ui.listener.ClickListener.ClickHandler {
    /**
     * One bit per tracked input. Bits 0x1 to 0x1000 belong to the observables registered as ids 0
     * to 12 (bit = 1 shl id), 0x2000 means the view model itself was replaced, and 0x4000 means a
     * full rebind. The starting value of -0x1 has every bit set, but init overwrites it through
     * invalidateAll.
     */
    private var mDirtyFlags = -0x1L
    /**
     * Each callback wraps this binding together with the id that onClick switches on: 1 is
     * layout2, 2 is llFavContainer, 3 is layout1 and 4 is ivFavTooltip. They are created once and
     * attached only on a full rebind.
     */
    private val mCallback2: app.ui.listener.ClickListener
    private val mCallback3: app.ui.listener.ClickListener
    private val mCallback4: app.ui.listener.ClickListener
    private val mCallback1: app.ui.listener.ClickListener

    /**
     * Clears the tags on the views that were located through tags, then creates the callbacks, and
     * only after that calls invalidateAll. executeBindings attaches the callbacks on the 0x4000
     * pass, so they must already exist when the first rebind runs.
     */
    init {
        this.ivFavTooltip.setTag(null)
        this.layout1.setTag(null)
        this.layout2.setTag(null)
        this.layout3.setTag(null)
        this.layout4.setTag(null)
        this.llFavContainer.setTag(null)
        this.llMatchHeader.setTag(null)
        this.llMatchListContainer.setTag(null)
        this.llRecentHeader.setTag(null)
        this.recentOffIcon.setTag(null)
        // Slot 0 is not passed to the superclass and is not kept in a field; its tag is cleared
        // here and nothing else is done with it.
        val scrollView = bindings[0] as android.widget.ScrollView
        scrollView.setTag(null)
        this.rvAutoKeyword.setTag(null)
        this.rvMatchedKeyword.setTag(null)
        this.rvRecentKeyword.setTag(null)
        this.tv1.setTag(null)
        setRootTag(root)
        // The numbers given here are the sourceId values handled in onClick, so the two must stay
        // in step.
        mCallback2 = app.ui.listener.ClickListener(this, 2)
        mCallback3 = app.ui.listener.ClickListener(this, 3)
        mCallback4 = app.ui.listener.ClickListener(this, 4)
        mCallback1 = app.ui.listener.ClickListener(this, 1)
        // Sets the mask to exactly 0x4000 and requests the first binding pass. Every mask tested
        // in executeBindings includes 0x4000, so that first pass refreshes every view.
        invalidateAll()
    }

    /**
     * Builds the 26-slot bindings array from the root view with mapBindings, using the empty
     * sIncludes and the ID-to-slot table sViewsWithIds, and then hands off to the private
     * constructor.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: android.view.View) : this(bindingComponent, root, l5.ViewDataBindingAdapter.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds))

    /**
     * Runs on a rebind request. It takes a snapshot of the dirty bits, reads only the view-model
     * values whose masks match, re-registers those observables, and then applies each value to its
     * views under the same mask.
     */
    protected override fun executeBindings() {
        val dirtyFlags: Long
        // The mask is copied and zeroed while holding the lock, so any change that arrives while
        // the views are being updated sets a fresh bit for the next pass instead of being lost or
        // cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0.toLong()
        }
        // Every local starts as false or null. If viewModel is null, each active block therefore
        // registers null and passes false or null on to the views.
        var viewModelKeyboardVisibleLiveDataGetValue: Boolean = false
        var viewModelKeyboardVisibleLiveData: androidx.lifecycle.MutableLiveData<Boolean>? = null
        var viewModelSectionTwoVisibleBoolean: Boolean = false
        var viewModelSectionTwoVisible: androidx.databinding.ObservableField<Boolean>? = null
        var viewModelSectionThreeVisibleBoolean: Boolean = false
        var viewModelSectionThreeVisible: androidx.databinding.ObservableField<Boolean>? = null
        var viewModelRecentKeywordsLiveDataGetValue: List<search.keyword.AdvancedKeyword>? = null
        var viewModelRecentKeywordsLiveData: androidx.lifecycle.MutableLiveData<List<search.keyword.AdvancedKeyword>>? = null
        var viewModelSectionOneVisibleBoolean: Boolean = false
        var viewModelSectionOneVisible: androidx.databinding.ObservableField<Boolean>? = null
        var viewModelAbtiBannerVisibleGetValue: Boolean = false
        var viewModelAbtiBannerVisible: androidx.lifecycle.MutableLiveData<Boolean>? = null
        var viewModelIsRecentEmptyBoolean: Boolean = false
        var viewModelIsRecentEmpty: androidx.databinding.ObservableField<Boolean>? = null
        var viewModelAutoCompleteController: app.keyword.ui.FavoriteKeywordAdapter? = null
        var viewModelRelatedKeywordController: app.keyword.ui.RelatedKeywordController? = null
        var viewModelSearchResultController: app.keyword.ui.MatchKeywordAdapter? = null
        var viewModelIsHistoryEnabledGetValue: Boolean = false
        var viewModelIsHistoryEnabled: androidx.lifecycle.MutableLiveData<Boolean>? = null
        var viewModelMatchResultVisibleBoolean: Boolean = false
        var viewModelMatchResultVisible: androidx.databinding.ObservableField<Boolean>? = null
        var viewModelSearchEventGetValue: search.keyword.KeywordBannerInfo? = null
        var viewModelSearchEvent: androidx.databinding.ObservableField<search.keyword.KeywordBannerInfo>? = null
        var descriptionGetValue: String? = null
        var backgroundGetValue: String? = null
        var imageGetValue: String? = null
        var viewModelAutoCompleteKeywords: androidx.databinding.ObservableField<java.util.ArrayList<String>>? = null
        var viewModelAutoCompleteKeywordsGetValue: java.util.ArrayList<String>? = null
        var viewModelIsKeywordLoadingBoolean: Boolean = false
        var viewModelIsKeywordLoading: androidx.databinding.ObservableField<Boolean>? = null
        var viewModelHistoryKeywordsGetValue: java.util.ArrayList<String>? = null
        var viewModelHistoryKeywords: androidx.databinding.ObservableField<java.util.ArrayList<String>>? = null

        // The view model is read once into a local so the whole pass works against one instance,
        // even if setViewModel runs at the same time.
        var viewModel: app.code.viewmodel.SearchHomeViewModel? = viewModel
        // 0x7fff covers bits 0x1 to 0x4000, so this skips all the reads when only bits outside
        // that range are set.
        if ((dirtyFlags and 0x7fffL) != 0L) {

                // Each mask is the value's own bit plus 0x2000 plus 0x4000. For example, if only
                // keyboardVisibleLiveData changed, the mask is 0x1, and 0x1 and 0x6001 is nonzero,
                // so this block runs while the sectionTwoVisible block (0x6002) is skipped.
                if ((dirtyFlags and 0x6001L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.keyboardVisibleLiveData
                        viewModelKeyboardVisibleLiveData = viewModel.keyboardVisibleLiveData
                    }
                    // Registration id 0 matches case 0 in onFieldChange and bit 0x1.
                    // Re-registering after a view-model swap moves the observer from the old
                    // LiveData to the new one.
                    updateLiveDataRegistration(0, viewModelKeyboardVisibleLiveData)


                    viewModelKeyboardVisibleLiveDataGetValue = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelKeyboardVisibleLiveData != null) viewModelKeyboardVisibleLiveData.value else null)
                }
                if ((dirtyFlags and 0x6002L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.sectionTwoVisible
                        viewModelSectionTwoVisible = viewModel.sectionTwoVisible
                    }
                    updateRegistration(1, viewModelSectionTwoVisible)


                    viewModelSectionTwoVisibleBoolean = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelSectionTwoVisible != null) viewModelSectionTwoVisible.get() else null)
                    // The stored value is negated, so llMatchHeader receives true when
                    // sectionTwoVisible holds false. Sections one and three and isRecentEmpty are
                    // inverted the same way.
                    viewModelSectionTwoVisibleBoolean = !viewModelSectionTwoVisibleBoolean
                }
                if ((dirtyFlags and 0x6004L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.sectionThreeVisible
                        viewModelSectionThreeVisible = viewModel.sectionThreeVisible
                    }
                    updateRegistration(2, viewModelSectionThreeVisible)


                    viewModelSectionThreeVisibleBoolean = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelSectionThreeVisible != null) viewModelSectionThreeVisible.get() else null)
                    viewModelSectionThreeVisibleBoolean = !viewModelSectionThreeVisibleBoolean
                }
                if ((dirtyFlags and 0x6008L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.recentKeywordsLiveData
                        viewModelRecentKeywordsLiveData = viewModel.recentKeywordsLiveData
                    }
                    updateLiveDataRegistration(3, viewModelRecentKeywordsLiveData)


                    // The list is not unboxed, so a null LiveData or a null value reaches setItems
                    // on rvRecentKeyword as null.
                    if (viewModelRecentKeywordsLiveData != null) {
                        // read viewModel.recentKeywordsLiveData.value
                        viewModelRecentKeywordsLiveDataGetValue = viewModelRecentKeywordsLiveData.value
                    }
                }
                if ((dirtyFlags and 0x6010L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.sectionOneVisible
                        viewModelSectionOneVisible = viewModel.sectionOneVisible
                    }
                    updateRegistration(4, viewModelSectionOneVisible)


                    viewModelSectionOneVisibleBoolean = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelSectionOneVisible != null) viewModelSectionOneVisible.get() else null)
                    viewModelSectionOneVisibleBoolean = !viewModelSectionOneVisibleBoolean
                }
                if ((dirtyFlags and 0x6020L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.abtiBannerVisible
                        viewModelAbtiBannerVisible = viewModel.abtiBannerVisible
                    }
                    updateLiveDataRegistration(5, viewModelAbtiBannerVisible)


                    viewModelAbtiBannerVisibleGetValue = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelAbtiBannerVisible != null) viewModelAbtiBannerVisible.value else null)
                }
                if ((dirtyFlags and 0x6040L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.isRecentEmpty
                        viewModelIsRecentEmpty = viewModel.isRecentEmpty
                    }
                    updateRegistration(6, viewModelIsRecentEmpty)


                    viewModelIsRecentEmptyBoolean = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelIsRecentEmpty != null) viewModelIsRecentEmpty.get() else null)
                    viewModelIsRecentEmptyBoolean = !viewModelIsRecentEmptyBoolean
                }
                // The three controllers have no registration and no bit of their own. They are
                // re-read only when the view model is replaced (0x2000) or on a full rebind
                // (0x4000).
                if ((dirtyFlags and 0x6000L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.autoCompleteController
                        viewModelAutoCompleteController = viewModel.autoCompleteController
                        // read viewModel.relatedKeywordController
                        viewModelRelatedKeywordController = viewModel.relatedKeywordController
                        // read viewModel.searchResultController
                        viewModelSearchResultController = viewModel.searchResultController
                    }
                }
                if ((dirtyFlags and 0x6080L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.isHistoryEnabled
                        viewModelIsHistoryEnabled = viewModel.isHistoryEnabled
                    }
                    updateLiveDataRegistration(7, viewModelIsHistoryEnabled)


                    viewModelIsHistoryEnabledGetValue = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelIsHistoryEnabled != null) viewModelIsHistoryEnabled.value else null)
                }
                if ((dirtyFlags and 0x6100L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.matchResultVisible
                        viewModelMatchResultVisible = viewModel.matchResultVisible
                    }
                    updateRegistration(8, viewModelMatchResultVisible)


                    // Unlike the section flags, matchResultVisible is used as it is, without
                    // negation, for tv1's visibility.
                    viewModelMatchResultVisibleBoolean = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelMatchResultVisible != null) viewModelMatchResultVisible.get() else null)
                }
                if ((dirtyFlags and 0x6200L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.searchEvent
                        viewModelSearchEvent = viewModel.searchEvent
                    }
                    updateRegistration(9, viewModelSearchEvent)


                    if (viewModelSearchEvent != null) {
                        // read viewModel.searchEvent.get()
                        viewModelSearchEventGetValue = viewModelSearchEvent.get()
                    }


                    // The banner's description, background and image are read only when the field
                    // holds a banner. Otherwise all three stay null and are passed as null to the
                    // banner views below.
                    if (viewModelSearchEventGetValue != null) {
                        // read viewModel.searchEvent.get().description
                        descriptionGetValue = viewModelSearchEventGetValue.desct
                        // read viewModel.searchEvent.get().background
                        backgroundGetValue = viewModelSearchEventGetValue.bg
                        // read viewModel.searchEvent.get().image
                        imageGetValue = viewModelSearchEventGetValue.img
                    }
                }
                if ((dirtyFlags and 0x6400L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.autoCompleteKeywords
                        viewModelAutoCompleteKeywords = viewModel.autoCompleteKeywords
                    }
                    updateRegistration(10, viewModelAutoCompleteKeywords)


                    if (viewModelAutoCompleteKeywords != null) {
                        // read viewModel.autoCompleteKeywords.get()
                        viewModelAutoCompleteKeywordsGetValue = viewModelAutoCompleteKeywords.get()
                    }
                }
                if ((dirtyFlags and 0x6800L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.isKeywordLoading
                        viewModelIsKeywordLoading = viewModel.isKeywordLoading
                    }
                    updateRegistration(11, viewModelIsKeywordLoading)


                    viewModelIsKeywordLoadingBoolean = l5.ViewDataBindingAdapter.safeUnbox(if (viewModelIsKeywordLoading != null) viewModelIsKeywordLoading.get() else null)
                }
                // The history keywords use bit 0x1000, so with 0x2000 and 0x4000 the mask is
                // 0x7000.
                if ((dirtyFlags and 0x7000L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.historyKeywords
                        viewModelHistoryKeywords = viewModel.historyKeywords
                    }
                    updateRegistration(12, viewModelHistoryKeywords)


                    if (viewModelHistoryKeywords != null) {
                        // read viewModel.historyKeywords.get()
                        viewModelHistoryKeywordsGetValue = viewModelHistoryKeywords.get()
                    }
                }
            }
        // Listeners are attached only on a full rebind. Replacing the view model does not reattach
        // them, and none is needed, because onClick reads viewModel when the click happens.
        if ((dirtyFlags and 0x4000L) != 0L) {

            this.ivFavTooltip.setOnClickListener(mCallback4)
            this.layout1.setOnClickListener(mCallback3)
            this.layout2.setOnClickListener(mCallback1)
            this.llFavContainer.setOnClickListener(mCallback2)
        }
        // Every apply block tests the same mask as the read block that filled its local, so a view
        // is touched only when its value was just re-read.
        if ((dirtyFlags and 0x6020L) != 0L) {

            app.binding.setVisibleFlag(this.layout1, viewModelAbtiBannerVisibleGetValue)
        }
        if ((dirtyFlags and 0x6080L) != 0L) {

            app.binding.setVisibleFlag(this.layout3, viewModelIsHistoryEnabledGetValue)
        }
        if ((dirtyFlags and 0x6001L) != 0L) {

            app.binding.setVisibleFlag(this.layout4, viewModelKeyboardVisibleLiveDataGetValue)
        }
        if ((dirtyFlags and 0x6004L) != 0L) {

            app.binding.setVisibleFlag(this.llFavContainer, viewModelSectionThreeVisibleBoolean)
        }
        if ((dirtyFlags and 0x6002L) != 0L) {

            app.binding.setVisibleFlag(this.llMatchHeader, viewModelSectionTwoVisibleBoolean)
        }
        if ((dirtyFlags and 0x6010L) != 0L) {

            app.binding.setVisibleFlag(this.llMatchListContainer, viewModelSectionOneVisibleBoolean)
        }
        if ((dirtyFlags and 0x6040L) != 0L) {

            app.binding.setVisibleFlag(this.llRecentHeader, viewModelIsRecentEmptyBoolean)
        }
        // The banner sets the background and image of recentOffIcon and the text and background of
        // tv1, all from the same snapshot of searchEvent.
        if ((dirtyFlags and 0x6200L) != 0L) {

            app.keyword.ui.KeywordViewBinder.setBackgroundColorSafely(this.recentOffIcon, backgroundGetValue)
            app.ui.text.ViewUtils2.loadImage(this.recentOffIcon, imageGetValue)
            // tv1 receives the description twice, first through the plain setText adapter and then
            // through setDecodedText, which runs last.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, descriptionGetValue)
            app.keyword.ui.KeywordViewBinder.setBackgroundColorSafely(this.tv1, backgroundGetValue)
            app.keyword.ui.KeywordViewBinder.setDecodedText(this.tv1, descriptionGetValue)
        }
        if ((dirtyFlags and 0x6800L) != 0L) {

            // recentOffIcon takes its look from the banner (0x200) but its visibility from
            // isKeywordLoading (0x800), so each part updates on its own.
            app.binding.setVisibleFlag(this.recentOffIcon, viewModelIsKeywordLoadingBoolean)
        }
        if ((dirtyFlags and 0x6400L) != 0L) {

            // On a full pass this sets rvAutoKeyword's items before its adapter is set up below.
            // The other two lists get their adapters first and their items afterward.
            app.binding.setItems(this.rvAutoKeyword, viewModelAutoCompleteKeywordsGetValue)
        }
        if ((dirtyFlags and 0x6000L) != 0L) {

            app.binding.setupAdapter(this.rvAutoKeyword, viewModelAutoCompleteController)
            app.binding.setupAdapter(this.rvMatchedKeyword, viewModelSearchResultController)
            app.binding.setupAdapter(this.rvRecentKeyword, viewModelRelatedKeywordController)
        }
        if ((dirtyFlags and 0x7000L) != 0L) {

            // rvMatchedKeyword is fed from historyKeywords and uses the searchResultController
            // adapter set above.
            app.binding.setItems(this.rvMatchedKeyword, viewModelHistoryKeywordsGetValue)
        }
        if ((dirtyFlags and 0x6008L) != 0L) {

            app.binding.setItems(this.rvRecentKeyword, viewModelRecentKeywordsLiveDataGetValue)
        }
        if ((dirtyFlags and 0x6100L) != 0L) {

            app.binding.setVisibleFlag(this.tv1, viewModelMatchResultVisibleBoolean)
        }
    }

    /**
     * Any set bit counts as pending, including the 0x2000 that setViewModel leaves until the next
     * pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0.toLong()
        }
    }

    /**
     * This replaces the mask instead of adding to it. Any bits already pending are dropped, but
     * nothing is lost, because 0x4000 alone passes every block's mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L
        }
        requestRebind()
    }

    /**
     * localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. Each case casts the object back to the type registered under that id.
     * Unknown ids return false, which means no change was recorded.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelKeyboardVisibleLiveData((`object` as androidx.lifecycle.MutableLiveData<Boolean>?), fieldId)
            }
            1 -> {
                return onChangeViewModelSectionTwoVisible((`object` as androidx.databinding.ObservableField<Boolean>?), fieldId)
            }
            2 -> {
                return onChangeViewModelSectionThreeVisible((`object` as androidx.databinding.ObservableField<Boolean>?), fieldId)
            }
            3 -> {
                return onChangeViewModelRecentKeywordsLiveData((`object` as androidx.lifecycle.MutableLiveData<MutableList<search.keyword.AdvancedKeyword>>?), fieldId)
            }
            4 -> {
                return onChangeViewModelSectionOneVisible((`object` as androidx.databinding.ObservableField<Boolean>?), fieldId)
            }
            5 -> {
                return onChangeViewModelAbtiBannerVisible((`object` as androidx.lifecycle.LiveData<Boolean>?), fieldId)
            }
            6 -> {
                return onChangeViewModelIsRecentEmpty((`object` as androidx.databinding.ObservableField<Boolean>?), fieldId)
            }
            7 -> {
                return onChangeViewModelIsHistoryEnabled((`object` as androidx.lifecycle.MutableLiveData<Boolean>?), fieldId)
            }
            8 -> {
                return onChangeViewModelMatchResultVisible((`object` as androidx.databinding.ObservableField<Boolean>?), fieldId)
            }
            9 -> {
                return onChangeViewModelSearchEvent((`object` as androidx.databinding.ObservableField<search.keyword.KeywordBannerInfo>?), fieldId)
            }
            10 -> {
                return onChangeViewModelAutoCompleteKeywords((`object` as androidx.databinding.ObservableField<java.util.ArrayList<String>>?), fieldId)
            }
            11 -> {
                return onChangeViewModelIsKeywordLoading((`object` as androidx.databinding.ObservableField<Boolean>?), fieldId)
            }
            12 -> {
                return onChangeViewModelHistoryKeywords((`object` as androidx.databinding.ObservableField<java.util.ArrayList<String>>?), fieldId)
            }
        }
        return false
    }

    /**
     * A change sets a bit only when fieldId equals BR._all; any other fieldId returns false and
     * leaves the mask unchanged. The handlers below follow the same pattern with their own bit.
     * This one sets bit 0x1, which drives layout4's visibility.
     */
    private fun onChangeViewModelKeyboardVisibleLiveData(ViewModelKeyboardVisibleLiveData: androidx.lifecycle.MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 drives llMatchHeader's visibility.
     */
    private fun onChangeViewModelSectionTwoVisible(ViewModelSectionTwoVisible: androidx.databinding.ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 drives llFavContainer's visibility.
     */
    private fun onChangeViewModelSectionThreeVisible(ViewModelSectionThreeVisible: androidx.databinding.ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 refreshes the items in rvRecentKeyword.
     */
    private fun onChangeViewModelRecentKeywordsLiveData(ViewModelRecentKeywordsLiveData: androidx.lifecycle.MutableLiveData<MutableList<search.keyword.AdvancedKeyword>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x10 drives llMatchListContainer's visibility.
     */
    private fun onChangeViewModelSectionOneVisible(ViewModelSectionOneVisible: androidx.databinding.ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x20 drives layout1's visibility. It is set when the click with id 4 writes false to
     * abtiBannerVisible.
     */
    private fun onChangeViewModelAbtiBannerVisible(ViewModelAbtiBannerVisible: androidx.lifecycle.LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 drives llRecentHeader's visibility.
     */
    private fun onChangeViewModelIsRecentEmpty(ViewModelIsRecentEmpty: androidx.databinding.ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x80 drives layout3's visibility.
     */
    private fun onChangeViewModelIsHistoryEnabled(ViewModelIsHistoryEnabled: androidx.lifecycle.MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x100 drives tv1's visibility.
     */
    private fun onChangeViewModelMatchResultVisible(ViewModelMatchResultVisible: androidx.databinding.ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x200 refreshes all the banner content on recentOffIcon and tv1.
     */
    private fun onChangeViewModelSearchEvent(ViewModelSearchEvent: androidx.databinding.ObservableField<search.keyword.KeywordBannerInfo>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x400 refreshes the items in rvAutoKeyword.
     */
    private fun onChangeViewModelAutoCompleteKeywords(ViewModelAutoCompleteKeywords: androidx.databinding.ObservableField<java.util.ArrayList<String>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x800 drives recentOffIcon's visibility.
     */
    private fun onChangeViewModelIsKeywordLoading(ViewModelIsKeywordLoading: androidx.databinding.ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x1000 refreshes the items in rvMatchedKeyword.
     */
    private fun onChangeViewModelHistoryKeywords(ViewModelHistoryKeywords: androidx.databinding.ObservableField<java.util.ArrayList<String>>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 61 is accepted, and it is cast to the view-model type. Any other id returns
     * false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (61 == variableId) {
            setViewModel(variable as app.code.viewmodel.SearchHomeViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the new view model, marks bit 0x2000 so that every block re-reads its values and
     * re-registers on the next pass, and then requests that pass.
     */
    public override fun setViewModel(ViewModel: app.code.viewmodel.SearchHomeViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        // Uses the same id 61 that setVariable accepts.
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    /**
     * sourceId is the id given to each ClickListener in init. Ids 1 and 3 (layout2 and layout1)
     * both call onViewClicked with the clicked view.
     */
    override fun onClick(sourceId: Int, callbackArg_0: android.view.View) {
        when(sourceId) {
        1 -> {
            // viewModel
            val ViewModel = viewModel
         
            if (ViewModel != null) {
                ViewModel.onViewClicked(callbackArg_0)
            }
        }
        2 -> {
            // viewModel
            val ViewModel = viewModel
         
            if (ViewModel != null) {
                // open the banner shown in the search event, if any
                val banner = ViewModel.searchEvent.get()
                // With no banner in searchEvent, the click does nothing.
                if (banner != null) {
                    // The banner's keyword is searched with the banner number after "suitbnnr=",
                    // then the keyboard is closed.
                    ViewModel.currentKeyword.set(banner.kwrd)
                    ViewModel.performSearch(banner.kwrd, "suitbnnr=" + banner.no)
                    ViewModel.uiEventLiveData.value = ConsumableEvent(app.code.viewmodel.SearchHomeViewModel.SearchHomeEvent.HideKeyboard(true))
                }
            }
        }
        3 -> {
            // viewModel
            val ViewModel = viewModel
         
            if (ViewModel != null) {
                ViewModel.onViewClicked(callbackArg_0)
            }
        }
        4 -> {
            // viewModel
            val ViewModel = viewModel
         
            if (ViewModel != null) {
                // hide the ABTI banner and remember when it was dismissed
                ViewModel.abtiBannerVisible.value = false
                val date = Date(System.currentTimeMillis())
                val context: Context = ViewModel.getContext()
                // The time is stored as a string in the pattern yyyy-MM-dd HH:mm:ss, formatted
                // with the device's default locale. apply() writes it to preferences without
                // waiting for the result.
                val editor = PrefsHelper.getPreferences(context).edit()
                editor.putString("ABTI_BANNER_OFF_DATE", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date))
                editor.apply()
            }
        }
        }
    }

    companion object {
        @JvmStatic
        private val sIncludes: l5.ViewDataBindingAdapter.IncludedLayouts? = null
        @JvmStatic
        private val sViewsWithIds: android.util.SparseIntArray? = android.util.SparseIntArray().apply {
            put(R.id.tvRecentTitle, 15)
            put(R.id.llMatchTitle, 16)
            put(R.id.tvMatchTitle, 17)
            put(R.id.ivMatchTooltip, 18)
            put(R.id.tv_tooltip_match_keyword, 19)
            put(R.id.fenvovoBizBoard, 20)
            put(R.id.llFavTitle, 21)
            put(R.id.tvFavTitle, 22)
            put(R.id.ivFavTooltip, 23)
            put(R.id.ivABTIBanner, 24)
            put(R.id.tv_tooltip_favorite_keyword, 25)
        }
    }
}
