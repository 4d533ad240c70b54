package app.util

import android.widget.Toast
import app.ui.base.BaseWebActivity
import com.tellania.app.R

/**
 * 🔄 두 번 클릭 시 앱 종료를 처리하는 싱글톤 객체 (static 처리)
 */
object BackPressExitHandler {

    // 뒤로 가기 버튼을 한 번 눌렀을 때의 상태를 저장하는 변수
    private var backPressed = false

    // 마지막 뒤로 가기 버튼 클릭 시간 (밀리초 단위)
    private var lastBackPressTime: Long = 0

    // 앱 종료 안내 Toast 메시지
    private var quitToast: Toast? = null

    /**
     * 🔁 BaseWebActivity에서 현재 액티비티를 인자로 받아 처리 (static 처리)
     * 2초 안에 두 번 클릭하면 true를 반환함
     */
    fun handleBackPress(activity: BaseWebActivity): Boolean {
        // 이전에 뒤로가기 버튼이 눌려진 상태이고, 시간이 유효한 경우
        if (backPressed && lastBackPressTime != 0L) {
            // 현재 시간 - 마지막 클릭 시간이 2000ms(2초) 미만이면 true
            if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                // ✅ 백 클릭 시 초기화
                backPressed = false
                // Both fields are cleared so a further press starts the cycle again.
                lastBackPressTime = 0L
                // ✅ 종료 토스트 숨김
                quitToast?.cancel()
                return true
            }
        }

        // 첫 번째 클릭: 앱 종료 안내 Toast 표시
        val toast = ToastMaker.makeText(activity.applicationContext, activity.getString(R.string.toast_quit))
        // A press more than 2 s after the last one lands here again: presses at 0 and 2500 ms show
        // two toasts and do not exit.
        toast.show()

        // The toast is kept so the exiting press can cancel it.
        quitToast = toast

        // 상태 업데이트: 뒤로 가기 버튼을 눌렀다는 표시
        backPressed = true
        lastBackPressTime = System.currentTimeMillis()

        return false
    }
}
