/*
 * Acts as a one-argument callback whose behavior is picked by the tag given at construction. Tag 0
 * stores the argument, as a nullable Long, into the target FrameTimeHolder's frameTimeNanos. Any
 * other tag treats the target as ActMain and the argument as advertising-id info. It forwards a
 * non-empty id and its limit-tracking flag to Braze. It then uploads the id only when it differs
 * from the one stored under GL_BEFORE_A_ID, and GlBeforeIdSaver receives the response on the main
 * thread. Both branches return Unit.
 */
package animation2

import app.home.GlBeforeIdSaver
import com.tellania.app.ui.main.ActMain
import com.braze.Braze
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import styleables.PrefsHelper
import app.menu.RequestAdid
import app.util.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class AdvertisingIdHandler(private val target: Any?, private val tag: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (tag) {
            0 -> {
                (target as FrameTimeHolder).frameTimeNanos = p1 as Long?
                Unit
            }

            else -> {
                val main = target as ActMain
                val info = p1 as AdvertisingIdClient.Info?
                try {
                    // A null info makes the !! throw; the outer catch swallows it, and the call
                    // still returns Unit.
                    val adid = info!!.id
                    Logger2.printDebug("gaid ::: $adid")
                    if (adid != null && adid.isNotEmpty() && main.isActivityAlive) {
                        //braze 아이디 설정
                        val context = main.activityContext
                        val optOut = info.isLimitAdTrackingEnabled
                        // A Braze failure is caught here, so the comparison and upload below still
                        // run.
                        try {
                            Braze.getInstance(context.applicationContext).setGoogleAdvertisingId(
                                adid, optOut
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        // A missing preference becomes an empty string, which never equals the
                        // non-empty adid, so the first id seen is always sent.
                        val preGlId = PrefsHelper.getInstance(main.activityContext)
                            .getString("GL_BEFORE_A_ID", "") ?: ""
                        if (preGlId != adid) {
                            // 광고 ID 발급후, 변경된 경우에만 서버에 전송한다.
                            val drd = main.apiManager
                            Logger2.debug("ApiManager", "requestSendADID")
                            val request = RequestAdid()
                            request.advertisingId = adid
                            // The request runs on the io scheduler and the callbacks run on the
                            // main thread; errors are only logged, so GlBeforeIdSaver runs only
                            // after a successful response.
                            val disposable = drd.apiHttpsMsaGeneralService.sendAdid(request)
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { GlBeforeIdSaver(main, adid).invoke(it) },
                                    { Logger2.printException(it) }
                                )
                            main.addDisposable(disposable)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }

                Unit
            }
        }
    }

}
