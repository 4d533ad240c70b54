/*
 * Base bottom-sheet fragment that inflates a data-binding layout chosen by the subclass, binds the
 * subclass's view model to it and routes the view model's click events back to the fragment. The
 * lifecycle overrides other than onDestroy are final, so subclasses plug in only through
 * getLayoutResId, getViewModel, initView and onViewClicked. The binding exists from onCreateView
 * on, and initView runs last, after binding and click observation are in place. Rx subscriptions
 * go into disposables, which are disposed in onDestroy.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.ui.callbacks2.TextAndErrorActionFunction
import com.tellania.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

abstract class BaseBindingBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewDataBinding: ViewDataBinding

    open val binding: ViewDataBinding
        get() = mViewDataBinding

    val serviceLazy: Lazy<ApiManager> = inject()

    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    final override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must come before the dialog is built, so it runs ahead of super.onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        try {
            // Makes the sheet open at full height when shown; skipped when there is no dialog.
            dialog?.setOnShowListener(BottomSheetShowListener())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mViewDataBinding.root
    }

    override fun onDestroy() {
        try {
            disposables.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 61 is the binding id of the layout's view model variable
        mViewDataBinding.setVariable(61, getViewModel())
        mViewDataBinding.lifecycleOwner = this
        mViewDataBinding.executePendingBindings()
        getViewModel().viewClicks.observe(viewLifecycleOwner, Observer { TextAndErrorActionFunction(this, 1)(it) })
        initView(view, savedInstanceState)
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)
    abstract fun onViewClicked(view: View)

    abstract fun getLayoutResId(): Int

    abstract fun getViewModel(): WebViewToolbarViewModel

    final override fun show(manager: FragmentManager, tag: String?) {
        // Showing after state is saved would commit a transaction that throws, so the call is
        // silently dropped instead.
        if (manager.isDestroyed || manager.isStateSaved) {
            return
        }
        super.show(manager, tag)
    }
}
