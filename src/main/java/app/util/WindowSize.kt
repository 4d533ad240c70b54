/*
 * Reports the window size in pixels, with the strategy chosen once by SDK level when the object
 * loads. From API 30, WindowMetricsSizer reads the current window bounds; below that,
 * DisplayMetricsSizer reads the display's real metrics.
 */
package app.util

import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

/**
 * 해당 클래스는 디바이스 크기에 따른 px 값들을 다루는 유틸 클래스입니다.
 */

object WindowSize {
    /**
     * 현재 기기의 WindowSize 를 반환하기 위한 sizer 변수 (버전별 대응)
     */
    val sizer: DisplayMetricsSizer =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowMetricsSizer() else DisplayMetricsSizer()

    /**
     * 하위 SDK 용
     */
    open class DisplayMetricsSizer {
        open fun getWindowSize(context: FragmentActivity): Size {
            val wm = context.getSystemService(WindowManager::class.java)
            val display = wm.defaultDisplay
            // Real metrics cover the full display with no system decorations subtracted; with no
            // default display, the system resources' metrics are used instead.
            val dm = display?.let {
                val dm = DisplayMetrics()
                it.getRealMetrics(dm)
                dm
            } ?: Resources.getSystem().displayMetrics
            return Size(dm.widthPixels, dm.heightPixels)
        }
    }

    /**
     * R(API 30) 이상 SDK 용
     */
    @Suppress("DEPRECATION")
    @RequiresApi(Build.VERSION_CODES.R)
    class WindowMetricsSizer : DisplayMetricsSizer() {
        override fun getWindowSize(context: FragmentActivity): Size {
            val wm = context.getSystemService(WindowManager::class.java)
            val windowMetrics = wm.currentWindowMetrics
            // These are the current window's bounds, so in multi-window mode they can be smaller
            // than the display.
            val rect = windowMetrics.bounds
            return Size(rect.width(), rect.height())
        }
    }

}
