/*
 * Reacts to phone-state broadcasts, but only below Android 9, and only with overlay permission,
 * READ_PHONE_STATE permission and the call-info setting in place. On a ringing call with a known
 * number it looks the caller up through ApiManager's getPelbeVel and shows the returned label by
 * starting CallSMSService in the foreground; off-hook or idle stops that service. The lastState
 * field drops repeated broadcasts of the same state. The companion helpers start and stop the same
 * service for other callers, and a start always stops any running instance first.
 */
package com.tellania.app.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.api2.ApiManager
import com.tellania.app.service.CallSMSService
import app.recent.LoginPreferences
import app.koin.KoinComponent
import org.koin.core.component.inject
import styleables.PrefsHelper
import app.util.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CallSMSReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves ApiManager lazily on first access, which only the ringing branch reaches.
     */
    private val service by inject<ApiManager>()

    /** Android 9 (API level 28) 미만에서만 사용한다. */
    private var lastState: String? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // From Android 9 (API 28) on, every broadcast is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return

        // Returns before lastState is touched, so a missing overlay permission leaves the
        // duplicate check undisturbed.
        if (!Settings.canDrawOverlays(context)) return

        context?.let { ctx ->
            val isLogin = LoginPreferences.isLoggedIn(ctx)
            // Corp type 2 is excluded entirely, whether or not the user is logged in.
            if (LoginPreferences.getCorpType(ctx) == 2) return
            intent?.let {
                if (it.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
                    if (ContextCompat.checkSelfPermission(
                            ctx,
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val newState = it.getStringExtra(TelephonyManager.EXTRA_STATE)
                        val msisdn = it.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                        // Broadcasts without an incoming number return here, still before
                        // lastState changes.
                        if (msisdn.isNullOrEmpty()) return
                        // With lastState null or different, the new state is stored and processing
                        // continues; with the same state, the broadcast is dropped. Example:
                        // RINGING then RINGING drops the second, while RINGING then OFFHOOK
                        // handles both.
                        lastState.let { state ->
                            if (state == null) {
                                lastState = newState
                            } else if (state == newState) {
                                return
                            } else {
                                lastState = newState
                            }
                        }

                        // True when the user is not a logged-in corp type 1 user and
                        // SETTING_SAGI_CALL_INFO is on, or when they are one and
                        // SETTING_JIWON_CALL_INFO_ plus their login id is on. Example: a logged-in
                        // corp type 1 user with only the SAGI setting on gets false.
                        val showCallInfo = run { //착신정보 팝업 여부 체크
                            if ((isLogin && LoginPreferences.getCorpType(ctx) == 1).not() &&
                                PrefsHelper.getPreferences(ctx)
                                    .getBoolean("SETTING_SAGI_CALL_INFO", false)
                            ) {
                                return@run true
                            }
                            return@run isLogin && LoginPreferences.getCorpType(ctx) == 1 && PrefsHelper.getPreferences(
                                ctx
                            ).getBoolean(
                                "SETTING_JIWON_CALL_INFO_" + LoginPreferences.getLoginId(
                                    ctx
                                ),
                                false
                            )
                        }
                        // The state is already recorded, so a duplicate is still dropped while the
                        // popup is disabled.
                        if (!showCallInfo) return

                        when (newState) {
                            TelephonyManager.EXTRA_STATE_RINGING -> {
                                // Turns a +82 prefix into a leading 0, e.g. +821000000000 becomes
                                // 01000000000; replace changes every occurrence of +82 in the
                                // string.
                                val filterMsisdn = if (msisdn.startsWith("+82")) msisdn.replace("+82", "0") else msisdn
                                // Stays empty unless the logged-in corp type 1 branch below fills
                                // it, and is sent to the lookup as it is.
                                var srcNumberYN: String = ""
                                if (LoginPreferences.isLoggedIn(ctx) && LoginPreferences.getCorpType(
                                        ctx
                                    ) == 1 &&
                                    PrefsHelper.getPreferences(ctx)
                                        .getBoolean(
                                            "SETTING_JIWON_CALL_INFO_" + LoginPreferences.getLoginId(
                                                ctx
                                            ), false
                                        )
                                ) {
                                    try {
                                        val permission = ContextCompat.checkSelfPermission(
                                            ctx,
                                            Manifest.permission.READ_PHONE_STATE
                                        )
                                        if (permission == PackageManager.PERMISSION_GRANTED) {
                                            val tManager =
                                                ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                                            val line1Number: String? = tManager.line1Number
                                            // A null or empty own number becomes 0000, as does any
                                            // exception while reading it; if the permission check
                                            // fails, the value stays empty.
                                            srcNumberYN = if (line1Number.isNullOrEmpty()) "0000" else line1Number
                                        }
                                    } catch (e: Exception) {
                                        srcNumberYN = "0000"
                                    }
                                    if (srcNumberYN.isNotEmpty() && srcNumberYN.startsWith(
                                            "+82"
                                        )
                                    ) {
                                        // The own number gets the same +82-to-0 conversion as the
                                        // caller number, then is trimmed.
                                        srcNumberYN = srcNumberYN.replace("+82", "0").trim()
                                    }
                                }

                                // The lookup runs on the IO scheduler and its result is handled on
                                // the main thread. A null body shows nothing, and failures are
                                // only reported.
                                service.apiHttpsMsaCompanyService.getPelbeVel(filterMsisdn, srcNumberYN, false)
                                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ response ->
                                        val data = response.body()
                                        if (data != null) {
                                            // The popup shows the caller's label.
                                            startCallSmsService(ctx, DEFAULT_VALUE, data.labelContext ?: "")
                                        }
                                    }, {
                                        Logger2.reportError(it)
                                    })
                            }

                            // Resetting lastState to empty lets a repeated OFFHOOK or IDLE pass
                            // the duplicate check and stop the service again; only repeated
                            // RINGING is filtered.
                            TelephonyManager.EXTRA_STATE_OFFHOOK,
                            TelephonyManager.EXTRA_STATE_IDLE -> {
                                lastState = ""
                                stopCallSmsService(ctx)
                            }

                            else -> lastState = ""
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Stops any running instance first, so each call starts the service afresh with the new
         * pType and pParam extras.
         */
        @JvmStatic
        fun startCallSmsService(context: Context, type: Int, param: String) {
            stopCallSmsService(context)
            val intent = Intent(context, CallSMSService::class.java)
            intent.putExtra("pType", type)
            intent.putExtra("pParam", param)
            if ("".isNotEmpty()) {
                intent.putExtra("pParam2", "")
            }
            // The system expects a service started this way to call startForeground shortly after,
            // or it raises an error.
            context.startForegroundService(intent)
        }

        @JvmStatic
        fun stopCallSmsService(context: Context) {
            try {
                context.stopService(Intent(context, CallSMSService::class.java))
            } catch (e: IllegalStateException) {
                Logger2.reportError(e)
            } catch (e: SecurityException) {
                Logger2.reportError(e)
            }
        }
    }
}
