/*
 * Uses the same dispatch scheme as the other callback holders, but invoke returns Any?. Branches
 * that call out can hand back that call's result, while the rest return Unit. Branches cover a
 * login error dialog, a chat group-info result, a map screen's one-shot view actions and an ad
 * list error. The map branch is the largest: it takes an action from the event, then picks a
 * dialog, popup, pager update or reload by the action's subtype. Several of those dialogs are held
 * back while the map view model reports a load request in progress.
 */
package app.ui.callbacks2

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.tellania.app.R
import com.tellania.app.ui.login.ActLogin
import com.google.gson.Gson
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkError
import app.ui.capture.ToastUtil
import app.util.ConsumableEvent
import app.util.Logger2
import jobmap.JobMapViewModel as MapActionViewModel
import app.search2.AlertDialogFactory
import app.home.DialogDismissListener
import app.codeselect.DialogClickDispatcher
import app.codeselect.DismissDefaultListener
import app.navigation2.Navigator
import app.auth.model.ChatTalentsInfoData
import app.ui.binding.MainScreenBinding
import app.calvabex.chat.CalvabexChatRoomViewModel as ChatRoomViewModel
import app.interest.MapFragment
import app.interest.MapRecruitListDialog2
import app.interest.PartListDialog
import app.interest.TellaniaPayFragment as PaySelectDialog

class FragmentEventDispatcher(
    @JvmField val target: Any?,
    @JvmField val selectCode: Int,
) : Function1<Any?, Any?> {

    // selectCode picks which of the bundled callbacks runs against target
    override fun invoke(p1: Any?): Any? = when (selectCode) {
        0 -> run {
            val activity = target as ActLogin
            val errMsg = p1 as String
            ActLogin.NO_SELECTION
            AlertDialogFactory(activity.activityContext).createMessage(errMsg)
            Unit
        }

        1 -> run {
            val chatViewModel = target as ChatRoomViewModel
            val it = p1 as ChatTalentsInfoData
            // A resultCode of 1 counts as success and the data is applied as group info. Every
            // other code, including 0, shows the error_502 string as a toast instead.
            if (it.resultCode == 1) {
                chatViewModel.applyGroupInfo(it)
            } else {
                val context: Context = chatViewModel.appContext
                val message = chatViewModel.appContext.getString(R.string.error_502)
                ToastUtil.show(context, message, "text", message)
            }
            Unit
        }

        2 -> run {
            val owner = target as y0.b_2
            val node = p1 as i1.r0_2
            // Whatever this call returns becomes the return value of invoke, unlike the branches
            // that return Unit.
            y0.f_2(owner)
        }

        3 -> run {
            val mapFragment = target as MapFragment
            val singleEvent = p1 as ConsumableEvent<*>
            Logger2.printDebug("singleEvent :: $singleEvent")
            // A null from consume() skips the whole when, so only the debug log runs.
            val event = singleEvent.consume() as MapActionViewModel.ViewAction?
            if (event != null) {
                when (event) {
                    is MapActionViewModel.ViewAction.ShowPopupSettingLocation -> {
                        // The popup opens only while the fragment is attached to an activity;
                        // otherwise it is skipped.
                        mapFragment.activity?.let {
                            Navigator.openWebPopup(it, url = event.url)
                        }
                    }

                    is MapActionViewModel.ViewAction.ShowPopupPay -> {
                        Logger2.printDebug("ShowOpenPopupPay")
                        // While isReqLoadMap is true this action is dropped, not queued, and the
                        // same check guards the part and recruit list dialogs.
                        if (!mapFragment.mapViewModel.isReqLoadMap) {
                            val fragment = PaySelectDialog()
                            val bundle = Bundle()
                            // The pay code list and the current selection both travel as Gson JSON
                            // strings in the arguments bundle.
                            bundle.putString("param", Gson().toJson(event.payCodeList))
                            bundle.putString("param2", Gson().toJson(event.mySelectedPayCode))
                            fragment.arguments = bundle
                            // The listener is a plain field, not part of the bundle, so it is set
                            // on this instance before show.
                            fragment.listener = mapFragment.mapViewModel.payListener
                            fragment.show(mapFragment.childFragmentManager, PaySelectDialog.TAG)
                        }
                    }

                    is MapActionViewModel.ViewAction.ShowPopupPart -> {
                        if (!mapFragment.mapViewModel.isReqLoadMap) {
                            val fragment = PartListDialog()
                            val bundle = Bundle()
                            bundle.putString("param", Gson().toJson(event.partList))
                            bundle.putInt("param2", event.partActiveCount)
                            fragment.arguments = bundle
                            fragment.selectListener = mapFragment.mapViewModel.partListener
                            fragment.show(mapFragment.childFragmentManager, PartListDialog.TAG)
                        }
                    }

                    is MapActionViewModel.ViewAction.ShowVerticalAlbaList -> {
                        if (!mapFragment.mapViewModel.isReqLoadMap) {
                            val slotData = event.markerItem
                            val activity = mapFragment.activity
                            if (activity != null) {
                                val strLat = slotData.latitude.toString()
                                val strLng = slotData.longitude.toString()
                                // Recruit ids are comma-joined: a list of 12 and 34 becomes
                                // "12,34", with ginos_size 2.
                                val strGino = slotData.recruitList.joinToString(",")
                                val ginoSize = slotData.recruitList.size
                                val mapExpanded = mapFragment.mapViewModel.isMapExpanded
                                val mSelectListener = mapFragment.mapViewModel.albaListener
                                val wishAreaNo = mapFragment.mapViewModel.getWishAreaNo()
                                val fragment = MapRecruitListDialog2()
                                val args = Bundle()
                                args.putString("latitude", strLat)
                                args.putString("longitude", strLng)
                                args.putString("ginos", strGino)
                                args.putInt("ginos_size", ginoSize)
                                args.putBoolean("map_expanded", mapExpanded)
                                args.putInt("read_gino", -1)
                                // WISH_AREA_NO is put only when the view model returns a non-null
                                // value; otherwise the key is absent from the bundle.
                                wishAreaNo?.let {
                                    args.putInt("WISH_AREA_NO", it)
                                }
                                fragment.arguments = args
                                fragment.recruitListener = mSelectListener
                                // The fragment keeps a reference to this dialog in recruitDialog.
                                // The dialog is shown on the activity's fragment manager, not the
                                // child manager used by the pay and part dialogs.
                                mapFragment.recruitDialog = fragment
                                fragment.show(activity.supportFragmentManager, "MapRecruitListDialogFragment")
                            }
                        }
                    }

                    is MapActionViewModel.ViewAction.ShowOpenPopup -> {
                        // This popup opens whatever isReqLoadMap is, and it takes the title from
                        // the action as well as the url.
                        Navigator.openWebPopup(activity = mapFragment.activity, url = event.url, title = event.title)
                    }

                    is MapActionViewModel.ViewAction.UpdateViewpager -> {
                        // binding must be a MainScreenBinding or the cast throws. When the pager
                        // has no adapter, nothing is refreshed.
                        val rdo_tab_home = (mapFragment.binding as MainScreenBinding).footerBinding.pager
                        val adapter = rdo_tab_home.adapter
                        // Only the page at event.position is rebound, not the whole pager.
                        adapter?.notifyItemChanged(event.position)
                    }

                    is MapActionViewModel.ViewAction.ShowAlert -> {
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached, unlike the activity?.let guards used by the other actions.
                        AlertDialogFactory(mapFragment.requireContext()).createWithOk(
                            event.msg,
                            DialogDismissListener(2)
                        )
                    }

                    is MapActionViewModel.ViewAction.ShowNothing -> Unit

                    is MapActionViewModel.ViewAction.CloseScreen -> {
                        (mapFragment.binding as MainScreenBinding).webView.reload()
                    }

                    is MapActionViewModel.ViewAction.ShowLoginPopup -> {
                        mapFragment.activity?.let {
                            val message = mapFragment.getString(R.string.desc_scrap_personal_member)
                            val positiveBtn = mapFragment.getString(R.string.btn_ok)
                            val negativeBtn = mapFragment.getString(R.string.btn_cancel)
                            val positiveListener = DialogClickDispatcher(it, 1)
                            val negativeListener = DismissDefaultListener(1)
                            // The dialog has no title and is not cancelable, so one of the two
                            // buttons must be pressed. The positive button goes to
                            // DialogClickDispatcher with the activity and code 1.
                            AlertDialog.Builder(it)
                                .setTitle(null)
                                .setCancelable(false)
                                .setMessage(message)
                                .setPositiveButton(positiveBtn, positiveListener)
                                .setNegativeButton(negativeBtn, negativeListener)
                                .show()
                        }
                    }
                }
            }
            Unit
        }

        else -> run {
            val model = target as TnkAdListModel
            val tnkError = p1 as TnkError
            // The model and error are forwarded, and that call's result is what invoke returns.
            com.tnkfactory.ad.o_2.b(model, tnkError)
        }
    }
}
