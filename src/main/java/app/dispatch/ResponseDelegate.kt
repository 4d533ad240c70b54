/*
 * Handles one-argument callbacks chosen by the kind code; kind 0 hands a favourite keyword list to
 * its dialog. Any other kind turns an alarm settings response into a flat list of section headers,
 * items and an optional footer, and prepares each item's sub items and checked state. It then
 * publishes the list to the view model, or first requests the ad term notice on an IO thread with
 * results delivered on the main thread, depending on the saved corporate type and a stored closing
 * date.
 */
package app.dispatch

import app.alarm.model.AlarmDataResponse
import app.alarm.model.AlarmGroup
import alarmsettings.AdTermNoticeConsumer
import app.ui.viewmodel.AlarmSettingsViewModel
import androidx.credentials.playservices.ForwardingCallback
import callbacks.ErrorCallback
import com.applovin.impl.AdTaskRunner
import com.google.firebase.messaging.RemoteTaskRunner
import com.tnkfactory.ad.basic.TnkCpsSearchFavoriteLoader
import com.tnkfactory.ad.basic.TnkCpsSearchWithFilterDialog
import errorlog.ErrorHandlerAdapter
import app.tellania.albamonz.ErrorLogHandler
import app.calvabex.chat.ChatActionHandler
import app.recent.LoginPreferences
import mainscheduler.MainThreadSchedulers
import observers.ConsumerObserver
import operators.ObserveOnOperator
import styleables.PrefsHelper
import retrofit2.Response
import app.scheduler.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ResponseDelegate(
    val target: Any,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 ->
                TnkCpsSearchFavoriteLoader.showFavoriteKeywords(
                    target as TnkCpsSearchWithFilterDialog,
                    arg as ArrayList<*>,
                )
            else -> {
                val viewModel = target as AlarmSettingsViewModel
                val response = arg as Response<AlarmDataResponse>
                // Rows are appended in display order: for each group a header row with code -1 and
                // the group name, then its items, with the footer row with code -2 last.
                val alarmGroupList: ArrayList<AlarmGroup> = ArrayList()
                if (response.isSuccessful) {
                    response.body()?.groups?.forEach { group ->
                        alarmGroupList.add(AlarmGroup(-1, group.name))
                        for (item in group.items) {
                            val subItemsCopy = item.items
                            // Every sub item gets its parent code and the view model as listener.
                            // Type 3 forces every sub item selected, and for type 2 the loop keeps
                            // only the last selected sub item it meets.
                            var selectedSubItem: AlarmGroup? = null
                            subItemsCopy.forEach {
                                it.parentCode = item.code
                                it.setListener(viewModel)
                                it.isSelected = it.isSelected || item.type == 3
                                if (it.isSelected && item.type == 2) {
                                    selectedSubItem = it
                                }
                            }
                            // A type 2 item with a selection shows just that one sub item, so sub
                            // items A (selected) and B reduce to A alone; with no selection, or
                            // any other type, the full list is kept.
                            if (item.type == 2 && selectedSubItem != null) {
                                // 선택된 거 1개만 추가해서 서브 아이템 리스트 만들기.
                                val newSubItems = ArrayList<AlarmGroup>()
                                newSubItems.add(selectedSubItem!!)
                                item.subItems = newSubItems
                                item.notifyPropertyChanged(9)
                            } else {
                                item.subItems = subItemsCopy
                                item.notifyPropertyChanged(9)
                            }

                            // The check needs three things: a type other than 0, at least one sub
                            // item, and isOn. A type 2 item with nothing selected keeps its full
                            // list, so it can still be checked.
                            if (item.type != 0 && !item.subItems.isEmpty() && item.isOn) {
                                item.setChecked(true) // 알림설정값 트루일때만, 항목 체크된 것처럼 보여주기
                                item.notifyPropertyChanged(10)
                            } else {
                                item.setChecked(false)
                                item.notifyPropertyChanged(10)
                            }

                            item.groupName = group.name
                            alarmGroupList.add(item)
                        }
                    }
                    response.body()?.bottomText?.let {
                        alarmGroupList.add(
                            AlarmGroup(
                                -2,
                                it,
                            ),
                        )
                    }

                    // Only saved corp types -1, 0 and 1 go through the ad term notice path; other
                    // types publish the list immediately.
                    val corpType = LoginPreferences.getSavedCorpType()
                    if (corpType == -1 || corpType == 0 || corpType == 1) {
                        val apiManager = viewModel.apiManager
                        val context = viewModel.getAppContext()
                        val prefs = PrefsHelper.getPreferences(context)
                        val local_ad_term_week_close =
                            prefs.getString(
                                "AD_TERM_WEEK_CLOSE",
                                "",
                            ) ?: ""
                        // With no stored date, the notice is requested straight away in the else
                        // branch below.
                        if (local_ad_term_week_close.isNotEmpty()) {
                            val currentDate = Date(System.currentTimeMillis())
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            try {
                                // Formatting and re-parsing today drops the time of day, so the
                                // comparison is by calendar day. A stored date equal to today
                                // compares as 0 and publishes the list without a request; only a
                                // later day triggers it.
                                val v_str_now_date = sdf.parse(sdf.format(currentDate))
                                local_ad_term_week_close.let {
                                    val hiddenLimit = sdf.parse(it)
                                    // 저장된 날짜가 지났을 때만 다시 조회
                                    if (v_str_now_date.compareTo(hiddenLimit)
                                        > 0
                                    ) {
                                        val request =
                                            apiManager
                                                .fetchAdTermNotice()
                                                .subscribeOn(Schedulers.io)
                                        // The request runs on the IO scheduler and results arrive
                                        // on the main thread; both consumers receive
                                        // alarmGroupList, so the built rows go to the notice
                                        // handlers instead of being published here.
                                        val observable = ObserveOnOperator(request, MainThreadSchedulers.mainThread())
                                        val observer =
                                            ConsumerObserver(
                                                RemoteTaskRunner(AdTermNoticeConsumer(viewModel, alarmGroupList), 7),
                                                ForwardingCallback(ErrorLogHandler(1), 8),
                                            )
                                        observable.subscribe(observer)
                                        viewModel.addDisposable(observer)
                                    } else {
                                        viewModel.shouldShowData.setValue(alarmGroupList)
                                    }
                                }
                            } catch (e: Exception) {
                                // A stored date that fails to parse lands here, and the list is
                                // not published in this call.
                                e.printStackTrace()
                            }
                        } else {
                            val request =
                                apiManager
                                    .fetchAdTermNotice()
                                    .subscribeOn(Schedulers.io)
                            val observable = ObserveOnOperator(request, MainThreadSchedulers.mainThread())
                            val observer =
                                ConsumerObserver(
                                    AdTaskRunner(ChatActionHandler(viewModel, alarmGroupList, 1), 5),
                                    ErrorHandlerAdapter(ErrorCallback(3), 5),
                                )
                            observable.subscribe(observer)
                            viewModel.addDisposable(observer)
                        }
                    } else {
                        viewModel.shouldShowData.setValue(alarmGroupList)
                    }
                }
                // Runs for every response, including unsuccessful ones, which build no rows and
                // publish nothing here.
                viewModel.setLoading(true)
                Unit
            }
        }
}
