/*
 * Keeps a list-and-search screen's views in step with a CodeSelectViewModel held in mListModel.
 * The model's LiveData fields are registered under local ids 0 to 15. A change to one of them sets
 * one bit in mDirtyFlags through onFieldChange. executeBindings then re-reads and re-applies only
 * the views tied to the set bits. Setting the model or calling invalidateAll sets a bit that every
 * block tests, so every view is refreshed. In the other direction, typing in searchEdit is pushed
 * back into the model by keywordListener, and view clicks come back through onClick as numbered
 * ClickListener callbacks.
 */
package app.ui.binding

import adapters.CheckedBindingAdapter
import adapters.TextBindingAdapter
import adapters.ViewBindingAdapter
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import binding.BindingUtil
import androidx.databinding.DataBindingComponent
import binding.ObservableCallback
import com.tellania.app.R
import app.keyword.ui.SearchConditionAdapter
import app.keyword.ui.ViewBindingUtils
import app.ui.listener.ClickListener
import app.audience.SelectableItem
import app.translate.TranslatedTextViews
import app.code.viewmodel.CodeSelectViewModel
import app.binding.applyCount
import app.binding.setAdapter
import app.binding.setCountText
import app.binding.setItems
import app.binding.setSelectedIndex

/**
 * The superclass receives its views from the bindings array filled by mapBindings, each picked by
 * a fixed slot index, while slot 0 is the root ConstraintLayout. Implementing
 * ClickListener.ClickHandler lets each ClickListener created in init route its click back to
 * onClick with its own numeric source id.
 */
class ConditionSearchBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: android.view.View,
    bindings: Array<Any?>
) : ListScreenBinding(
    bindingComponent,
    root,
    bindings[26] as androidx.appcompat.widget.AppCompatTextView,
    bindings[24] as androidx.constraintlayout.widget.ConstraintLayout,
    bindings[27] as androidx.appcompat.widget.AppCompatTextView,
    bindings[12] as android.widget.FrameLayout,
    bindings[20] as androidx.recyclerview.widget.RecyclerView,
    bindings[23] as android.widget.CheckBox,
    bindings[7] as androidx.appcompat.widget.AppCompatImageView,
    bindings[6] as androidx.appcompat.widget.AppCompatEditText,
    bindings[3] as androidx.appcompat.widget.AppCompatImageView,
    bindings[8] as androidx.appcompat.widget.AppCompatImageView,
    bindings[29] as androidx.recyclerview.widget.RecyclerView,
    bindings[35] as android.widget.FrameLayout,
    bindings[38] as android.widget.FrameLayout,
    bindings[39] as android.widget.FrameLayout,
    bindings[5] as androidx.constraintlayout.widget.ConstraintLayout,
    bindings[28] as android.widget.FrameLayout,
    bindings[1] as androidx.constraintlayout.widget.ConstraintLayout,
    bindings[21] as android.view.View,
    bindings[22] as android.widget.FrameLayout,
    bindings[25] as android.view.View,
    bindings[9] as android.view.View,
    bindings[4] as android.view.View,
    bindings[15] as android.widget.FrameLayout,
    bindings[16] as androidx.constraintlayout.widget.ConstraintLayout,
    bindings[30] as androidx.appcompat.widget.LinearLayoutCompat,
    bindings[33] as androidx.core.widget.ContentLoadingProgressBar,
    bindings[13] as androidx.appcompat.widget.SwitchCompat,
    bindings[11] as androidx.appcompat.widget.AppCompatTextView,
    bindings[31] as androidx.appcompat.widget.AppCompatTextView,
    bindings[32] as androidx.appcompat.widget.AppCompatTextView,
    bindings[19] as androidx.appcompat.widget.AppCompatTextView,
    bindings[18] as androidx.appcompat.widget.AppCompatTextView,
    bindings[17] as androidx.appcompat.widget.AppCompatTextView,
    bindings[2] as androidx.appcompat.widget.AppCompatTextView,
    bindings[10] as LinearLayout,
    bindings[14] as android.view.View
), ClickListener.ClickHandler {
    // Inverse Binding Event Handlers
    val keywordListener: ObservableCallback = object : ObservableCallback() {
        // Runs when searchEdit's text changes. The watcher that calls it is attached in the
        // full-rebind block of executeBindings. It reads the current text through
        // TextBindingAdapter.getTextString and writes it into listModel.deleteTextLive. That
        // LiveData is also registered under local id 9, so the write sets dirty bit 0x200, and the
        // next executeBindings pushes the same value back into searchEdit through
        // TextBindingAdapter.setText.
        override fun onChange() {
            // localize variables for thread safety
            // keyword
            val keyword: String? = TextBindingAdapter.getTextString(this@ConditionSearchBindingImpl.searchEdit)
            // listModel
            val listModel: CodeSelectViewModel? = this@ConditionSearchBindingImpl.mListModel
            // With no model set yet, the typed text is simply dropped. The field is read into a
            // local once, so a model swapped in mid-call is not half-used.
            if (listModel != null) {
                // listModel.deleteTextLive
                val listModelSchoolNameLive = listModel.deleteTextLive
                // A model whose deleteTextLive is null also drops the edit, without throwing.
                if (listModelSchoolNameLive != null) {
                    listModelSchoolNameLive.value = keyword
                }
            }
        }
    }

    // Bits 0x1..0x8000 mark the live data fields, 0x10000 the model and 0x20000 a full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    // Handler Objects
    val callback7: ClickListener
    // Each handler is a ClickListener created in init with a distinct source id from 1 to 7. The
    // id is what onClick switches on. In executeBindings, 1 goes to searchIcon, 2 to clearImage, 3
    // to contentFrame, 4 to resetButton, 5 to selectedCountView, 6 to titleText and 7 to backText.
    val callback1: ClickListener
    val callback2: ClickListener
    val callback6: ClickListener
    val callback3: ClickListener
    val callback5: ClickListener
    val callback4: ClickListener

    // Instantiate a ViewDataBinding class.
    constructor(bindingComponent: DataBindingComponent?, root: android.view.View) : this(
        bindingComponent,
        root,
        BindingUtil.mapBindings(bindingComponent, root, 40, null, sViewsWithIds)
    ) {
    }

    // Clears the tag of each mapped view and tags the root with this binding before anything is
    // bound. The callbacks must be assigned here, ahead of invalidateAll, because the first full
    // pass of executeBindings attaches them to views.
    init {
        this.titleText.tag = null
        this.toolbarLayout.tag = null
        this.backText.tag = null
        this.contentFrame.tag = null
        this.itemList.tag = null
        this.selectAllCheckBox.tag = null
        this.clearImage.tag = null
        this.searchEdit.tag = null
        this.searchIcon.tag = null
        this.filterIcon.tag = null
        this.filterList.tag = null
        this.tab1Container.tag = null
        this.areaContainer.tag = null
        this.hintContainer.tag = null
        this.emptyView.tag = null
        this.selectedCountView.tag = null
        this.selectionModeView.tag = null
        this.countContainer.tag = null
        this.selectionModeBar.tag = null
        this.selectedCountBadge.tag = null
        this.tab3Container.tag = null
        this.listBackground.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.filterContainer.tag = null
        this.loadingCheckBox.tag = null
        this.partBarText.tag = null
        this.areaSpotNoneText1.tag = null
        this.areaSpotNoneText2.tag = null
        this.resetButton.tag = null
        this.selectedCountText.tag = null
        this.resultCountText.tag = null
        this.hintText.tag = null
        this.filterLayout.tag = null
        this.filterBottomBar.tag = null
        setRootTag(root)
        // Listeners
        callback7 = ClickListener(this, 7)
        // Source ids must stay unique and match the when branches in onClick; a reused id would
        // make two views share one branch.
        callback1 = ClickListener(this, 1)
        callback2 = ClickListener(this, 2)
        callback6 = ClickListener(this, 6)
        callback3 = ClickListener(this, 3)
        callback5 = ClickListener(this, 5)
        callback4 = ClickListener(this, 4)
        // Replaces the initial all-ones value of mDirtyFlags with the full-rebind bit 0x20000 and
        // schedules the first executeBindings.
        invalidateAll()
    }

    // All seven branches do the same thing: they forward the clicked view to
    // listModel.onViewClicked. The model therefore has to tell the sources apart by the view it
    // receives, not by sourceId. An id outside 1 to 7 falls through and does nothing.
    override fun onClick(sourceId: Int, callbackArg: android.view.View) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                // listModel
                val listModel: CodeSelectViewModel? = this.mListModel
                // listModel != null
                val listModelJavaLangObjectNull: Boolean = listModel != null
                // A click that arrives before setVariable has supplied a model is ignored rather
                // than failing.
                if (listModelJavaLangObjectNull) {
                    listModel!!.onViewClicked(callbackArg)
                }
                return
            }
            2 -> {
                // localize variables for thread safety
                // listModel
                val listModel: CodeSelectViewModel? = this.mListModel
                // listModel != null
                val listModelJavaLangObjectNull: Boolean = listModel != null
                if (listModelJavaLangObjectNull) {
                    listModel!!.onViewClicked(callbackArg)
                }
                return
            }
            3 -> {
                // localize variables for thread safety
                // listModel
                val listModel: CodeSelectViewModel? = this.mListModel
                // listModel != null
                val listModelJavaLangObjectNull: Boolean = listModel != null
                if (listModelJavaLangObjectNull) {
                    listModel!!.onViewClicked(callbackArg)
                }
                return
            }
            4 -> {
                // localize variables for thread safety
                // listModel
                val listModel: CodeSelectViewModel? = this.mListModel
                // listModel != null
                val listModelJavaLangObjectNull: Boolean = listModel != null
                if (listModelJavaLangObjectNull) {
                    listModel!!.onViewClicked(callbackArg)
                }
                return
            }
            5 -> {
                // localize variables for thread safety
                // listModel
                val listModel: CodeSelectViewModel? = this.mListModel
                // listModel != null
                val listModelJavaLangObjectNull: Boolean = listModel != null
                if (listModelJavaLangObjectNull) {
                    listModel!!.onViewClicked(callbackArg)
                }
                return
            }
            6 -> {
                // localize variables for thread safety
                // listModel
                val listModel: CodeSelectViewModel? = this.mListModel
                // listModel != null
                val listModelJavaLangObjectNull: Boolean = listModel != null
                if (listModelJavaLangObjectNull) {
                    listModel!!.onViewClicked(callbackArg)
                }
                return
            }
            7 -> {
                // localize variables for thread safety
                // listModel
                val listModel: CodeSelectViewModel? = this.mListModel
                // listModel != null
                val listModelJavaLangObjectNull: Boolean = listModel != null
                if (listModelJavaLangObjectNull) {
                    listModel!!.onViewClicked(callbackArg)
                }
                return
            }
        }
    }

    // Applies pending changes in three stages: it takes and clears the dirty bits, reads only the
    // model values whose bits are set into locals, and then writes those locals into views. Each
    // read block and its matching write block test the same mask, so a value is never applied
    // without having been read in the same pass.
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking the flags and zeroing them under the same lock means a LiveData change that
        // arrives while views are being updated sets a fresh bit. That change is then handled by a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val listModel: CodeSelectViewModel? = this.mListModel
        // These defaults are what the views receive when the model, or one of its LiveData fields,
        // is null. For example, a null model leaves selectionMode at 0, so tab1Container gets the
        // bg_gray_50 color and visibility values stay 0.
        var backgroundColor = 0
        var emptyViewVisibility = 0
        var codeAdapter: SearchConditionAdapter? = null
        var codeListValue: ArrayList<SelectableItem>? = null
        var isNotEmptyValue = false
        var subCodeAdapter: SearchConditionAdapter? = null
        var tab3Visibility = 0
        var countVisibility = 0
        var selectedCountValue = 0
        var isEditingValue = false
        var selectedCountLiveValue = 0
        var selectedIndexValue = 0
        var titleValue: String? = null
        var tab1Visibility = 0
        var selectionMode = 0
        var allCodesValue: ArrayList<SelectableItem>? = null
        var headerVisibleValue = false
        var allSelectedIndexValue = 0
        var schoolNameValue: String? = null
        var hintValue: String? = null
        var tab2Visibility = 0
        // 0x3ffff covers the 16 field bits plus the model bit 0x10000 and the rebind bit 0x20000.
        // Bits above that are only ever ORed into this local copy.
        if (dirtyFlags and 0x3ffffL != 0L) {
            // Every mask below is one field bit ORed with 0x30000, so setting the model or a full
            // rebind refreshes every field. For example, a lone hintLive change gives 0x8000,
            // which matches only the 0x38000 block.
            if (dirtyFlags and 0x30001L != 0L) {
                // listModel.selectedCount
                val listModelSelectedCount = listModel?.selectedCount
                // Re-registering on every model change moves the observer from the old model's
                // LiveData to the new one under the same local id. A null LiveData leaves nothing
                // observed for id 0.
                updateLiveDataRegistration(0, listModelSelectedCount)
                selectedCountValue = BindingUtil.safeUnboxInt(listModelSelectedCount?.value)
            }
            // codeAdapter, selectionMode and subCodeAdapter are plain model properties with no
            // LiveData. They are only re-read when the model is replaced or on a full rebind,
            // never on a field change.
            if (dirtyFlags and 0x30000L != 0L) {
                if (listModel != null) {
                    codeAdapter = listModel.codeAdapter
                    selectionMode = listModel.selectionMode
                    subCodeAdapter = listModel.subCodeAdapter
                }
                // selection mode 10 uses a white background
                val isWhiteBackground: Boolean = selectionMode == 10
                dirtyFlags = dirtyFlags or (if (isWhiteBackground) 0x8000000L else 0x4000000L)
                if (isWhiteBackground) {
                    // The color resource is resolved through tab1Container, so the view supplies
                    // the context used to look it up.
                    backgroundColor = BindingUtil.getColorFromResource(R.color.white, this.tab1Container)
                } else {
                    backgroundColor = BindingUtil.getColorFromResource(R.color.bg_gray_50, this.tab1Container)
                }
            }
            if (dirtyFlags and 0x30002L != 0L) {
                // listModel.tab1Selected
                val listModelTab1Selected = listModel?.isTab1Selected
                // tab1Selected only drives areaContainer: true gives visibility 0 and false gives
                // 8, applied by the 0x30002 block near the end.
                updateLiveDataRegistration(1, listModelTab1Selected)
                val tab1Selected: Boolean = BindingUtil.safeUnboxBoolean(listModelTab1Selected?.value)
                dirtyFlags = dirtyFlags or (if (tab1Selected) 0x20000000L else 0x10000000L)
                if (!tab1Selected) {
                    tab1Visibility = 8
                } else {
                    tab1Visibility = 0
                }
            }
            if (dirtyFlags and 0x30004L != 0L) {
                // listModel.tab2Selected
                val listModelTab2Selected = listModel?.isTab2Selected
                updateLiveDataRegistration(2, listModelTab2Selected)
                val tab2Selected: Boolean = BindingUtil.safeUnboxBoolean(listModelTab2Selected?.value)
                dirtyFlags = dirtyFlags or (if (tab2Selected) 0x80000L else 0x40000L)
                if (!tab2Selected) {
                    tab2Visibility = 8
                } else {
                    tab2Visibility = 0
                }
            }
            // The title LiveData's value is written into hintText, not titleText; titleText gets a
            // fixed translated string in the full-rebind block.
            if (dirtyFlags and 0x30008L != 0L) {
                // listModel.titleLive
                val listModelTitleLive = listModel?.titleText
                updateLiveDataRegistration(3, listModelTitleLive)
                titleValue = listModelTitleLive?.value
            }
            if (dirtyFlags and 0x30010L != 0L) {
                // listModel.headerVisible
                val listModelHeaderVisible = listModel?.headerVisible
                updateLiveDataRegistration(4, listModelHeaderVisible)
                headerVisibleValue = BindingUtil.safeUnboxBoolean(listModelHeaderVisible?.value)
                dirtyFlags = dirtyFlags or (if (headerVisibleValue) 0x800000L else 0x400000L)
                if (headerVisibleValue) {
                    emptyViewVisibility = 8
                } else {
                    emptyViewVisibility = 0
                }
            }
            if (dirtyFlags and 0x30020L != 0L) {
                // listModel.selectedCountLive
                val listModelSelectedCountLive = listModel?.selectedCountLive
                updateLiveDataRegistration(5, listModelSelectedCountLive)
                selectedCountLiveValue = BindingUtil.safeUnboxInt(listModelSelectedCountLive?.value)
            }
            if (dirtyFlags and 0x30040L != 0L) {
                // listModel.selectedIndexLive
                val listModelSelectedIndexLive = listModel?.selectedIndexLive
                updateLiveDataRegistration(6, listModelSelectedIndexLive)
                selectedIndexValue = BindingUtil.safeUnboxInt(listModelSelectedIndexLive?.value)
            }
            if (dirtyFlags and 0x30080L != 0L) {
                // listModel.tab3Selected
                val listModelTab3Selected = listModel?.isTab3Selected
                updateLiveDataRegistration(7, listModelTab3Selected)
                val tab3Selected: Boolean = BindingUtil.safeUnboxBoolean(listModelTab3Selected?.value)
                dirtyFlags = dirtyFlags or (if (tab3Selected) 0x2000000L else 0x1000000L)
                tab3Visibility = if (tab3Selected) 0 else 8
            }
            if (dirtyFlags and 0x30100L != 0L) {
                // listModel.codeList
                val listModelCodeList = listModel?.selectedCodes
                updateLiveDataRegistration(8, listModelCodeList)
                codeListValue = listModelCodeList?.value
            }
            // This is the same LiveData that keywordListener writes to, which closes the two-way
            // loop between searchEdit and the model.
            if (dirtyFlags and 0x30200L != 0L) {
                // listModel.deleteTextLive
                val listModelSchoolNameLive = listModel?.deleteTextLive
                updateLiveDataRegistration(9, listModelSchoolNameLive)
                schoolNameValue = listModelSchoolNameLive?.value
            }
            if (dirtyFlags and 0x30400L != 0L) {
                // listModel.isEditingLive
                val listModelIsEditingLive = listModel?.isSaveCheckedLive
                updateLiveDataRegistration(10, listModelIsEditingLive)
                isEditingValue = BindingUtil.safeUnboxBoolean(listModelIsEditingLive?.value)
            }
            if (dirtyFlags and 0x30800L != 0L) {
                // listModel.isEmptyLive
                val listModelIsEmptyLive = listModel?.isEmptyLive
                updateLiveDataRegistration(11, listModelIsEmptyLive)
                // The flag is inverted here, so loadingCheckBox ends up checked when isEmptyLive
                // holds false.
                isNotEmptyValue = !BindingUtil.safeUnboxBoolean(listModelIsEmptyLive?.value)
            }
            if (dirtyFlags and 0x31000L != 0L) {
                // listModel.allCodes
                val listModelAllCodes = listModel?.allCodes
                updateLiveDataRegistration(12, listModelAllCodes)
                allCodesValue = listModelAllCodes?.value
            }
            if (dirtyFlags and 0x32000L != 0L) {
                // listModel.isCountVisible
                val listModelIsCountVisible = listModel?.isCountVisible
                // The model keeps isCountVisible as a plain Boolean, so there is no LiveData to register.
                val isCountVisible: Boolean = BindingUtil.safeUnboxBoolean(listModelIsCountVisible)
                // isCountVisible true shows filterIcon with 0 and false hides it with 8. It is
                // only re-read on model or full-rebind passes, since nothing registers it under id
                // 13.
                countVisibility = if (isCountVisible) 0 else 8
                dirtyFlags = dirtyFlags or (if (isCountVisible) 0x200000L else 0x100000L)
            }
            if (dirtyFlags and 0x34000L != 0L) {
                // listModel.allSelectedIndexLive
                val listModelAllSelectedIndexLive = listModel?.isSaveCheckedFlag
                // isSaveCheckedFlag is observed under id 14 and read as an Int. That Int becomes
                // itemList's selected index in the 0x34000 block.
                updateLiveDataRegistration(14, listModelAllSelectedIndexLive)
                allSelectedIndexValue = BindingUtil.safeUnboxInt(listModelAllSelectedIndexLive?.value)
            }
            if (dirtyFlags and 0x38000L != 0L) {
                // listModel.hintLive
                val listModelHintLive = listModel?.hintLive
                updateLiveDataRegistration(15, listModelHintLive)
                hintValue = listModelHintLive?.value
            }
        }
        // Only the full-rebind bit reaches this block, so click listeners, the text watcher and
        // the fixed translated labels are set once per invalidateAll rather than on every field
        // change.
        if (dirtyFlags and 0x20000L != 0L) {
            this.titleText.setOnClickListener(callback6)
            TranslatedTextViews.setTranslatedText(
                this.titleText,
                this.titleText.resources.getString(R.string.btn_cancel)
            )
            this.backText.setOnClickListener(callback7)
            TranslatedTextViews.setTranslatedText(
                this.backText,
                this.backText.resources.getString(R.string.btn_ok)
            )
            TranslatedTextViews.setTranslatedText(
                this.selectAllCheckBox,
                this.selectAllCheckBox.resources.getString(R.string.condition_pop_saved)
            )
            this.clearImage.setOnClickListener(callback2)
            // Attaching keywordListener as the change callback is what turns edits in searchEdit
            // into writes to the model.
            TextBindingAdapter.setTextWatcher(this.searchEdit, null, null, keywordListener)
            this.searchIcon.setOnClickListener(callback1)
            this.selectedCountView.setOnClickListener(callback5)
            TranslatedTextViews.setTranslatedText(
                this.partBarText,
                this.partBarText.resources.getString(R.string.condition_part_bar)
            )
            TranslatedTextViews.setTranslatedText(
                this.areaSpotNoneText1,
                this.areaSpotNoneText1.resources.getString(R.string.area_spot_none_keyword1)
            )
            TranslatedTextViews.setTranslatedText(
                this.areaSpotNoneText2,
                this.areaSpotNoneText2.resources.getString(R.string.area_spot_none_keyword2)
            )
            this.resetButton.setOnClickListener(callback4)
            TranslatedTextViews.setTranslatedText(
                this.resetButton,
                this.resetButton.resources.getString(R.string.btn_reset)
            )
        }
        // Runs when the model is set or on full rebind. Several values here are read directly from
        // the model, such as isVisibleLive.value and selectedCount.value, without a registration
        // of their own in this block. A later selectedCount change alone therefore reaches only
        // the 0x30001 block, not tab3Container.
        if (dirtyFlags and 0x30000L != 0L) {
            // Only mode 1 hides the toolbar here; other modes leave its current visibility
            // untouched instead of showing it.
            if (selectionMode == 1) {
                this.toolbarLayout.visibility = 8
            }
            // The third argument differs between the two lists, 1 for itemList and 0 for
            // filterList, while both pass 0 as the fourth.
            setAdapter(
                this.itemList,
                codeAdapter,
                1,
                0
            )
            setAdapter(
                this.filterList,
                subCodeAdapter,
                0,
                0
            )
            this.tab1Container.setBackground(
                ColorDrawable(
                    backgroundColor
                )
            )
            // Everything below needs a model. With a null model, the adapters and background above
            // are still applied, but the visibility rules below are skipped.
            if (listModel != null) {
            with(ViewBindingUtils) { this@ConditionSearchBindingImpl.tab1Container.bindVisibilityFromVisibleLive(listModel!!) }

            // A null isVisibleLive value leaves selectedCountView as it was. Mode 1 then hides it
            // regardless of that value, because its check comes second.
            val selectedCountVisible: Boolean? = listModel!!.isVisibleLive.value
            if (selectedCountVisible != null) {
                this.selectedCountView.visibility = if (selectedCountVisible) 0 else 8
            }
            if (listModel.selectionMode == 1) {
                this.selectedCountView.visibility = 8
            }

            // countContainer is shown for every mode except 1 and 10. For example, mode 13 shows
            // it, while mode 10 hides it.
            val countMode: Int = listModel.selectionMode
            if (countMode != 1 && countMode != 10) {
                this.countContainer.visibility = 0
            } else {
                this.countContainer.visibility = 8
            }
            with(ViewBindingUtils) { this@ConditionSearchBindingImpl.selectionModeBar.bindVisibilityFromVisibleLive(listModel!!) }

            if (selectionMode == 1) {
                this.selectedCountBadge.visibility = 8
            }

            // The count rule runs first and the mode rule after it, so the mode wins. For example,
            // selectedCount 0 hides tab3Container, but mode 13 then shows it again; mode 1 hides
            // it whatever the count.
            val selectedCount: Int? = listModel.selectedCount.value
            if (selectedCount != null) {
                this.tab3Container.visibility = if (selectedCount < 1) 8 else 0
            }
            val tabMode: Int = listModel.selectionMode
            if (tabMode != 1) {
                if (tabMode == 13) {
                    this.tab3Container.visibility = 0
                }
            } else {
                this.tab3Container.visibility = 8
            }
            // filterLayout and filterBottomBar take their visibility from the model's enabled
            // state, while tab1Container and selectionModeBar above use its visible state.
            with(ViewBindingUtils) { this@ConditionSearchBindingImpl.filterLayout.bindVisibilityFromEnabledLive(listModel!!) }
            with(ViewBindingUtils) { this@ConditionSearchBindingImpl.filterBottomBar.bindVisibilityFromEnabledLive(listModel!!) }
            }
        }
        // selectedCountLive feeds three views: the count applied to backText and
        // selectionModeView, and the text of selectedCountText.
        if (dirtyFlags and 0x30020L != 0L) {
            applyCount(
                selectedCountLiveValue,
                this.backText
            )
            applyCount(
                selectedCountLiveValue,
                this.selectionModeView
            )
            setCountText(
                this.selectedCountText,
                selectedCountLiveValue
            )
        }
        // headerVisible both enables input on the content area and hides emptyView and
        // filterContainer. When it is true those two get visibility 8; when it is false they get
        // 0.
        if (dirtyFlags and 0x30010L != 0L) {
            this.contentFrame.setEnabled(headerVisibleValue)
            // callback3 is attached to contentFrame together with the headerVisible flag, so
            // contentFrame's click handling follows the same value that enables it.
            ViewBindingAdapter.setOnClick(
                this.contentFrame,
                this.callback3,
                headerVisibleValue
            )
            this.itemList.setClickable(headerVisibleValue)
            this.searchEdit.setClickable(headerVisibleValue)
            this.searchEdit.setEnabled(headerVisibleValue)
            this.hintContainer.setClickable(headerVisibleValue)
            this.emptyView.setVisibility(emptyViewVisibility)
            this.filterContainer.setVisibility(emptyViewVisibility)
        }
        // itemList is filled from allCodes, while filterList is filled from selectedCodes in the
        // 0x30100 block.
        if (dirtyFlags and 0x31000L != 0L) {
            setItems(
                this.itemList,
                allCodesValue
            )
        }
        if (dirtyFlags and 0x34000L != 0L) {
            setSelectedIndex(
                this.itemList,
                allSelectedIndexValue
            )
        }
        // selectedCount drives itemList's count, resetButton and resultCountText, which is
        // separate from selectedCountLive above.
        if (dirtyFlags and 0x30001L != 0L) {
            applyCount(
                selectedCountValue,
                this.itemList
            )
            // The reset button needs more than two selections. For example, a count of 3 shows it,
            // while 2 hides it.
            if (selectedCountValue > 2) {
                this.resetButton.setVisibility(0)
            } else {
                this.resetButton.setVisibility(8)
            }
            setCountText(
                this.resultCountText,
                selectedCountValue
            )
        }
        // isSaveCheckedLive sets selectAllCheckBox's checked state; the checkbox's label is set
        // once, in the full-rebind block.
        if (dirtyFlags and 0x30400L != 0L) {
            CheckedBindingAdapter.setChecked(
                this.selectAllCheckBox,
                isEditingValue
            )
        }
        if (dirtyFlags and 0x30004L != 0L) {
            // tab2Selected is used only for the clear icon: true shows it and false hides it.
            this.clearImage.setVisibility(tab2Visibility)
        }
        if (dirtyFlags and 0x38000L != 0L) {
            // A null hint value is passed straight to setHint.
            this.searchEdit.setHint(hintValue)
        }
        if (dirtyFlags and 0x30200L != 0L) {
            // This write of deleteTextLive into searchEdit is the return leg of keywordListener's
            // update.
            TextBindingAdapter.setText(this.searchEdit, schoolNameValue)
        }
        if (dirtyFlags and 0x32000L != 0L) {
            this.filterIcon.setVisibility(countVisibility)
        }
        if (dirtyFlags and 0x30100L != 0L) {
            // filterList's items and selected index come from two separate LiveData fields, 0x100
            // and 0x40, so either one can update without the other.
            setItems(
                this.filterList,
                codeListValue
            )
        }
        if (dirtyFlags and 0x30040L != 0L) {
            setSelectedIndex(
                this.filterList,
                selectedIndexValue
            )
        }
        if (dirtyFlags and 0x30002L != 0L) {
            this.areaContainer.setVisibility(tab1Visibility)
        }
        if (dirtyFlags and 0x30080L != 0L) {
            this.listBackground.setVisibility(tab3Visibility)
        }
        if (dirtyFlags and 0x30800L != 0L) {
            // Uses the inverted isEmptyLive value computed in the 0x30800 read block.
            CheckedBindingAdapter.setChecked(
                this.loadingCheckBox,
                isNotEmptyValue
            )
        }
        if (dirtyFlags and 0x30008L != 0L) {
            // hintText gets the title LiveData's value, and a null value is passed on as it is.
            TranslatedTextViews.setTranslatedAppCompatText(
                this.hintText,
                titleValue
            )
        }
    }

    // Any set bit counts as pending, including the all-ones starting value before invalidateAll
    // first runs.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Assigning rather than ORing discards any pending field bits. No change is lost, because
    // 0x20000 is part of every block's mask, so the next pass re-reads everything anyway.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20000L
        }
        requestRebind()
    }

    // localFieldId is the id given to updateLiveDataRegistration in executeBindings, and each
    // branch sets the matching single bit. A true result means a bit was set and a rebind is due;
    // an unknown id returns false.
    override fun onFieldChange(
        localFieldId: Int,
        fieldId: Int,
        `object`: Any?
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeListModelSelectedCount(`object`, fieldId)
            1 -> return onChangeListModelIsTap1Visible(`object`, fieldId)
            2 -> return onChangeListModelIsTap2ListVisible(`object`, fieldId)
            3 -> return onChangeListModelTitleText(`object`, fieldId)
            4 -> return onChangeListModelIsHeaderVisible(`object`, fieldId)
            5 -> return onChangeListModelSelectedCountLive(`object`, fieldId)
            6 -> return onChangeListModelSelectedIndex(`object`, fieldId)
            7 -> return onChangeListModelIsTap3Visible(`object`, fieldId)
            8 -> return onChangeListModelCodes(`object`, fieldId)
            9 -> return onChangeListModelSearchedKeyword(`object`, fieldId)
            10 -> return onChangeListModelIsEmptySearchKeyword(`object`, fieldId)
            11 -> return onChangeListModelIsEmptyLiveData(`object`, fieldId)
            12 -> return onChangeListEmptyViewModelViewModels(`object`, fieldId)
            // Id 13 maps to bit 0x2000, the isCountVisible block, even though executeBindings
            // registers no LiveData under that id.
            13 -> return onChangeListModelIsCountVisible(`object`, fieldId)
            14 -> return onChangeListModelAllSelectedIndex(`object`, fieldId)
            15 -> return onChangeListModelHint(`object`, fieldId)
        }
        return false
    }

    // listModel.selectedCount
    private fun onChangeListModelSelectedCount(ListModel: Any?, fieldId: Int): Boolean {
        // Every onChange handler below follows this pattern: only fieldId 0 sets its bit, under
        // the same lock executeBindings uses, and any other fieldId returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    // listModel.tab1Selected
    private fun onChangeListModelIsTap1Visible(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // listModel.tab2Selected
    private fun onChangeListModelIsTap2ListVisible(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    // listModel.titleLive
    private fun onChangeListModelTitleText(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    // listModel.headerVisible
    private fun onChangeListModelIsHeaderVisible(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    // listModel.selectedCountLive
    private fun onChangeListModelSelectedCountLive(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    // listModel.selectedIndexLive
    private fun onChangeListModelSelectedIndex(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    // listModel.tab3Selected
    private fun onChangeListModelIsTap3Visible(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    // listModel.codeList
    private fun onChangeListModelCodes(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    // listModel.deleteTextLive
    private fun onChangeListModelSearchedKeyword(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    // listModel.isEditingLive
    private fun onChangeListModelIsEmptySearchKeyword(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    // listModel.isEmptyLive
    private fun onChangeListModelIsEmptyLiveData(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    // listModel.allCodes
    private fun onChangeListEmptyViewModelViewModels(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    // listModel.isCountVisible
    private fun onChangeListModelIsCountVisible(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    // listModel.allSelectedIndexLive
    private fun onChangeListModelAllSelectedIndex(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    // listModel.hintLive
    private fun onChangeListModelHint(ListModel: Any?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    // Only variable id 61 is accepted. Any other id leaves the binding unchanged and returns
    // false, so the caller can tell the variable does not belong to this layout.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // 61 is the binding variable id of the list model
        if (61 == variableId) {
            // A null model is accepted. The next pass then clears every LiveData registration and
            // falls back to the default values in executeBindings.
            this.mListModel = variable as CodeSelectViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            // Setting bit 0x10000 and then requesting a rebind makes the next executeBindings
            // re-read every model field and re-register every LiveData.
            notifyPropertyChanged(61)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // sViewsWithIds tells mapBindings which binding slot each listed view id fills. That puts
    // these six views in slots 34 to 39 of the 40-slot array that the constructor reads by index.
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cv_layout, 34)
            sViewsWithIds.put(R.id.layCenterSpace, 35)
            sViewsWithIds.put(R.id.layCount, 36)
            sViewsWithIds.put(R.id.tv_select_comment, 37)
            sViewsWithIds.put(R.id.layContainer, 38)
            sViewsWithIds.put(R.id.layKeyboardHide, 39)
        }
    }
}
