/*
 * Binds a camera capture screen's views to a CaptureViewModel. Each LiveData the model exposes is
 * watched under its own local field id, and a change sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits and re-reads only the LiveData whose
 * own bit is set, or whose read is forced by the model-replaced bit 0x1000 or the full-refresh bit
 * 0x2000. It pushes the values into the shutter frames, overlay, caption, progress ring, timer
 * icon and camera preview size. Two included bindings, toolbar and includedBinding, are
 * invalidated, given the model and executed alongside this one, and clicks on three views reach
 * the model through onClick.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import analytics.ShutterAnimation
import app.binding.setVisibleFlag
import app.binding.setVisibleOrInvisible
import app.ui.camera.CaptureViewModel
import app.ui.listener.ClickListener
import com.tellania.app.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.otaliastudios.cameraview.CameraView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The private constructor takes the slot array built by mapBindings and passes eleven of its
 * entries to CameraBinding by position, for example slot 11 as the GridBinding2 and slot 12 as the
 * LinearRowBinding. The slots this class keeps for itself are read in init.
 */
class CameraShutterBinding private constructor(component: DataBindingComponent?, __rootView: View, bindings: Array<Any?>) : CameraBinding(component,
    __rootView,
    bindings[11] as GridBinding2,
    bindings[4] as TextView,
    bindings[13] as CameraView,
    bindings[9] as FrameLayout,
    bindings[10] as FrameLayout,
    bindings[6] as View,
    bindings[3] as ImageView,
    bindings[15] as View,
    bindings[16] as View,
    bindings[7] as TextView,
    bindings[12] as LinearRowBinding
),  ClickListener.ClickHandler {

    // dirty flags
    var mDirtyFlags: Long = -1L
    // views
    @JvmField
    val root: ConstraintLayout
    val toastContainer: FrameLayout
    val captionText: AppCompatTextView
    val infoPanel: LinearLayoutCompat
    /**
     * Its maximum comes from maxLength and its progress from pendingCount. It is passed a visible
     * flag only when cameraType is not 0.
     */
    val progressIndicator: CircularProgressIndicator
    // listeners
    val mAndroidViewViewOnClickListener: ClickListener
    /**
     * Each listener carries the source id that onClick switches on.
     * mAndroidViewViewOnClickListener is id 2 on topFrame, this one is id 3 on bottomFrame, and
     * mAndroidViewViewOnClickListener2 is id 1 on titleText.
     */
    val mAndroidViewViewOnClickListener1: ClickListener
    val mAndroidViewViewOnClickListener2: ClickListener

    /**
     * Public entry point. mapBindings walks the inflated tree into 17 slots, using INCLUDES for
     * the two included layouts and sViewsWithIds for the views found by id, before the private
     * constructor runs.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 17, INCLUDES, sViewsWithIds))
    {
    }

    init{
        // The superclass already holds the shared views when this runs. init registers the two
        // child bindings, pulls its own slots out of bindings and clears each view's tag before
        // the first binding pass is requested at the end.
        setContainedBinding(this.toolbar)
        this.titleText.setTag(null)
        this.topFrame.setTag(null)
        this.bottomFrame.setTag(null)
        this.overlayView.setTag(null)
        // Slot 0 is the layout root. The views taken here are the slots the superclass does not
        // receive.
        this.root = bindings[0] as ConstraintLayout
        this.root.setTag(null)
        this.toastContainer = bindings[1] as FrameLayout
        this.toastContainer.setTag(null)
        this.captionText = bindings[2] as AppCompatTextView
        this.captionText.setTag(null)
        this.infoPanel = bindings[5] as LinearLayoutCompat
        this.infoPanel.setTag(null)
        this.progressIndicator = bindings[8] as CircularProgressIndicator
        this.progressIndicator.setTag(null)
        this.flashIcon.setTag(null)
        this.hintText.setTag(null)
        setContainedBinding(this.includedBinding)
        // Tags the root view with this binding so the binding can later be found from its view.
        setRootTag(__rootView);

        // The listeners are built after all views are in place. They are attached only during a
        // full-refresh pass in executeBindings.
        this.mAndroidViewViewOnClickListener = ClickListener(this, 2);
        this.mAndroidViewViewOnClickListener1 = ClickListener(this, 3);
        this.mAndroidViewViewOnClickListener2 = ClickListener(this, 1);
        // mDirtyFlags starts at -1 but is replaced here by 0x2000. Every read and apply mask in
        // executeBindings includes that bit, so the first pass sets every view.
        invalidateAll();
    }

    /**
     * This assigns 0x2000 rather than ORing it in. The full-refresh bit alone is enough because
     * every mask contains it, so any finer bits already pending add nothing. Child bindings are
     * invalidated too, since they are executed from this binding's executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000L
        }
        toolbar.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding has its
     * own. The lock guards only this binding's flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) return true;
        if (includedBinding.hasPendingBindings()) return true;
        return false;
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true

        // 61 is the only variable id accepted. It stores the model and sets bit 0x1000, which is
        // in every read mask, so the next pass re-reads and re-registers all ten LiveData sources
        // and hands the new model to both included bindings. Any other id returns false and
        // changes nothing.
        if (61 == variableId) {
            viewModel = variable as CaptureViewModel?;
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else
        {
            variableSet = false
        }

        return variableSet
    }

    /**
     * The owner is passed down so that LiveData registered by the included bindings observe on the
     * same lifecycle as this binding's own registrations.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
        includedBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Maps a local field id to its dirty bit, 1 shifted left by the id. Ids 0 to 11 become bits
     * 0x1 to 0x800; for example id 7, cameraType, sets 0x80. Id 4 is toolbar, id 10 is
     * includedBinding and the rest are model LiveData. An unknown id returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCameraHeight(`object` as LiveData<Int>?, fieldId)
            1 -> return onChangeViewModelOverlayVisible(`object` as LiveData<Boolean>?, fieldId)
            2 -> return onChangeViewModelPendingCount(`object` as LiveData<Int>?, fieldId)
            3 -> return onChangeViewModelMaxProgress(`object` as LiveData<Int>?, fieldId)
            4 -> return onChangeToolbar(`object` as GridBinding2?, fieldId)
            5 -> return onChangeViewModelUseAlternateFile(`object` as LiveData<Boolean>?, fieldId)
            6 -> return onChangeViewModelCaption(`object` as LiveData<String?>?, fieldId)
            7 -> return onChangeViewModelCameraType(`object` as LiveData<Int>?, fieldId)
            8 -> return onChangeViewModelAnimateShutter(`object` as LiveData<Boolean>?, fieldId)
            9 -> return onChangeViewModelShutterEnabled(`object` as LiveData<Boolean>?, fieldId)
            10 -> return onChangeIncludedBinding(`object` as LinearRowBinding?, fieldId)
            11 -> return onChangeViewModelTimerType(`object` as LiveData<Int>?, fieldId)
        }
        return false
    }

    /**
     * Each onChange handler acts only on field id 0, the whole-object change that a LiveData or
     * child binding reports. It sets its one bit under the lock and returns true so a rebind is
     * scheduled; any other field id returns false.
     */
    private fun onChangeViewModelCameraHeight(
        viewModelCameraHeight: LiveData<Int>? ,fieldId: Int): Boolean {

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
    private fun onChangeViewModelOverlayVisible(
        viewModelOverlayVisible: LiveData<Boolean>? ,fieldId: Int): Boolean {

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
    private fun onChangeViewModelPendingCount(
        viewModelPendingCount: LiveData<Int>? ,fieldId: Int): Boolean {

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
    private fun onChangeViewModelMaxProgress(
        viewModelMaxProgress: LiveData<Int>? ,fieldId: Int): Boolean {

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
    /**
     * Changes in the toolbar binding set 0x10. The child itself is run again at the end of every
     * pass through executeBindingsOn.
     */
    private fun onChangeToolbar(
        toolbar: GridBinding2?, fieldId: Int): Boolean {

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
    private fun onChangeViewModelUseAlternateFile(
        viewModelUseAlternateFile: LiveData<Boolean>? ,fieldId: Int): Boolean {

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
    private fun onChangeViewModelCaption(
        viewModelCaption: LiveData<String?>? ,fieldId: Int): Boolean {

        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelCameraType(
        viewModelCameraType: LiveData<Int>? ,fieldId: Int): Boolean {

        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelAnimateShutter(
        viewModelAnimateShutter: LiveData<Boolean>? ,fieldId: Int): Boolean {

        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelShutterEnabled(
        viewModelShutterEnabled: LiveData<Boolean>? ,fieldId: Int): Boolean {

        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeIncludedBinding(
        includedBinding: LinearRowBinding?, fieldId: Int): Boolean {

        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelTimerType(
        viewModelTimerType: LiveData<Int>? ,fieldId: Int): Boolean {

        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    /**
     * Taking and clearing the flags under the lock means a change arriving mid-pass sets a fresh
     * bit and leads to another pass rather than being lost. Each read block and the apply block
     * that uses its value test the same mask. As a result, the 0, false and null defaults declared
     * below reach views only in a pass that also refreshed them.
     */
    override fun executeBindings() {
        // dirty flag
        var dataDirtyFlags = 0L
        synchronized(this) {
            dataDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // viewModel is read once for the whole pass. When it is null, every safe call yields null:
        // safeUnbox turns that into 0 or false, and each registration is given null.
        val viewModel = this.viewModel
        var viewModelCameraHeightGetValue: Int = 0;
        var viewModelOverlayVisibleGetValue: Boolean = false;
        var viewModelShutterEnabledGetValue: Boolean = false;
        var viewModelPendingCountGetValue: Int = 0;
        var viewModelUseAlternateFileGetValue: Boolean = false;
        var viewModelCaptionGetValue: String? = null;
        var viewModelCameraTypeGetValue = 0;
        var viewModelMaxProgressGetValue: Int = 0;
        var viewModelTimerTypeGetValue = 0;
        var viewModelAnimateShutterGetValue: Boolean = false;
        var viewModelCameraTypeIntGet0: Boolean = false;
        var viewModelCameraTypeIntGet0_1: Boolean = false;
        var viewModelCameraTypeIntGet1: Boolean = false;
        var viewModelIsIdle: Drawable? = null;
        // 0x3bef covers every bit except 0x10 and 0x400, the two included-binding bits, which need
        // no model reads.
        if ((dataDirtyFlags and 0x3befL) != 0L) {

            // Example: if only previewHeight changed, the snapshot is 0x1, and 0x1 and 0x3001 is
            // non-zero, so only this read block runs. A snapshot of 0x1000, a new model, would run
            // this block and every other read block.
            if ((dataDirtyFlags and 0x3001L) != 0L) {
                // read viewModel.cameraHeight
                val viewModelCameraHeight = viewModel?.previewHeight
                // Registering under local id 0 makes later previewHeight changes arrive in
                // onFieldChange as id 0. Passing a different LiveData moves the observation to it.
                updateLiveDataRegistration(0, viewModelCameraHeight)
                viewModelCameraHeightGetValue = safeUnbox(viewModelCameraHeight?.value)
            }
            if ((dataDirtyFlags and 0x3002L) != 0L) {
                // read viewModel.overlayVisible
                val viewModelOverlayVisible = viewModel?.controlsVisible
                updateLiveDataRegistration(1, viewModelOverlayVisible)
                viewModelOverlayVisibleGetValue = safeUnbox(viewModelOverlayVisible?.value)
            }
            if ((dataDirtyFlags and 0x3004L) != 0L) {
                // read viewModel.pendingCount
                val viewModelPendingCount = viewModel?.pendingCount
                updateLiveDataRegistration(2, viewModelPendingCount)
                viewModelPendingCountGetValue = safeUnbox(viewModelPendingCount?.value)
            }
            if ((dataDirtyFlags and 0x3008L) != 0L) {
                // read viewModel.maxProgress
                val viewModelMaxProgress = viewModel?.maxLength
                updateLiveDataRegistration(3, viewModelMaxProgress)
                viewModelMaxProgressGetValue = safeUnbox(viewModelMaxProgress?.value)
            }
            if ((dataDirtyFlags and 0x3020L) != 0L) {
                // read viewModel.useAlternateFile
                val viewModelUseAlternateFile = viewModel?.useAlternateFile
                updateLiveDataRegistration(5, viewModelUseAlternateFile)
                viewModelUseAlternateFileGetValue = safeUnbox(viewModelUseAlternateFile?.value)
            }
            if ((dataDirtyFlags and 0x3040L) != 0L) {
                // read viewModel.caption
                val viewModelCaption = viewModel?.outputFileName
                updateLiveDataRegistration(6, viewModelCaption)
                // The caption is the only value kept nullable. It goes to setText as read.
                viewModelCaptionGetValue = viewModelCaption?.value
            }
            val cameraTypeFlags = dataDirtyFlags and 0x3080L
            if (cameraTypeFlags != 0L) {
                // read viewModel.cameraType
                val viewModelCameraType = viewModel?.cameraType
                updateLiveDataRegistration(7, viewModelCameraType)
                viewModelCameraTypeGetValue = safeUnbox(viewModelCameraType?.value)

                // cameraType drives three flags. Only 0 shows bottomFrame and captionText and
                // picks the idle overlay drawable, any non-zero value shows progressIndicator, and
                // exactly 1 shows flashIcon. A missing value unboxes to 0.
                viewModelCameraTypeIntGet0 = viewModelCameraTypeGetValue == 0
                viewModelCameraTypeIntGet0_1 = viewModelCameraTypeGetValue != 0
                viewModelCameraTypeIntGet1 = viewModelCameraTypeGetValue == 1

                if (cameraTypeFlags != 0L) {
                    if (viewModelCameraTypeIntGet0) {
                            dataDirtyFlags = dataDirtyFlags or 0x8000L
                    } else  {
                            dataDirtyFlags = dataDirtyFlags or 0x4000L
                    }
                }
                // Both drawables load with the overlay's context. Type 0 gets ic_shutter_time_dot
                // and every other type gets ic_shutter_time_ing_dot.
                viewModelIsIdle = if (viewModelCameraTypeIntGet0) AppCompatResources.getDrawable(this.overlayView.getContext(), R.drawable.ic_shutter_time_dot) else AppCompatResources.getDrawable(this.overlayView.getContext(), R.drawable.ic_shutter_time_ing_dot)
            }
            if ((dataDirtyFlags and 0x3100L) != 0L) {
                // read viewModel.animateShutter
                val viewModelAnimateShutter = viewModel?.isFlashOn
                updateLiveDataRegistration(8, viewModelAnimateShutter)
                // The isFlashOn value feeds the ShutterAnimation block below.
                viewModelAnimateShutterGetValue = safeUnbox(viewModelAnimateShutter?.value)
            }
            if ((dataDirtyFlags and 0x3200L) != 0L) {
                // read viewModel.shutterEnabled
                val viewModelShutterEnabled = viewModel?.isPaused
                updateLiveDataRegistration(9, viewModelShutterEnabled)
                // The isPaused value decides below whether bottomFrame is enabled.
                viewModelShutterEnabledGetValue = safeUnbox(viewModelShutterEnabled?.value)
            }
            if ((dataDirtyFlags and 0x3800L) != 0L) {
                // read viewModel.timerType
                val viewModelTimerType = viewModel?.countdownSeconds
                updateLiveDataRegistration(11, viewModelTimerType)
                // countdownSeconds picks the image shown in flashIcon.
                viewModelTimerTypeGetValue = safeUnbox(viewModelTimerType?.value)
            }
        }
        // batch finished
        if ((dataDirtyFlags and 0x3000L) != 0L) {
            // This runs when the model was replaced or everything was invalidated, so both
            // included bindings always hold the current model, null included.
            this.toolbar.setCopyListener(viewModel);
            this.includedBinding.setViewModel(viewModel);
        }
        if ((dataDirtyFlags and 0x2000L) != 0L) {
            // Only the full-refresh bit attaches listeners. They are fixed objects, so later
            // passes have nothing to change.
            this.titleText.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.topFrame.setOnClickListener(mAndroidViewViewOnClickListener);
            this.bottomFrame.setOnClickListener(mAndroidViewViewOnClickListener1);
        }
        if ((dataDirtyFlags and 0x3080L) != 0L) {
            // shutter appearance for the current camera state
            val shutter: View = this.topFrame
            val shutterDefaultBg = shutter.findViewById<View>(R.id.shutterDefaultBg)
            val shutterStatusImage = shutter.findViewById<View>(R.id.shutterStatusImage)
            // topFrame's look depends on cameraType. Type 1 shows ic_shutter_dot with no
            // foreground. Type 2 shows ic_shutter_stop_dis and turns clicks and focus off. Type 3
            // shows ic_shutter_stop with the accent foreground. Any other value, 0 included,
            // restores ic_shutter_normal under ic_shutter_dot. Every branch sets clickable,
            // focusable and foreground, so nothing carries over from the previous type.
            when (viewModelCameraTypeGetValue) {
                1 -> {
                    shutterDefaultBg.setBackgroundResource(0)
                    shutterStatusImage.setBackgroundResource(R.drawable.ic_shutter_dot)
                    shutter.setClickable(true)
                    shutter.setFocusable(true)
                    shutter.setForeground(null)
                }
                2 -> {
                    shutterDefaultBg.setBackgroundResource(0)
                    shutterStatusImage.setBackgroundResource(R.drawable.ic_shutter_stop_dis)
                    shutter.setClickable(false)
                    shutter.setFocusable(false)
                    shutter.setForeground(null)
                }
                3 -> {
                    shutterDefaultBg.setBackgroundResource(0)
                    shutterStatusImage.setBackgroundResource(R.drawable.ic_shutter_stop)
                    shutter.setClickable(true)
                    shutter.setFocusable(true)
                    shutter.setForeground(shutter.getContext().getDrawable(R.drawable.btn_default_oval_accent))
                }
                else -> {
                    shutterDefaultBg.setBackgroundResource(R.drawable.ic_shutter_normal)
                    shutterStatusImage.setBackgroundResource(R.drawable.ic_shutter_dot)
                    shutter.setClickable(true)
                    shutter.setFocusable(true)
                    shutter.setForeground(shutter.getContext().getDrawable(R.drawable.btn_default_oval_accent))
                }
            }
            // These flags come from the same cameraType read, so the views switch together in one
            // pass.
            setVisibleFlag(this.bottomFrame, viewModelCameraTypeIntGet0);
            this.overlayView.setBackground(viewModelIsIdle);
            setVisibleFlag(this.captionText, viewModelCameraTypeIntGet0);
            setVisibleFlag(this.progressIndicator, viewModelCameraTypeIntGet0_1);
            setVisibleFlag(this.flashIcon, viewModelCameraTypeIntGet1);
        }
        if ((dataDirtyFlags and 0x3200L) != 0L) {
            val shutterButton: View = this.bottomFrame
            // Enabled, clickable and focusable all follow the isPaused value. False dims
            // bottomFrame to 30% alpha and removes its foreground, and true restores full alpha
            // and btn_default_oval.
            shutterButton.setEnabled(viewModelShutterEnabledGetValue)
            shutterButton.setClickable(viewModelShutterEnabledGetValue)
            shutterButton.setFocusable(viewModelShutterEnabledGetValue)
            if (viewModelShutterEnabledGetValue) {
                shutterButton.setAlpha(1.0f)
                shutterButton.setForeground(shutterButton.getContext().getDrawable(R.drawable.btn_default_oval))
            } else {
                shutterButton.setAlpha(0.3f)
                shutterButton.setForeground(null)
            }
        }
        if ((dataDirtyFlags and 0x3002L) != 0L) {
            // Overlay visibility follows controlsVisible through setVisibleOrInvisible.
            setVisibleOrInvisible(this.overlayView, viewModelOverlayVisibleGetValue);
        }
        if ((dataDirtyFlags and 0x3100L) != 0L) {
            val animatedView: View = this.root
            // Only a true isFlashOn acts. It posts a ShutterAnimation runnable for root 100 ms
            // later. Each pass that re-reads a true value, for example after the model is
            // replaced, posts another one.
            if (viewModelAnimateShutterGetValue) {
                animatedView.postDelayed(ShutterAnimation(animatedView, 1), 100L)
            }
        }
        if ((dataDirtyFlags and 0x3001L) != 0L) {
            // fit the camera preview to the requested height once it has been laid out
            val container: ConstraintLayout = this.root
            val camera = container.findViewById<View>(R.id.camera)
            val cameraUiContainer = container.findViewById<View>(R.id.camera_ui_container)
            val height = camera.getHeight()
            if (height > 0) {
                if (viewModelCameraHeightGetValue > 0 && height >= viewModelCameraHeightGetValue) {
                    camera.getLayoutParams().height = viewModelCameraHeightGetValue
                    camera.getLayoutParams().width = 0
                    cameraUiContainer.getLayoutParams().width = 0
                    cameraUiContainer.getLayoutParams().height = 0
                } else {
                    camera.getLayoutParams().height = 0
                    camera.getLayoutParams().width = 0
                    cameraUiContainer.getLayoutParams().width = 0
                    cameraUiContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // The layout params were changed in place, so a new layout pass must be requested
                // for them to take effect.
                container.requestLayout()
            }
        }
        if ((dataDirtyFlags and 0x3020L) != 0L) {
            // useAlternateFile shows or hides toastContainer and infoPanel together.
            setVisibleFlag(this.toastContainer, viewModelUseAlternateFileGetValue);
            setVisibleFlag(this.infoPanel, viewModelUseAlternateFileGetValue);
        }
        if ((dataDirtyFlags and 0x3040L) != 0L) {
            TextViewBindingAdapter.setText(this.captionText, viewModelCaptionGetValue);
        }
        if ((dataDirtyFlags and 0x3008L) != 0L) {
            // The maximum comes from maxLength and is set before the progress block below. A pass
            // that updates both applies the new bound first.
            this.progressIndicator.setMax(viewModelMaxProgressGetValue);
        }
        if ((dataDirtyFlags and 0x3004L) != 0L) {
            // pendingCount is both the ring's progress and a number of seconds. For example, 75
            // becomes 75000 ms, formatted in UTC as 01:15. Minutes wrap each hour, so 3600 shows
            // 00:00. UTC keeps the device zone from shifting the minutes, and a formatting failure
            // leaves the 00:00 default.
            this.progressIndicator.setProgress(viewModelPendingCountGetValue);
            // seconds shown as mm:ss
            var time = "00:00"
            try {
                val format = SimpleDateFormat("mm:ss", Locale.getDefault())
                format.setTimeZone(TimeZone.getTimeZone("UTC"))
                time = format.format(Date(viewModelPendingCountGetValue.toLong() * 1000))
            } catch (e: Exception) {
            }
            this.hintText.setText(time)
        }
        if ((dataDirtyFlags and 0x3800L) != 0L) {
            // Only 1, 2 and 3 have images. Any other value passes resource 0, which clears the
            // image.
            when (viewModelTimerTypeGetValue) {
                1 -> this.flashIcon.setImageResource(R.drawable.capture_time_1)
                2 -> this.flashIcon.setImageResource(R.drawable.capture_time_2)
                3 -> this.flashIcon.setImageResource(R.drawable.capture_time_3)
                else -> this.flashIcon.setImageResource(0)
            }
        }
        // The included bindings run after this binding's own views are set, on every pass, whether
        // or not their bits were dirty.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.includedBinding);
    }
    // Listener Stub Implementations
    override fun onClick(sourceId: Int , callbackArg_0: View): Unit  {

        // Source ids come from the listeners built in init: 1 is titleText, 2 is topFrame and 3 is
        // bottomFrame. All three forward the clicked view to onViewClicked, so the model tells
        // them apart by the view. With no model set, the click is dropped.
        when(sourceId) {
            1 -> {
                // localize variables for thread safety
                val viewModelClickEvent: CaptureViewModel? = viewModel

                if(viewModelClickEvent != null) {
                    viewModelClickEvent.onViewClicked(callbackArg_0)
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewModelClickEvent: CaptureViewModel? = viewModel

                if(viewModelClickEvent != null) {
                    viewModelClickEvent.onViewClicked(callbackArg_0)
                }
            }
            3 -> {
                // localize variables for thread safety
                val viewModelClickEvent: CaptureViewModel? = viewModel

                if(viewModelClickEvent != null) {
                    viewModelClickEvent.onViewClicked(callbackArg_0)
                }
            }
        }
    }

    companion object{

        /**
         * Describes the 17 slots. At root slot 0, the two included layouts fill slot 11, toolbar,
         * and slot 12, includedBinding.
         */
        @JvmField
        val INCLUDES: l5.ViewDataBindingAdapter.IncludedLayouts = l5.ViewDataBindingAdapter.IncludedLayouts(17)

        /**
         * Views located only by their id get slots 13 to 16, filled in by the companion init
         * below.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init{
           INCLUDES.setIncludes(
              0,
              arrayOf("view_common_popup_appbar"
                 , "view_capture_toast"),
              intArrayOf(11, 12),
              intArrayOf(R.layout.view_common_popup_appbar
                 , R.layout.view_capture_toast)
           )
           sViewsWithIds.put(R.id.camera, 13);
           sViewsWithIds.put(R.id.camera_ui_container, 14);
           sViewsWithIds.put(R.id.shutterDefaultBg, 15);
           sViewsWithIds.put(R.id.shutterStatusImage, 16);
       }

    }
}
