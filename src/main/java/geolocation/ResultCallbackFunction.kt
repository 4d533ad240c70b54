/*
 * Serves several unrelated one-argument callbacks from one class, with caseId choosing how target
 * and arg are cast and used. The branches answer a Flutter permission request, route reward-ad
 * requests from a web view by reward type, copy alarm settings from a Retrofit response into Braze
 * attributes, build an ApplierAction from a node applier, and emit selected filter entries to a
 * view model. Case 3 returns the new ApplierAction, and every other case returns Unit.
 */
package geolocation

import adpopcorn.RewardAdPlusListener
import adpopcorn.RewardData
import app.home.VideoMixAdListener
import adpopcorn.VideoMixAdManager
import adreward.RewardStatusCallback
import adreward.RewardVideoLoadedCallback
import applier.NodeApplier
import callbacks.VideoFinishedCallback
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.login.ActLoginExecution
import com.igaworks.ssp.part.mix.AdPopcornSSPVideoMixAd
import com.igaworks.ssp.rewardplus.AdPopcornSSPRewardAdPlus
import common.Logger2
import common.Prefs
import jobfilter.FilterController
import locale.LocaleUtil
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import nodes.ApplierAction
import notification.AlarmSettingResponse
import retrofit2.Response
import tracking.BrazeTracker

class ResultCallbackFunction(private val target: Any, private val caseId: Int) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        return when (caseId) {
            0 -> {
                // ChannelHandler installs this case as the permission callback. It completes the
                // pending channel result with the probe's description.
                val result = target as MethodResult
                val permissionResult = arg as CompletionProbe
                result.success(permissionResult.description)
                Unit
            }
            1 -> {
                val view = target as ActCommonWebView
                val rewardData = arg as RewardData
                Logger2.printDebug("rewardData.type :: " + rewardData.type)
                val callbackMethod = rewardData.callbackMethod
                Logger2.printDebug("rewardData.callbackMethod :: $callbackMethod")
                val type = rewardData.type
                // type picks the reward flow. 1 queries the user's reward status. 2 opens the
                // reward page, but only for logged-in users. 3 loads a video-mix ad only when none
                // is loaded. Any other type, or 3 with an ad already loaded, does nothing.
                when {
                    type == 1 -> {
                        val statusCallback = RewardStatusCallback(callbackMethod, view)
                        val placementId = TellaniaApp.appContext()
                            .getString(R.string.adpopcorn_video_mix_placement_id)
                        AdPopcornSSPRewardAdPlus.getRewardAdPlusUserStatus(
                            view, placementId, io.flutter.plugin.editing.a_2(statusCallback)
                        )
                    }
                    type == 2 -> {
                        val closeCallback = com.appsflyer.internal.c_2(1, view, callbackMethod)
                        if (Prefs.mPreferences.getBoolean("isLogin", false)) {
                            AdPopcornSSPRewardAdPlus.openRewardAdPlusPage(view, "1.5")
                            // The event listener is attached after the page opens, and only in the
                            // logged-in branch.
                            AdPopcornSSPRewardAdPlus.setRewardAdPlusEventListener(RewardAdPlusListener(closeCallback))
                        }
                    }
                    // adLoading is emitted before the login check, so a logged-out call still
                    // emits true. In that case it never loads an ad and leaves isLoaded false.
                    type == 3 && !VideoMixAdManager.isLoaded -> {
                        view.viewModel().adLoading.emit(true)
                        Logger2.printDebug("adPopcornShowVideo")
                        val loadedCallback = RewardVideoLoadedCallback(view, 0)
                        val finishedCallback = VideoFinishedCallback(1, view, callbackMethod)
                        if (Prefs.mPreferences.getBoolean("isLogin", false)) {
                            val ad = AdPopcornSSPVideoMixAd(view)
                            // The new ad is stored in the shared VideoMixAdManager field first.
                            // The placement, listener and load calls that follow go through that
                            // field.
                            VideoMixAdManager.videoMixAd = ad
                            ad.setPlacementId(
                                TellaniaApp.appContext().getString(R.string.adpopcorn_video_mix_placement_id)
                            )
                            VideoMixAdManager.videoMixAd?.setVideoMixAdEventCallbackListener(
                                VideoMixAdListener(loadedCallback, finishedCallback)
                            )
                            VideoMixAdManager.videoMixAd?.loadAd()
                            // isLoaded is set only after loadAd is called. From then on, type 3
                            // requests skip this branch.
                            VideoMixAdManager.isLoaded = true
                        }
                    }
                }
                Unit
            }
            2 -> {
                val activity = target as ActLoginExecution
                val response = arg as Response<*>
                // Only a successful response with a non-null body and a non-null group list is
                // processed. Otherwise nothing happens.
                if (response.isSuccessful) {
                    Logger2.printDebug("braze :: sendBrazeAlarmState")
                    val body = response.body() as AlarmSettingResponse?
                    if (body != null) {
                        // The data is nested as groups, then children, then options. Each child is
                        // given its group's name, and the child's tracking name becomes a Braze
                        // attribute set to its enabled flag, written as "true" or "false".
                        val groups = body.getItems()
                        if (groups != null) {
                            for (groupIndex in 0 until groups.size) {
                                val items = groups[groupIndex].getChildren()
                                for (itemIndex in 0 until items.size) {
                                    val item = items[itemIndex]
                                    item.setGroupName(groups[groupIndex].getName())
                                    Logger2.printDebug("items[j].getBrazeTrackingName() :: " + item.getBrazeTrackingName())
                                    // languageType 1 selects the alternate tracking name. Any
                                    // other value selects the default tracking name.
                                    val name = if (LocaleUtil.languageType(activity.getActivityContext()) == 1) {
                                        item.getAltTrackingName()
                                    } else {
                                        item.getBrazeTrackingName()
                                    }
                                    val enabled = item.isEnabled()
                                    BrazeTracker.setAttribute(activity, name, enabled.toString())
                                    // For enabled children of type "2", each selected option sets
                                    // an attribute keyed by the default tracking name plus a fixed
                                    // suffix, even when the alternate name was used above. Its
                                    // value is the option name with spaces removed, so "9 AM"
                                    // becomes "9AM".
                                    if (item.getType() == "2") {
                                        Logger2.printDebug("items[j].getName() : " + item.getName())
                                        if (item.isEnabled()) {
                                            val options = item.getChildren()
                                            for (optionIndex in 0 until options.size) {
                                                if (options[optionIndex].isSelected()) {
                                                    BrazeTracker.setAttribute(
                                                        activity,
                                                        item.getBrazeTrackingName() + "_\uc218\uc2e0\uc2dc\uac04",
                                                        options[optionIndex].getName().replace(" ", "")
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
            3 -> {
                val function = target as Function1<*, *>
                val applier = arg as NodeApplier
                // Returns a case-0 ApplierAction built from the function and the applier instead
                // of Unit.
                ApplierAction(0, function, applier)
            }
            else -> {
                val controller = target as FilterController
                val entries = arg as Set<*>
                // The whole set is emitted as a single value.
                controller.viewModel.selectedEntries.emit(entries)
                Unit
            }
        }
    }
}
