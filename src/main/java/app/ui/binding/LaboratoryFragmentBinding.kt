/*
 * Binds a LaboratoryViewModel to the laboratory screen's views and sends three click targets back
 * to the model. The constructors map the inflated layout into a 16-slot array. Part of that array
 * goes to LaboratoryItemBinding and the rest is kept as fields. Each of eight LiveData values of
 * the model owns one dirty bit, 0x1 to 0x80, matching slots 0 to 7 in n and w. A model change sets
 * 0x100 and the first full pass sets 0x200. e() snapshots and clears these bits under the object's
 * lock and touches only the views whose bits were set, and the methods here read or write
 * dirtyFlags only inside synchronized(this).
 */
package app.ui.binding

import analytics.Ga4Tracker
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.setAlphaValue
import app.binding.setImageRes
import app.binding.setInvertedAlpha
import app.binding.setVisibleFlag
import app.ui.listener.ClickListener
import com.tellania.app.R
import com.tellania.app.ui.laboratory.LaboratoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.translate.LanguageList
import app.translate.TranslatedTextViews
import app.translate.WebViewTranslator
import app.util.ConsumableEvent
import app.util.Logger2

class LaboratoryFragmentBinding
/**
 * Slot indices are fixed and must match the order mapBindings filled them in. Slots 1, 6 to 11 and
 * 13 go to LaboratoryItemBinding, slots 2 to 5 become this class's fields, and slot 0 is the root
 * ConstraintLayout.
 */
private constructor(
    component: androidx.databinding.DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : LaboratoryItemBinding(
    component,
    root,
    bindings[6] as ConstraintLayout,
    bindings[1] as FrameLayout,
    bindings[8] as AppCompatImageView,
    bindings[13] as FrameLayout,
    bindings[10] as AppCompatToggleButton,
    bindings[9] as AppCompatTextView,
    bindings[7] as AppCompatTextView,
    bindings[11] as AppCompatTextView,
), ClickListener.ClickHandler {

    // Asks mapBindings for 16 slots, using IGNORE_FLAG_ADD_LABEL to place four views by id in
    // slots 12 to 15, and hands the filled array to the private constructor.
    constructor(component: androidx.databinding.DataBindingComponent?, root: View) : this(
        component,
        root,
        androidx.databinding.ViewDataBinding.mapBindings(component, root, 16, null, IGNORE_FLAG_ADD_LABEL),
    )

    // Starts at -1, with every bit set, until the second init block calls k, which narrows it to
    // the full-pass bit 0x200.
    @JvmField
    var dirtyFlags: Long = -1L

    // Slots 2 to 5 of the mapped array. e sets their alpha, image and visibility.
    @JvmField
    val iconImageView: AppCompatImageView = bindings[2] as AppCompatImageView

    @JvmField
    val statusImageView: AppCompatImageView = bindings[3] as AppCompatImageView

    @JvmField
    val titleTextView: AppCompatTextView = bindings[4] as AppCompatTextView

    @JvmField
    val markerView: View = bindings[5] as View

    // mapBindings locates views through their data-binding tags, so once every view is held the
    // tags are reset to null. u(root) comes last, after all view references are set.
    init {
        rootLayout.tag = null
        titleView.tag = null
        contentFrame.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        iconImageView.tag = null
        statusImageView.tag = null
        titleTextView.tag = null
        markerView.tag = null
        iconView.tag = null
        subtitleView.tag = null
        extraView.tag = null
        toggleButton.tag = null
        u(root)
    }

    @JvmField
    val imageClickListener = ClickListener(this, 2)

    @JvmField
    val toggleClickListener = ClickListener(this, 3)

    @JvmField
    val viewClickListener = ClickListener(this, 1)

    // Declared after the three listener fields, so by Kotlin's declaration order all of them exist
    // by the time k marks the full pass and calls p.
    init {
        k()
    }

    // Dispatches on the id each ClickListener was built with: 1 comes from titleView, 2 from
    // contentFrame and 3 from iconView, all wired in e on the full pass. A null laboratoryModel
    // makes every branch do nothing.
    override fun onClick(id: Int, view: View) {
        when (id) {
            1 -> laboratoryModel?.onViewClicked(
                view
            )
            // Posts a Loading event to labResult. Nothing happens if either the model or labResult
            // is null.
            2 -> {
                val viewModel = laboratoryModel
                viewModel?.labResult?.let {
                    it.value = ConsumableEvent(LaboratoryViewModel.ViewState.Loading)
                }
            }
            3 -> {
                val viewModel = laboratoryModel
                if (viewModel != null) {
                    val liveData = viewModel.labResult
                    // The flag is flipped and then read again, so the branch below sees the new
                    // state. Off sends the event and posts Failed (the laboratory's observer closes
                    // the translator), on posts Idle (its observer asks for the language).
                    WebViewTranslator.setLabTranslateEnabled(!WebViewTranslator.isLabTranslateEnabled())
                    // Turning translation off is reported as an analytics click event
                    if (!WebViewTranslator.isLabTranslateEnabled()) {

                        // Finds the selected language in the built list by languageCode. If none
                        // matches, trackingLabel is null and the label below becomes "OFF_null".
                        val languagePrefs = WebViewTranslator.getSelectedLanguage()
                        val lItem = LanguageList.buildLanguageList().firstOrNull { it.languageCode == languagePrefs }
                        val trackingLabel = lItem?.trackingLanguage
                        Logger2.log("trackingLabel :: $trackingLabel")

                        // A tracking label X gives the label "OFF_X".
                        val labelValue = String.format("OFF_%s", trackingLabel)

                        // Five flat string fields. Only label varies, carrying the OFF_ prefix and
                        // the language's tracking label.
                        val jsonData = JSONObject().apply {
                            put("type", "E")
                            put("event_name", "click_event")
                            put("category", "앱설정_MO")
                            put("action", "실험실_번역")
                            put("label", labelValue)
                        }
                        Logger2.log("jsonData :: $jsonData")

                        // The send is launched on the main dispatcher and not awaited, so posting
                        // Failed below does not wait for it.
                        CoroutineScope(Dispatchers.Main).launch {
                            Ga4Tracker.sendGa4Data(jsonData)
                        }

                        liveData.value = ConsumableEvent(LaboratoryViewModel.ViewState.Failed)
                    } else {
                        liveData.value = ConsumableEvent(LaboratoryViewModel.ViewState.Idle)
                    }
                    // Runs after either the Failed or the Idle event has been posted.
                    viewModel.loadLabData()
                }
            }
        }
    }

    // Takes a snapshot of dirtyFlags and clears it under the lock, then reads the model values for
    // the set bits and writes them to the views. Each 0x3xx mask combines one value bit with
    // 0x100, the new-model bit, and 0x200, the full-pass bit. For example, after v sets only
    // 0x100, every mask except the bare 0x200 matches. All eight values are then re-read and
    // pushed, but the listeners and the title are not set again.
    override fun e() {
        var snapshot = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }

        // These defaults stand when the model or a LiveData is null, and safeUnbox turns a null
        // value into 0f or false. A null model therefore gives alpha 0, hides rootLayout (8) and
        // hides toggleButton (8).
        var alphaValue = 0f
        var labelIcon: Int? = null
        var toggleChecked = false
        var descVisible = 0
        var zoomState = 0
        var removeLabel = false
        var addLabel: String? = null
        var descText: String? = null
        var endButtonText: String? = null
        var checkedIconHidden = 0

        val model = laboratoryModel

        // 0x3ff covers all ten bits. When none is set, the model is not read and no view is
        // touched.
        if ((snapshot and 0x3ffL) != 0L) {
            if ((snapshot and 0x301L) != 0L) {
                val toggleFlag = model?.alpha
                // Slot 0 here is the localIndex that n turns into bit 0x1. Slots 1 to 7 below
                // follow the same pairing.
                w(0, toggleFlag)
                alphaValue = androidx.databinding.ViewDataBinding.safeUnbox(toggleFlag?.value)
            }
            if ((snapshot and 0x302L) != 0L) {
                val resFlagVm = model?.backIcon
                w(1, resFlagVm)
                labelIcon = resFlagVm?.value
            }
            if ((snapshot and 0x304L) != 0L) {
                val removeVm = model?.headerVisible
                w(2, removeVm)
                toggleChecked = androidx.databinding.ViewDataBinding.safeUnbox(removeVm?.value)
            }
            if ((snapshot and 0x308L) != 0L) {
                val labelVm = model?.languageName
                w(3, labelVm)
                endButtonText = labelVm?.value
            }
            // Evaluated when the model is replaced, on the full pass, or when bit 0x10 is set.
            if ((snapshot and 0x310L) != 0L) {
                // The description is shown only when it has text
                var descBlank = true
                if (model != null) {
                    val descTextValue: CharSequence? = model.description.value
                    if (descTextValue != null) {
                        if (descTextValue.length != 0) {
                            descBlank = false
                        }
                    }
                }
                snapshot = snapshot or if (descBlank) 1024L else 2048L
                // Visibility 8 (gone) for a null or empty description, 0 (visible) otherwise. For
                // example, "" gives 8 and "a" gives 0.
                descVisible = if (descBlank) 8 else 0
            }
            if ((snapshot and 0x310L) != 0L) {
                val descVm = model?.description
                w(4, descVm)
                descText = descVm?.value
            }
            if ((snapshot and 0x320L) != 0L) {
                val endTextVm = model?.label
                w(5, endTextVm)
                addLabel = endTextVm?.value
            }
            if ((snapshot and 0x340L) != 0L) {
                val typeVm = model?.labVisible
                w(6, typeVm)
                removeLabel = androidx.databinding.ViewDataBinding.safeUnbox(typeVm?.value)
                snapshot = snapshot or if (removeLabel) 32768L else 16384L
                // labVisible true checks iconView and shows subtitleView (0). False or null
                // unchecks iconView and hides subtitleView (8).
                checkedIconHidden = if (removeLabel) 0 else 8
            }
            if ((snapshot and 0x380L) != 0L) {
                val restoreVm = model?.isLabVisible
                w(7, restoreVm)
                val initState = androidx.databinding.ViewDataBinding.safeUnbox(restoreVm?.value)
                snapshot = snapshot or if (initState) 8192L else 4096L
                // isLabVisible decides rootLayout's visibility: true gives 0, false or null gives
                // 8.
                zoomState = if (initState) 0 else 8
            }
        }

        if ((snapshot and 0x380L) != 0L) {
            rootLayout.visibility = zoomState
        }
        // Runs only when the full-pass bit from k is set, not on a plain model change. It attaches
        // the three click listeners and sets the translated laboratory title.
        if ((snapshot and 0x200L) != 0L) {
            titleView.setOnClickListener(viewClickListener)
            contentFrame.setOnClickListener(imageClickListener)
            val view = titleTextView
            val title = view.resources.getString(R.string.laboratory)
            TranslatedTextViews.setTranslatedText(view, title)
            iconView.setOnClickListener(toggleClickListener)
        }
        if ((snapshot and 0x301L) != 0L) {
            // All three views get the same value, but iconImageView goes through setInvertedAlpha
            // while statusImageView and markerView go through setAlphaValue.
            setInvertedAlpha(iconImageView, alphaValue)
            setAlphaValue(statusImageView, alphaValue)
            setAlphaValue(markerView, alphaValue)
        }
        if ((snapshot and 0x302L) != 0L) {
            setImageRes(statusImageView, labelIcon)
        }
        if ((snapshot and 0x304L) != 0L) {
            setVisibleFlag(markerView, toggleChecked)
        }
        if ((snapshot and 0x340L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(iconView, removeLabel)
            subtitleView.visibility = checkedIconHidden
        }
        if ((snapshot and 0x308L) != 0L) {
            TranslatedTextViews.setTranslatedAppCompatText(subtitleView, endButtonText)
        }
        if ((snapshot and 0x320L) != 0L) {
            TranslatedTextViews.setTranslatedAppCompatText(extraView, addLabel)
        }
        // Text and visibility of toggleButton share the 0x310 mask, so the description's text and
        // its gone or visible state update in the same pass.
        if ((snapshot and 0x310L) != 0L) {
            TranslatedTextViews.setTranslatedAppCompatText(toggleButton, descText)
        }
        if ((snapshot and 0x310L) != 0L) {
            toggleButton.visibility = descVisible
        }
    }

    // Reports true while any bit is pending. That includes the state right after construction,
    // since k leaves 0x200 set.
    override fun i(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    // Replaces any pending bits with 0x200 alone. Every value mask in e includes 0x200, so the
    // next pass re-reads all eight values and also wires the listeners.
    override fun k() {
        synchronized(this) {
            dirtyFlags = 512L
        }
        p()
    }

    // Maps a LiveData slot 0 to 7 to its dirty bit and records it. Any other slot, or any
    // bindingIndex other than 0, returns false and leaves dirtyFlags unchanged. For example, slot
    // 3 (languageName) sets 0x8, so the next e re-reads only languageName and updates
    // subtitleView's text.
    override fun n(localIndex: Int, bindingIndex: Int, flagValue: Any?): Boolean {
        val flag = when (localIndex) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            else -> return false
        }
        return when (bindingIndex) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or flag
                }
                true
            }
            else -> false
        }
    }

    // Accepts only variable id 61, cast to LaboratoryViewModel, and a value of another type throws
    // ClassCastException. Setting 0x100 makes the next e re-read every value from the new model.
    // Any other id returns false and changes nothing.
    override fun v(variableId: Int, value: Any?): Boolean {
        var handled = true
        if (61 == variableId) {
            laboratoryModel = value as LaboratoryViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            d(61)
            p()
        } else {
            handled = false
        }
        return handled
    }

    // Maps four layout view ids to slots 12 to 15 of the 16-slot array. Slot 13 (layText) is also
    // passed to the parent constructor.
    companion object {
        @JvmField
        val IGNORE_FLAG_ADD_LABEL: SparseIntArray = SparseIntArray().apply {
            put(R.id.clTopNavi, 12)
            put(R.id.layText, 13)
            put(R.id.ivGoogleTranslateLogo, 14)
            put(R.id.toggleContainer, 15)
        }
    }
}
