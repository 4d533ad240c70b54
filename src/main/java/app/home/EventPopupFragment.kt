/*
 * Shows an event popup built from a NoticeItem that arrives as a JSON string in the "param"
 * argument. Its image value is handed to TextViewModel.text. initView switches on the id of the
 * view it is given. Close dismisses the popup. The "never" button adds the item's number to a JSON
 * id list kept in prefs under "events_never". The image button sends a click request and dismisses
 * once it succeeds. A custom Dialog routes the back press to the fragment's dismiss.
 */
package app.home

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import api.model.NoticeItem
import app.main.viewmodel.TextViewModel
import app.ui.base.BaseDialogFragment
import app.util.Logger2
import com.tellania.app.R
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import styleables.prefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class EventPopupFragment : BaseDialogFragment() {
    /**
     * The lazy delegate uses no locking, so this must only be read from one thread.
     */
    @get:JvmName("getViewModelProperty") private val viewModel: TextViewModel by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, TextViewModel::class) { h60.ViewModelOwner(viewModelStore, this) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_event_view

    override fun getViewModel() = viewModel

    private var popupData: NoticeItem? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        try {
            arguments?.let {
                val popupDataString = it.getString("param")
                popupData = Gson().fromJson(
                    popupDataString,
                    NoticeItem::class.java
                )
                // Gson yields null when the "param" string is absent, so a missing payload closes
                // the popup here.
                if (popupData == null) {
                    dismiss()
                    return
                }
                viewModel.text.setValue(popupData!!.getImg())
            } ?: dismiss()
        } catch (e: Exception) {
            // Malformed JSON throws from fromJson and also closes the popup.
            dismiss()
        }
    }

    override fun initView(view: View) {
        activity?.let { activity ->
            when (view.id) {
                R.id.btnClose -> dismissAllowingStateLoss()
                R.id.btnNever -> {
                    try {
                        // Stored ids are parsed back from their JSON array; unreadable JSON is
                        // reported and treated like no list, which gives an empty mutable list.
                        val neverIds = (activity.prefs().getString("events_never", null)?.let {
                            try {
                                val neverWords = JSONArray(it)
                                val length = neverWords.length()
                                (0 until length).map { index -> neverWords.optString(index) }.toMutableList()
                            } catch (e: JSONException) {
                                Logger2.reportError(e)
                                null
                            }
                        } ?: mutableListOf())

                        // keep at most the last 10 ids
                        try {
                            // With 10 ids already stored, the oldest one at index 0 is dropped,
                            // and the add below brings the count back to 10.
                            if (neverIds.size >= 10) {
                                neverIds.removeAt(0)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Any exception in this block, including a null popupData here, is
                        // printed, and the popup still closes below.
                        neverIds.add(popupData!!.number.toString())
                        val editor = activity.prefs().edit()
                        val array = JSONArray()
                        neverIds.forEach(array::put)
                        if (neverIds.isNotEmpty()) {
                            editor.putString("events_never", array.toString())
                        } else {
                            editor.putString("events_never", null)
                        }
                        editor.apply()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dismissAllowingStateLoss()
                }
                R.id.btnImage -> {
                    // Without parsed data, no request is sent and the popup simply closes.
                    popupData?.let {
                        val single = q00.ObserveOnSingle(
                            getApiManager().requestAppMainFloatingPopupClickMsa(it.number).e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                            AndroidSchedulers.mainThread()
                        )
                        val observer = k00.CallbackSingleObserver<Any>({
                            // The popup closes only on success; on error, the failure is reported
                            // and the popup stays open.
                            dismissAllowingStateLoss()
                        }, { e -> Logger2.reportError(e) })
                        single.b(observer)
                        addDisposable(observer)
                    } ?: dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Uses EventPopupDialog while attached to an activity and falls back to the default dialog
     * otherwise.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            return EventPopupDialog(it, this, theme)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Back press calls the fragment's dismiss instead of the Dialog's own back handling.
     */
    class EventPopupDialog(activity: FragmentActivity, private val fragment: EventPopupFragment, theme: Int) : Dialog(activity, theme) {
        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            fragment.dismiss()
        }
    }
}
