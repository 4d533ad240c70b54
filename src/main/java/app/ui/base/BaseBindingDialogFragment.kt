/*
 * Base full-screen dialog fragment that inflates a subclass's data-binding layout, draws it edge
 * to edge behind transparent system bars and binds the subclass's view model to it. It is not
 * cancelable, so only code can dismiss it. Clicks emitted by the view model's viewClicks reach
 * onViewClicked through BindingCallback, which ignores null views. All lifecycle overrides,
 * onDestroy included, are final; subclasses supply the layout, the view model and initView, which
 * runs after binding is complete.
 */
package app.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.ViewUtils2
import com.tellania.app.R
import org.koin.android.ext.android.inject

abstract class BaseBindingDialogFragment : DialogFragment() {

    lateinit var mViewDataBinding: ViewDataBinding

    open val binding: ViewDataBinding
        get() = mViewDataBinding

    val serviceLazy: Lazy<ApiManager> = inject()

    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    final override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.DialogTheme_Trans)
        // Back presses and outside touches do not dismiss the dialog.
        setCancelable(false)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return mViewDataBinding.root
    }

    final override fun onDestroy() {
        try {
            disposables.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = mViewDataBinding.root
        try {
            // Window setup failures are only printed, so binding and initView still run.
            dialog?.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                ViewUtils2.setEdgeToEdge(rootView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 61 is the binding id of the layout's view model variable
        mViewDataBinding.setVariable(61, getViewModel())
        // A lifecycle owner lets LiveData expressions in the layout update; executePendingBindings
        // then applies the values at once, before initView reads the views.
        mViewDataBinding.lifecycleOwner = this
        mViewDataBinding.executePendingBindings()
        getViewModel().viewClicks.observe(viewLifecycleOwner, Observer(BindingCallback(this, 0)))
        initView(view, savedInstanceState)
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)
    abstract fun onViewClicked(view: View)

    abstract fun getLayoutResId(): Int

    /**
     * Called twice per view creation, once for the layout variable and once for click observation,
     * so it should return the same instance each time.
     */
    abstract fun getViewModel(): WebViewToolbarViewModel

    final override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed || manager.isStateSaved) {
            return
        }
        super.show(manager, tag)
    }
}
