/*
 * Binds a SplashViewModel to a permission-guide screen made of three images, a root layout and an
 * included layout held by innerBinding. Seven LiveData values feed it: tokenText and statusText go
 * to ImageLoadUtils.loadImage for the first and third images, logoRes is loaded into the second
 * through Glide, and initialized and showSplash set image visibility. mShowLoading shows or hides
 * the included layout, and backgroundColor tints the root. Each change sets one dirty bit through
 * onFieldChange, and executeBindings clears the bits under the lock, reapplies the matching
 * groups, then runs the included binding's pass.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding.setBackgroundColorHex
import app.binding.setVisibleFlag
import app.callback3.SplashViewModel
import androidx.databinding.DataBindingComponent
import app.databinding.ViewDataBinding
import app.image.ImageLoadUtils
import com.bumptech.glide.Glide
import com.tellania.app.BR
import com.tellania.app.R

class PermissionGuideBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ImageRowBinding(
    component, view,
    bindings[3] as AppCompatImageView,
    bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatImageView,
    bindings[4] as TripleTextBinding?
) {
    /**
     * Pending bits: 0x1 tokenText, 0x2 initialized, 0x4 backgroundColor, 0x8 statusText, 0x10
     * mShowLoading, 0x20 logoRes, 0x40 inner binding, 0x80 showSplash, 0x100 view model replaced,
     * 0x200 full rebind. The initial all-set value is replaced with 0x200 by init's invalidateAll.
     */
    var dirtyFlags: Long = -1
    /**
     * Taken from binding slot 0 in init.
     */
    val rootLayout: ConstraintLayout

    /**
     * Six slots: the include table puts view_permission_guide in slot 4 under slot 0, and
     * sViewsWithIds gives clBackground slot 5.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds))

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the same owner to the included binding.
        innerBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewmodel = viewModel
        var viewModelTokenText: String? = null
        var viewModelIsShownViewmodel = false
        var viewModelBackgroundColor: String? = null
        var viewModelStatusText: String? = null
        var loadingVisibility = 0
        var viewModelVisibleFoursquare: Int? = null
        var viewModelVisibleKakao = false
        // 0x3bf is every bit except 0x40, so a change reported only by the inner binding re-reads
        // nothing here and reaches only executeBindingsOn at the end. Each group mask is its own
        // bit plus 0x100 and 0x200, so after setVariable (0x100) all seven values are re-read.
        if (dirtyFlags and 0x3bfL != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val tokenText = viewmodel?.tokenText
                // Registering under local id 0 ties this LiveData to onChangeViewModelTokenText;
                // the same slot-to-handler pairing holds for ids 1 to 5 and 7 below.
                updateLiveDataRegistration(0, tokenText)
                viewModelTokenText = tokenText?.value
            }
            if (dirtyFlags and 0x302L != 0L) {
                val isInitialized = viewmodel?.initialized
                updateLiveDataRegistration(1, isInitialized)
                viewModelIsShownViewmodel = ViewDataBinding.safeUnbox(isInitialized?.value)
            }
            if (dirtyFlags and 0x304L != 0L) {
                val backgroundColor = viewmodel?.backgroundColor
                updateLiveDataRegistration(2, backgroundColor)
                viewModelBackgroundColor = backgroundColor?.value
            }
            if (dirtyFlags and 0x308L != 0L) {
                val statusText = viewmodel?.statusText
                updateLiveDataRegistration(3, statusText)
                viewModelStatusText = statusText?.value
            }
            val loadingFlags = dirtyFlags and 0x310L
            if (loadingFlags != 0L) {
                val isLoadingData = viewmodel?.mShowLoading
                updateLiveDataRegistration(4, isLoadingData)
                val isLoading = ViewDataBinding.safeUnbox(isLoadingData?.value)
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isLoading) 2048L else 1024L
                }
                // Example: true gives VISIBLE; false, a null value or no view model gives GONE.
                loadingVisibility = if (!isLoading) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x320L != 0L) {
                val logoRes = viewmodel?.logoRes
                updateLiveDataRegistration(5, logoRes)
                viewModelVisibleFoursquare = logoRes?.value
            }
            if (dirtyFlags and 0x380L != 0L) {
                val shouldShowSplash = viewmodel?.showSplash
                updateLiveDataRegistration(7, shouldShowSplash)
                viewModelVisibleKakao = ViewDataBinding.safeUnbox(shouldShowSplash?.value)
            }
        }

        if (dirtyFlags and 0x301L != 0L) {
            ImageLoadUtils.loadImage(firstImage, viewModelTokenText)
        }
        if (dirtyFlags and 0x320L != 0L) {
            val secondImage = secondImage
            // A null logoRes skips the load, leaving the image the view already shows; a failure
            // is printed and swallowed, so the rest of the pass still runs.
            if (viewModelVisibleFoursquare != null) {
                try {
                    val intValue = viewModelVisibleFoursquare
                    Glide.with(secondImage.context).load(intValue)
                        .apply(ImageLoadUtils.requestOption).into(secondImage)
                } catch (e1: Throwable) {
                    e1.printStackTrace()
                }
            }
        }
        if (dirtyFlags and 0x380L != 0L) {
            // secondImage's visibility follows showSplash, whether or not a logo was loaded.
            setVisibleFlag(secondImage, viewModelVisibleKakao)
        }
        if (dirtyFlags and 0x308L != 0L) {
            ImageLoadUtils.loadImage(thirdImage, viewModelStatusText)
        }
        if (dirtyFlags and 0x302L != 0L) {
            setVisibleFlag(thirdImage, viewModelIsShownViewmodel)
        }
        if (dirtyFlags and 0x310L != 0L) {
            // The loading state shows or hides the included layout's root view as a whole.
            innerBinding.root.visibility = loadingVisibility
        }
        if (dirtyFlags and 0x300L != 0L) {
            // The model is handed to the included binding only when the view model was replaced or
            // on a full rebind; field changes leave it as is.
            innerBinding.setModel(viewmodel)
        }
        if (dirtyFlags and 0x304L != 0L) {
            // A null color leaves the root layout's current background untouched.
            viewModelBackgroundColor?.let { setBackgroundColorHex(rootLayout, it) }
        }
        // Runs last, so the included binding's pass sees the model handed to it earlier in this
        // same pass.
        executeBindingsOn(innerBinding)
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L
        }
        // The included binding is invalidated too, so a full rebind covers both layouts.
        innerBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        // Pending work in the included binding counts even when no local bits are set.
        if (innerBinding.hasPendingBindings()) return true
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            61 -> {
                // Assigns the view model, marks 0x100 and requests a rebind; other ids return
                // false.
                viewModel = variable as SplashViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                notifyPropertyChanged(61)
                requestRebind()
                return true
            }
            else -> return false
        }
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        // Local ids 0 to 5 and 7 are the LiveData slots registered in executeBindings; 6 is the
        // included binding.
        when (localFieldId) {
            0 -> return onChangeViewModelTokenText(`object` as LiveData<*>?, fieldId)
            1 -> return onChangeViewModelIsInitialized(`object` as LiveData<*>?, fieldId)
            2 -> return onChangeViewModelBackgroundColor(`object` as LiveData<*>?, fieldId)
            3 -> return onChangeViewModelStatusText(`object` as LiveData<*>?, fieldId)
            4 -> return onChangeViewModelLoading2(`object` as LiveData<*>?, fieldId)
            5 -> return onChangeViewModelLogoRes(`object` as LiveData<*>?, fieldId)
            6 -> return onChangeInnerBinding(`object` as TripleTextBinding?, fieldId)
            7 -> return onChangeViewModelShowSplash(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelTokenText(fieldObservable: LiveData<*>?, fieldId: Int): Boolean {
        // Only BR._all marks the bit; any other property id is reported as not handled.
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelIsInitialized(fieldObservable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelBackgroundColor(fieldObservable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelStatusText(fieldObservable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeViewModelLoading2(fieldObservable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeViewModelLogoRes(fieldObservable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeInnerBinding(fieldObservable: TripleTextBinding?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeViewModelShowSplash(fieldObservable: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId != BR._all) return false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        return true
    }

    companion object {
        val sIncludes: l5.ViewDataBindingAdapter.IncludedLayouts = l5.ViewDataBindingAdapter.IncludedLayouts(6).apply {
            // One include under root slot 0: the view_permission_guide layout at binding index 4.
            setIncludes(0, arrayOf("view_permission_guide"), intArrayOf(4), intArrayOf(R.layout.view_permission_guide))
        }
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.clBackground, 5)
        }
    }

    init {
        firstImage.tag = null
        secondImage.tag = null
        thirdImage.tag = null
        // setContainedBinding registers innerBinding with this binding; the invalidateAll below
        // then marks both for a full rebind.
        setContainedBinding(innerBinding)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        setRootTag(view)
        invalidateAll()
    }
}
