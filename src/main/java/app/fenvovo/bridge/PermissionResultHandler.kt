/*
 * Answers the pending Flutter location-permission request with a map of result and
 * permanentlyDenied, then clears it. permanentlyDenied can be true only for a refusal after the
 * first request, when no rationale should be shown. A stored preference flag marks whether the
 * first request has happened.
 */
package app.fenvovo.bridge

import android.util.Log
import androidx.core.content.edit
import com.applovin.impl.sdk.z_2

class PermissionResultHandler : activityresult.Listener, ad.RequestOptions.NativeOptionsMarker, io.sentry.r2_2 {
    override fun onActivityResult(result: Any?) {
        // A null or non-Boolean result makes this cast throw.
        val isAllowed = result as Boolean

        Log.d("FlutterMap", "Location permission result: $isAllowed")

        val allowed = isAllowed

        Log.d("FlutterChannelManager", "Permission result handled: $allowed")

        // pendingResult 처리
        if (!allowed) {
            // Without an activity the rationale cannot be checked, so that branch reports
            // permanentlyDenied as false.
            val currentActivity = app.fenvovo.bridge.FlutterChannelManager.activityRef?.get()
            if (currentActivity != null) {
                // 권한 요청 후 다시 한 번 거부 여부 확인
                val permanentlyDenied = !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, android.Manifest.permission.ACCESS_FINE_LOCATION)

                // 첫 요청 여부 확인
                val isFirstRequest = app.util.PrefsUtil.preferences.getBoolean("LOCATION_PERMISSION_FIRST_REQUEST", true)

                // The rationale check is also false before the permission was ever refused, so on
                // the first request it is ignored. The flag is then set to false for later calls.
                if (isFirstRequest) {
                    // 첫 요청인 경우 플래그 저장 (false로 변경)
                    app.util.PrefsUtil.preferences.edit {
                        putBoolean("LOCATION_PERMISSION_FIRST_REQUEST", false)
                    }

                    // 첫 요청에서는 permanentlyDenied를 false로 설정
                    app.fenvovo.bridge.FlutterChannelManager.pendingResult?.success(
                        mapOf(
                            "result" to allowed,
                            "permanentlyDenied" to false
                        )
                    )
                } else {
                    // 첫 요청이 아닌 경우 정상적으로 거부 상태 반환
                    app.fenvovo.bridge.FlutterChannelManager.pendingResult?.success(
                        mapOf(
                            "result" to allowed,
                            "permanentlyDenied" to permanentlyDenied
                        )
                    )
                }
            } else {
                // 액티비티가 없는 경우 기본값 사용
                app.fenvovo.bridge.FlutterChannelManager.pendingResult?.success(
                    mapOf(
                        "result" to allowed,
                        "permanentlyDenied" to false
                    )
                )
            }
        } else {
            // pendingResult 응답
            app.fenvovo.bridge.FlutterChannelManager.pendingResult?.success(
                mapOf(
                    "result" to allowed,
                    "permanentlyDenied" to false
                )
            )
        }
        // Cleared on every path, so a repeated result sends nothing. The safe calls above skip the
        // reply when no request is waiting.
        app.fenvovo.bridge.FlutterChannelManager.pendingResult = null
    }

    companion object {
        @JvmStatic
        fun addDigitCount(value: Int, offset: Int): Int {
            return value.toString().length + offset
        }
    }

    /**
     * Wraps the registry in a z_2 and passes that to the registry's F.
     */
    override fun d(registry: io.sentry.p0_2) {
        registry.F(z_2(registry))
    }
}
