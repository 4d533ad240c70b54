/*
 * Runs one of four deferred actions picked by kind, each casting owner and argument to the types
 * that action needs. Kind 1 turns an Apple login callback URL into SocialLoginData and hands it to
 * the login flow. The last branch, reached for any kind other than 0, 1 or 2, moves a CodeService
 * onto a new SurfaceTexture.
 */
package app.bridge3

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import app.firebase.CrashReportSession
import app.login3.AppleLoginDialog
import app.login3.SocialLogin
import app.util.DeviceInfo2
import com.naver.ads.internal.video.bx_2
import com.naver.ads.internal.video.w3_2
import crash.CrashEvent
import member.SocialLoginData
import video.CodeService

class DispatchRunnable2(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (owner as w3_2.c_2).b(argument as bx_2.b_2)
            }
            1 -> {
                // AppleLoginDialog의 URL 딥링크 콜백 대응.
                val dialog = owner as app.login3.AppleLoginDialog
                val url = argument as String
                dialog.run {
                    val data = SocialLoginData()
                    val request = Uri.parse(url)

                    data.type = "APPLE"
                    // orEmpty turns a missing query parameter into an empty string before
                    // decoding, so a URL without id leaves data.id empty and takes the
                    // dismiss-only branch.
                    data.id = DeviceInfo2.urlDecode(request.getQueryParameter("id").orEmpty())
                    data.token = DeviceInfo2.urlDecode(request.getQueryParameter("token").orEmpty())
                    data.name = DeviceInfo2.urlDecode(request.getQueryParameter("name").orEmpty()).let {
                        // A decoded name of "undefined" is stored as an empty string; any other
                        // value is kept.
                        if (it == "undefined") ""
                        else it
                    }
                    data.email = DeviceInfo2.urlDecode(request.getQueryParameter("email").orEmpty())

                    if (!data.id.isNullOrEmpty()) {
                        loginCompleted = true
                        // With no loginCallbackRef the dialog is only marked completed and stays
                        // open; otherwise it is dismissed before requestSocialLogin is called on
                        // the SocialLogin's activity.
                        loginCallbackRef?.let {
                            dismissAllowingStateLoss()
                            (it.owner as app.login3.SocialLogin).baseActivity?.requestSocialLogin(data)
                        }
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            }
            2 -> {
                (owner as CrashReportSession).handle((argument as CrashEvent))
            }
            else -> {
                // 새 SurfaceTexture로 Surface를 교체하고 이전 것을 해제한다.
                val service = owner as CodeService
                val texture = argument as SurfaceTexture
                val oldTexture = service.surfaceTexture
                val oldSurface = service.surface
                val newSurface = Surface(texture)
                service.surfaceTexture = texture
                service.surface = newSurface
                // Listeners receive the new surface before the old texture and surface are
                // released.
                service.surfaceListeners.forEach { it.onSurfaceCreated(newSurface) }
                oldTexture?.release()
                oldSurface?.release()
            }
        }
    }
}
