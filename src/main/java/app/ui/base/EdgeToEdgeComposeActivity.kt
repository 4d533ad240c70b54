/*
 * Base Compose activity that switches its window to edge-to-edge with transparent bars in
 * onCreate, then hands the content to the subclass, and disposes collected Rx subscriptions in
 * onDestroy. ApiManager is resolved lazily through Koin on first access of serviceLazy.
 */
package app.ui.base

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import app.api2.ApiManager
import app.ui.callback.LoadingViewModel
import app.ui.compose2.AppTheme
import org.koin.android.ext.android.inject

/**
 * Edge-to-edge Compose Activity 기본 클래스
 * 
 * edge-to-edge 시스템 UI 설정을 적용한 뒤 [AppTheme] 안에서 [composeContent]를 그립니다.
 */
abstract class EdgeToEdgeComposeActivity<VM : LoadingViewModel> : ComponentActivity() {

    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    
    val serviceLazy: Lazy<ApiManager> = inject()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window is adjusted after super.onCreate and before setContent, so the content is
        // laid out without the decor fitting it to the system windows.
        super.onCreate(savedInstanceState)
        
        // Edge-to-edge 시스템 UI 설정
        try {
            Log.d("EdgeToEdgeUtils", "=== Compose Activity Edge-to-Edge 설정 ===")
            val window = window
            WindowCompat.setDecorFitsSystemWindows(window, false)

            window.statusBarColor = android.graphics.Color.TRANSPARENT
            window.navigationBarColor = android.graphics.Color.TRANSPARENT

            Log.d("EdgeToEdgeUtils", "Compose Activity edge-to-edge 설정 완료")
        } catch (e: Exception) {
            // Failure is only logged; setContent still runs.
            Log.e("EdgeToEdgeUtils", "Compose Activity edge-to-edge 설정 실패", e)
            e.printStackTrace()
        }
        
        setContent {
            // 간단한 테마 적용
            AppTheme {
                // 컨텐츠 렌더링
                composeContent()
            }
        }
    }
    
    /**
     * Final with no extra work, so subclasses cannot hook onResume.
     */
    final override fun onResume() {
        super.onResume()
    }

    final override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
    
    @Composable
    abstract fun composeContent()
}
