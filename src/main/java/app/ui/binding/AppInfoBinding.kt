/*
 * Binds an app-information screen layout to an AppVersionViewModel held in summaryModel, and
 * includes a nested GridBinding2 as ratingView. Each observed LiveData of the model, the nested
 * binding, the model variable itself and full invalidation each own one bit of mDirtyFlags. Change
 * callbacks set bits under a lock, and executeBindings consumes them, refreshing only the views
 * whose mask overlaps the dirty bits. Static texts and click listeners are applied only on the
 * full-invalidation bit, and the four clickable views all funnel through onClick into the model's
 * onViewClicked. Pending state, lifecycle owner and execution are forwarded to the nested binding.
 */
package app.ui.binding

import alarm.adapter.AppInfoStyler
import android.graphics.drawable.AnimationDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.setVisibleIfNotEmpty
import app.translate.TranslatedTextViews
import app.ui.listener.ClickListener
import app.ui.viewmodel.AppVersionViewModel
import app.accessibility.AccessibilityUtils
import com.tellania.app.R

class AppInfoBinding : DetailBinding, ClickListener.ClickHandler {
    /**
     * Bit layout: 0x1 isEasterEgg, 0x2 updateRequired, 0x4 appVersion, 0x8 ratingView, 0x10
     * storeUrl, 0x20 updateMessage, 0x40 summaryModel replaced, 0x80 full invalidation; the
     * starting value is overwritten by the invalidateAll call at the end of the constructor.
     */
    private var mDirtyFlags: Long = -1

    @JvmField
    val btnMore: AppCompatTextView

    /**
     * Click dispatchers; the number each one is built with is matched by the sourceId cases in
     * onClick.
     */
    private val mCallback4: ClickListener
    private val mCallback2: ClickListener
    private val mCallback3: ClickListener
    private val mCallback1: ClickListener

    /**
     * The views are mapped into a 16-slot array using sIncludes and sViewsWithIds, and the private
     * constructor then reads them back by slot index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        l5.ViewDataBindingAdapter.mapBindings(bindingComponent, root, NUM_BINDINGS, sIncludes, sViewsWithIds)
    )

    /**
     * Slot indices must match the layout: slot 0 is the root, slot 14 holds the included popup
     * appbar binding set up in sIncludes, and slot 15 (mainScrollView) is mapped but not kept.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[6] as AppCompatTextView?,
        bindings[7] as AppCompatTextView?,
        bindings[4] as AppCompatTextView?,
        bindings[5] as AppCompatTextView?,
        bindings[3] as AppCompatTextView?,
        bindings[14] as GridBinding2?,
        bindings[1] as FrameLayout?,
        bindings[10] as AppCompatTextView?,
        bindings[11] as LinearLayoutCompat?,
        bindings[13] as AppCompatTextView?,
        bindings[2] as AppCompatImageView?,
        bindings[8] as AppCompatTextView?,
        bindings[9] as AppCompatTextView?
    ) {
        // Each mapped view has its tag cleared once it sits in the bindings array.
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        this.priceView.setTag(null)
        this.dateView.setTag(null)
        this.countView.setTag(null)
        // Registers the included rating layout as a child binding of this one.
        setContainedBinding(this.ratingView)
        this.imageContainer.setTag(null)
        this.nameView.setTag(null)
        this.tagContainer.setTag(null)
        this.infoView.setTag(null)
        this.iconView.setTag(null)
        val _root = bindings[0] as ConstraintLayout
        _root.setTag(null)
        // btnMore is the one view held by this class itself rather than passed to DetailBinding;
        // it comes from slot 12.
        this.btnMore = bindings[12] as AppCompatTextView
        this.btnMore.setTag(null)
        this.detailView.setTag(null)
        this.extraView.setTag(null)
        setRootTag(root)
        // listeners
        mCallback4 = ClickListener(this, 4)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        // Queues the first pass, so every masked block in executeBindings runs once.
        invalidateAll()
    }

    /**
     * Sets only 0x80, which every mask tested in executeBindings contains, so the next pass
     * re-reads and re-registers all fields and reapplies static text; the nested binding is
     * invalidated too so its own views rebuild.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        ratingView.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if any own bit is set or the nested rating binding still has bindings
     * to run.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (ratingView.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    /**
     * Forwarding the owner lets the nested binding observe its LiveData under the same lifecycle
     * as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        ratingView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings (0
     * isEasterEgg, 1 updateRequired, 2 appVersion, 4 storeUrl, 5 updateMessage); slot 3 routes to
     * the rating handler, and unknown slots report no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as LiveData<*>?, fieldId)
            }

            1 -> {
                return onChangeViewModelUpdateRequired(`object` as LiveData<*>?, fieldId)
            }

            2 -> {
                return onChangeViewModelAppVersion(`object` as LiveData<*>?, fieldId)
            }

            3 -> {
                return onChangeRatingView(`object` as GridBinding2?, fieldId)
            }

            4 -> {
                return onChangeViewModelStoreUrl(`object` as LiveData<*>?, fieldId)
            }

            5 -> {
                return onChangeViewModelUpdateMessage(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Handles slot 0, which executeBindings registers with model.isEasterEgg; fieldId 0 marks bit
     * 0x1 and returns true to ask for a rebind, any other fieldId is ignored.
     */
    private fun onChangeViewModel(Model: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * fieldId 0 on the updateRequired LiveData marks 0x2, which selects the read block and the
     * styling block for that field.
     */
    private fun onChangeViewModelUpdateRequired(Model: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelAppVersion(Model: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x8, which no mask inside executeBindings includes, so only the
     * executeBindingsOn(ratingView) call at the end reacts to it.
     */
    private fun onChangeRatingView(RatingView: GridBinding2?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStoreUrl(Model: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelUpdateMessage(Model: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L.toLong()
        }
        val model = this.summaryModel
        var isEasterEgg = false
        var updateRequired = false
        var appVersion: String? = null
        var storeUrl: String? = null
        var updateMessage: String? = null
        // 0xf7 is every bit except 0x8: the model is only read when one of its fields, the model
        // itself or full invalidation is dirty.
        if ((dirtyFlags and 0xf7L) != 0L) {
            // Each read block's mask is its field bit plus 0x40 and 0x80, so swapping the model or
            // invalidating re-reads every field. Example: only updateRequired changed gives 0x02;
            // 0x02 and 0xc2 overlap while 0x02 and 0xc1 do not, so only the second read block and
            // the styling below run.
            if ((dirtyFlags and 0xc1L) != 0L) {
                val modelIsEasterEgg = model?.isEasterEgg
                // Re-registering with the current LiveData moves the observer onto a new model's
                // field; with a null model the slot is given null and the value read is null.
                updateLiveDataRegistration(0, modelIsEasterEgg)
                // read ViewModel.isEasterEgg
                isEasterEgg = l5.ViewDataBindingAdapter.safeUnbox(modelIsEasterEgg?.value)
            }
            if ((dirtyFlags and 0xc2L) != 0L) {
                val modelUpdateRequired = model?.updateRequired
                updateLiveDataRegistration(1, modelUpdateRequired)
                // read ViewModel.updateRequired
                updateRequired = l5.ViewDataBindingAdapter.safeUnbox(modelUpdateRequired?.value)
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val modelAppVersion = model?.appVersion
                updateLiveDataRegistration(2, modelAppVersion)
                // A null model or LiveData leaves appVersion null, and the views below are then
                // given null.
                if (modelAppVersion != null) {
                    // read ViewModel.appVersion
                    appVersion = modelAppVersion.value
                }
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val modelStoreUrl = model?.storeUrl
                updateLiveDataRegistration(4, modelStoreUrl)
                if (modelStoreUrl != null) {
                    // read ViewModel.storeUrl
                    storeUrl = modelStoreUrl.value
                }
            }
            if ((dirtyFlags and 0xe0L) != 0L) {
                val modelUpdateMessage = model?.updateMessage
                updateLiveDataRegistration(5, modelUpdateMessage)
                if (modelUpdateMessage != null) {
                    // read ViewModel.updateMessage
                    updateMessage = modelUpdateMessage.value
                }
            }
        }
        // updateRequired drives the enabled styling of five views together.
        if ((dirtyFlags and 0xc2L) != 0L) {
            AppInfoStyler.applyEnabledStyle(this.titleView, updateRequired)
            AppInfoStyler.applyEnabledStyle(this.subtitleView, updateRequired)
            AppInfoStyler.applyEnabledStyle(this.priceView, updateRequired)
            AppInfoStyler.applyEnabledStyle(this.dateView, updateRequired)
            AppInfoStyler.applyEnabledStyle(this.tagContainer, updateRequired)
        }
        // Static strings and click listeners only need setting once, so they sit behind the
        // invalidation bit alone and a model swap (0x40) does not redo them.
        if ((dirtyFlags and 0x80L) != 0L) {
            TranslatedTextViews.setTranslatedText(
                this.titleView,
                this.titleView.getResources().getString(R.string.app_info_new_ver)
            )
            AccessibilityUtils.setTextResource(
                priceView,
                R.string.app_info_now_ver,
                priceView,
                "view",
                priceView
            )
            AccessibilityUtils.setTextResource(
                countView,
                R.string.app_name,
                countView,
                "view",
                countView
            )

            this.imageContainer.setOnClickListener(this.mCallback1)
            this.nameView.setOnClickListener(this.mCallback2)
            AccessibilityUtils.setTextResource(
                nameView,
                R.string.app_info_btn1,
                nameView,
                "view",
                nameView
            )
            this.tagContainer.setOnClickListener(this.mCallback3)
            this.infoView.setOnClickListener(this.mCallback4)
            AccessibilityUtils.setTextResource(
                infoView,
                R.string.app_info_btn2,
                infoView,
                "view",
                infoView
            )
            AccessibilityUtils.setTextResource(
                btnMore,
                R.string.app_info_btn7,
                btnMore,
                "view",
                btnMore
            )
        }
        if ((dirtyFlags and 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, updateMessage)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.dateView, storeUrl)
        }
        // The nested binding gets the whole model whenever the model is replaced or everything is
        // invalidated.
        if ((dirtyFlags and 0xc0L) != 0L) {
            ratingView.setCopyListener(model)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            if (isEasterEgg) {
                // reuse the running animation, or load the easter egg frames first
                var animation = this.iconView.getDrawable() as? AnimationDrawable
                if (animation == null) {
                    this.iconView.setImageResource(R.drawable.easter_egg_ani)
                    // This cast throws ClassCastException if easter_egg_ani does not resolve to an
                    // AnimationDrawable.
                    animation = this.iconView.getDrawable() as AnimationDrawable
                    this.iconView.setBackground(animation)
                }
                val easterEggAnimation: AnimationDrawable = animation
                // Starting is deferred to the view's message queue instead of happening inside the
                // binding pass.
                this.iconView.post { easterEggAnimation.start() }
            } else {
                // The static icon replaces the animation drawable, so a later true value loads the
                // frames again.
                this.iconView.setImageResource(R.drawable.tn_abm)
            }
        }
        // appVersion sets text only on extraView, while both detailView and extraView have their
        // visibility tied to it.
        if ((dirtyFlags and 0xc4L) != 0L) {
            setVisibleIfNotEmpty(this.detailView, appVersion)
            TextViewBindingAdapter.setText(this.extraView, appVersion)
            setVisibleIfNotEmpty(this.extraView, appVersion)
        }
        // Runs on every pass, including one where only 0x8 was set.
        executeBindingsOn(ratingView)
    }

    /**
     * Sources map as 1 imageContainer, 2 nameView, 3 tagContainer, 4 infoView; each calls the same
     * onViewClicked with the clicked view, and clicks are dropped while summaryModel is null.
     */
    override fun onClick(sourceId: Int, ViewBind: View) {
        when (sourceId) {
            1 -> {
                val viewModel1 =
                    summaryModel
                if (viewModel1 != null) {
                    viewModel1.onViewClicked(ViewBind)
                }
            }

            2 -> {
                val viewModel2 =
                    summaryModel
                if (viewModel2 != null) {
                    viewModel2.onViewClicked(ViewBind)
                }
            }

            3 -> {
                val viewModel3 =
                    summaryModel
                if (viewModel3 != null) {
                    viewModel3.onViewClicked(ViewBind)
                }
            }

            4 -> {
                val viewModel4 =
                    summaryModel
                if (viewModel4 != null) {
                    viewModel4.onViewClicked(ViewBind)
                }
            }
        }
    }

    /**
     * Only id 61 is accepted: it stores the model, sets 0x40 so every field is re-read and
     * re-registered, and notifies property 61; other ids return false and change nothing, and a
     * value of the wrong type throws at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                this.summaryModel = variable as AppVersionViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40
                }
                notifyPropertyChanged(61)
                super.requestRebind()
            }

            else -> {
                return false
            }
        }
        return true
    }

    companion object {
        private val sIncludes: l5.ViewDataBindingAdapter.IncludedLayouts

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The root (slot 0) includes view_common_popup_appbar, whose binding lands in slot 14
            // and is later cast to GridBinding2 as ratingView.
            sIncludes = l5.ViewDataBindingAdapter.IncludedLayouts(16)
            sIncludes.setIncludes(
                0,
                arrayOf<String?>("view_common_popup_appbar"),
                intArrayOf(14),
                intArrayOf(R.layout.view_common_popup_appbar)
            )
            sViewsWithIds = SparseIntArray()
            // mainScrollView takes slot 15, so NUM_BINDINGS of 16 covers slots 0 through 15.
            sViewsWithIds.put(R.id.mainScrollView, 15)
        }

        private const val NUM_BINDINGS: Int = 16
    }

}
