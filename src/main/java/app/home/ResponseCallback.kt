/*
 * Runs one of three callbacks chosen by caseIndex. It can save the home view type from a server
 * response, move a metric's impression by a delta held between zero and its limit, or report a
 * search-condition error to Crashlytics. Each case casts target and arg to its own types, so a
 * wrong pairing throws ClassCastException.
 */
package app.home

import analytics.CrashlyticsUtils
import com.tellania.app.ui.main.MainLayoutState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.Logger2
import app.util.PrefsUtil
import app.menu.ResponseHomeViewType
import app.compose3.MetricResource
import retrofit2.Response
import app.data.AppPrefs
import app.interest.QuareMexFragment

/**
 * Dispatches on caseIndex; target and arg must match the types that case casts to.
 */
class ResponseCallback(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            // Stores the home view type returned by the server
            0 -> {
                val response = arg as Response<ResponseHomeViewType?>

                // An unsuccessful response or a null body leaves both stored preferences
                // unchanged; a null forceScreen is stored as false.
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        val type = MainLayoutState.MainLayoutType.fromValue(body.homeViewType)
                        PrefsUtil.putString("SERVER_HOME_VIEW_TYPE", type.value)
                        PrefsUtil.putBoolean("HOME_VIEW_TYPE_FORCE_SCREEN", body.forceScreen ?: false)
                    }
                }
                return Unit
            }

            1 -> {
                val current = target as MetricResource
                var delta = arg as Float
                val impression = current.impression
                val next = impression.floatValue + delta
                val limit = current.limit

                // Cap impression by limit
                if (next > limit.floatValue) {
                    // Example: impression 8, limit 10 and delta 5 give next 13, so delta becomes 2
                    // and impression ends at 10.
                    delta = limit.floatValue - impression.floatValue
                } else if (next < 0.0f) {
                    // Example: impression 2 and delta -3 give next -1, so delta becomes -2 and
                    // impression ends at 0.
                    delta = -impression.floatValue
                }
                impression.floatValue = impression.floatValue + delta
                // Returns the delta actually applied, which may be smaller in size than the one
                // requested.
                return delta
            }

            else -> {
                val fragment = target as QuareMexFragment
                val throwable = arg as Throwable

                Logger2.errorLog("throwable :: $throwable")

                val activity = fragment.activity
                // A fragment that is no longer attached has no activity, so the error is only
                // logged and not reported.
                if (activity != null) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    val appKey = AppPrefs.getAppKeyFromContext(activity)
                    CrashlyticsUtils.sendErrorLog(
                        appKey,
                        "recruit/search/condition",
                        null, null, null, null, null,
                        throwable,
                    )
                }
                return Unit
            }
        }
    }
}
