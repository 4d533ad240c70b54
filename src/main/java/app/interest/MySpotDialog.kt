/*
 * Dialog that lists saved spots and saves the given coordinates under a name the user types. The
 * coordinates arrive as strings in the arguments. The save click validates the view model's
 * defaultName, checks how many spots are stored, calls getAreaInfo, and on success adds the spot
 * and closes. MySpotAdapter reports row picks and delete requests through the TypeListener
 * methods, which log analytics and then notify pickListener or confirm the deletion. Validation
 * failures go through nameError and appear as toasts.
 */
package app.interest

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.adapter.MySpotAdapter
import analytics.AnalyticsUtil
import androidx.appcompat.app.AlertDialog
import app.api2.ApiManager
import app.audience.SelectableItem
import app.ui.base.BaseDialogFragment
import app.ui.binding.SearchBarBinding
import callback.TypeListener
import com.tellania.app.R
import analytics.Ga4Tracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tellania.albamonz.MySpotViewModel

class MySpotDialog : BaseDialogFragment(), TypeListener {
    val viewModelLazy: MySpotViewModel by viewModel()
    private val serviceLazy: ApiManager by inject()
    override fun getLayoutId(): Int = R.layout.dialog_my_spot
    override fun getViewModel(): MySpotViewModel = viewModelLazy
    /**
     * An empty value means no coordinate was passed, and the save click then does nothing.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    var pickListener: Listener? = null

    /** Told which saved spot the user picked; the dialog closes right after. */
    interface Listener {
        /**
         * Has an empty default body, so implementers may leave it out.
         */
        fun onSpotSelected(codeData: SelectableItem) {}
    }

    override fun onViewReady(view: View, paramBundle: Bundle?) {
        dialog?.window?.statusBarColor = Color.WHITE
        isCancelable = true

        arguments?.let {
            latitude = it.getString("latitude_param", "")
            longitude = it.getString("longitude_param", "")
        }
        // Every posted validation message becomes a short toast.
        viewModelLazy.nameError.observe(this) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        (binding as SearchBarBinding).resultList.adapter = MySpotAdapter(this)
        // The adapter receives this dialog as its TypeListener, and the list is filled from the
        // stored spots when the view is ready.
        viewModelLazy.spots.set(MySpotViewModel.loadMySpots(viewModelLazy.appContext))

        Ga4Tracker.sendPageView(
            getString(R.string.ga_area_list_title),
            getString(R.string.ga_area_list_url)
        )
    }

    override fun initView(v: View) {
        when (v.id) {
            R.id.flClose -> {
                dismiss()
            }
            R.id.deleteText -> {
                (binding as SearchBarBinding).searchInput.setText("")
            }
            R.id.flSaveMySpot -> {
                if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                    validateNameAndSave()
                }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: blank after trimming, more than 10
     * characters, characters outside the regex class, then a full list. The length is counted on
     * the untrimmed text, so spaces count. A null defaultName skips every check.
     */
    private fun validateNameAndSave() {
        with(viewModelLazy) {
            defaultName.get()?.let {
                if (it.trim().isEmpty()) {
                    nameError.postValue(resources.getString(R.string.save_err_01))
                } else {
                    if (it.length > 10) {
                        nameError.postValue(resources.getString(R.string.save_err_02))
                    } else {
                        // The class allows digits, ASCII letters, the listed Unicode ranges and
                        // whitespace, and the whole string must consist of such characters.
                        if (!Regex("[0-9|a-z|A-Z|\u3131-\u314e|\u314f-\u3163|\uac00-\ud79d|\\s]*").matches(it)) {
                            nameError.postValue(resources.getString(R.string.save_err_03))
                        } else {
                            val list = MySpotViewModel.loadMySpots(requireContext())
                            // A stored list of exactly five spots blocks the save.
                            if (list.size != 5) {
                                defaultName.get()?.let { name ->
                                    val disposable = serviceLazy.getAreaInfo(latitude, longitude)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                            viewModelLazy.addSpot(requireActivity(), name, "", latitude.toDouble(), longitude.toDouble())
                                            dismiss()
                                        }, { })
                                    addDisposable(disposable)
                                }
                            } else {
                                nameError.postValue(resources.getString(R.string.over_save_hotspot))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onTypeSelected(codeData: SelectableItem) {
        val context = requireContext()
        // Spaces become underscores in the analytics label, so a nameFull of "A B" is sent as
        // "A_B".
        val label = codeData.nameFull.replace(" ", "_")
        context.getString(R.string.ga_recruit_map_title)
        context.getString(R.string.ga_recruit_map_url)
        AnalyticsUtil.sendClickEvent(context, "알바지도_MO", "즐겨찾기", label)

        // The listener is told before dismiss; with no listener the dialog still closes.
        pickListener?.onSpotSelected(codeData)
        dismiss()
    }

    /**
     * Handles a delete request. The confirmation is skipped when there is no activity or it is
     * finishing.
     */
    override fun onTypeChanged(codeData: SelectableItem, position: Int) {
        val context = requireContext()
        context.getString(R.string.ga_recruit_map_title)
        context.getString(R.string.ga_recruit_map_url)
        AnalyticsUtil.sendClickEvent(context, "알바지도_MO", "즐겨찾기", "삭제")

        activity?.let {
            if (!it.isFinishing) {
                val msg = getString(R.string.del_my_hotspot, codeData.name)
                val btnOk = getString(R.string.btn_yes)
                val btnCancel = getString(R.string.btn_no)

                // The dialog is not cancelable, so the user must choose yes or no; only yes calls
                // deleteMySpot with the row position and item.
                AlertDialog.Builder(it)
                    .setTitle(null)
                    .setCancelable(false)
                    .setMessage(msg)
                    .setPositiveButton(
                        btnOk
                    ) { dialog, _ ->
                        viewModelLazy.deleteMySpot(it, position, codeData)
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        btnCancel
                    ) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }
}
