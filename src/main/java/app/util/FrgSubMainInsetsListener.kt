/*
 * Applies window insets as view padding and also serves as a component factory.
 * onApplyWindowInsets takes the insets for type mask 519, sets their top and bottom as padding,
 * logs them and returns the insets unconsumed. create hands the container, cast to
 * RestrictedComponentContainer, to FirebaseSessionsRegistrar.a.
 */
package app.util

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import ln.RestrictedComponentContainer
import ln.ComponentContainer
import ln.ComponentFactory

/**
 * FrgSubMain 전용 WindowInsets 처리 클래스
 * 애니메이션 없이 즉시 패딩 적용
 */
class FrgSubMainInsetsListener : OnApplyWindowInsetsListener, ComponentFactory<Any> {
    override fun create(
        container: ComponentContainer,
    ): Any {
        return FirebaseSessionsRegistrar.a(container as RestrictedComponentContainer)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(519)
        Log.d("FrgSubMain", "=== FrgSubMain 전용 WindowInsets ===")
        Log.d("FrgSubMain", "SystemBars - top: ${systemBars.top}, bottom: ${systemBars.bottom}")

        // 패딩을 즉시 적용 (애니메이션 없이)
        val topPadding = systemBars.top
        val bottomPadding = systemBars.bottom

        // Side padding is forced to zero, and each dispatch replaces earlier padding rather than
        // adding to it.
        v.setPadding(0, topPadding, 0, bottomPadding)

        Log.d("FrgSubMain", "패딩 적용: top=$topPadding, bottom=$bottomPadding")

        return insets
    }

}
