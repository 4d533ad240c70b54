/*
 * Asks the user about push alarms in a dialog configured from its arguments. "type" defaults to 4
 * and "value" becomes the screen tag. "param" is the title, and it is also the subtitle for type
 * 1. Type 4 gets different button labels from the other types. Save first requests the alarm
 * status; only when that succeeds does requestAlarmSave send the type, and the dialog closes after
 * the save answers either way.
 */
package app.home

import android.view.View
import android.os.Bundle
import app.main.viewmodel.MainSectionViewModel
import app.ui.base.BaseDialogFragment
import com.tellania.app.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PushAgreeFragment : BaseDialogFragment() {
    private var clickListener: View.OnClickListener? = null
    @get:JvmName("getViewModelProperty") private val viewModel: MainSectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, MainSectionViewModel::class) { h60.ViewModelOwner(viewModelStore, this) }
    }

    override fun getLayoutId(): Int = R.layout.dialog_push_agree

    override fun getViewModel() = agreeViewModel

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // type setting
            agreeViewModel.countData.setValue(it.getInt("type", 4))

            // A missing "value" leaves an empty screen tag, which requestAlarmSave still sends.
            agreeViewModel.screenTag = it.getString("value") ?: ""

            // title, subtitle setting
            agreeViewModel.countData.value?.let { type ->
                agreeViewModel.setTitle(it.getString("param", ""))
                if (type == 1) {
                    agreeViewModel.setSubtitle(it.getString("param", ""))
                }
                context?.let {
                    // Type 4 shows the on/close labels; every other type shows the like/later
                    // pair.
                    if (type != 4) {
                        agreeViewModel.labelData.setValue(it.getString(R.string.btn_like))
                        agreeViewModel.valueData.setValue(it.getString(R.string.btn_alert_after))
                    } else {
                        agreeViewModel.labelData.setValue(it.getString(R.string.btn_alert_on))
                        agreeViewModel.valueData.setValue(it.getString(R.string.btn_close))
                    }
                }
            }
        }
    }

    override fun initView(view: View) {
        when(view.id) {
            R.id.inputClose -> {
                dismiss()
            }

            R.id.inputSave -> {
                // If no type was set, the click does nothing.
                agreeViewModel.countData.value?.let { type ->
                    val single = q00.ObserveOnSingle(getApiManager().requestAlarmStatus().e(io.reactivex.rxjava3.schedulers.Schedulers.io()), AndroidSchedulers.mainThread())
                    // A failed status request is only printed; the save is not attempted and the
                    // dialog stays open.
                    val observer = k00.CallbackSingleObserver<Any>({ requestAlarmSave(type) }, { it.printStackTrace() })
                    single.b(observer)
                    addDisposable(observer)
                }
            }
        }
    }

    /**
     * Public accessor for the same lazily resolved model that getViewModel returns.
     */
    val agreeViewModel: MainSectionViewModel
        get() = viewModel

    /**
     * Sends the given type, a fixed 1, and the screen tag from onViewReady.
     */
    fun requestAlarmSave(type: Int) {
        val single = q00.ObserveOnSingle(
            getApiManager().apiHttpsMsaGeneralService.requestAlarmSave(type, 1, agreeViewModel.screenTag).e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
        // Both outcomes close the dialog, and they allow state loss so that a reply arriving after
        // the host saved its state does not throw.
        val observer = k00.CallbackSingleObserver<Any>({
            dismissAllowingStateLoss()
        }, { dismissAllowingStateLoss() })
        single.b(observer)
        addDisposable(observer)
    }
}
