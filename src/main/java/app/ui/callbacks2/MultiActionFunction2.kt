/*
 * Dispatches a callback by kind: kind 0 asks for a fixed Korean prompt to be translated and hands
 * it to a login sub-message composer, kind 1 writes an Int into a compose state, and any other
 * kind logs and posts false to the main view model's loginChecked.
 */
package app.ui.callbacks2

import app.main.viewmodel.MainViewModel2
import app.search2.NewIcon
import app.translate.WebViewTranslator
import app.util.Logger2
import com.tellania.app.ui.login.ActLoginExecution
import androidx.compose.runtime.MutableState

class MultiActionFunction2(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val execution = target as ActLoginExecution
                val translatedTitle = p1 as String
                val messageComposer = LoginSubMessageComposer(execution, translatedTitle)
                // translatedTitle is captured in the composer before the translation call, which
                // receives the prompt together with that composer.
                WebViewTranslator.translateOrCallback(
                    "이미지의 문자를 정확히 입력했는지 다시 확인해 주세요.",
                    messageComposer
                )
            }
            1 -> {
                val state = target as MutableState<Int>
                val value = p1 as Int
                state.value = value
            }
            else -> {
                val viewModel = target as MainViewModel2
                val newIcon = p1 as NewIcon
                Logger2.debug(viewModel.screenTag, "myNewIcon")
                // Exceptions from postValue are caught and printed, so this branch does not throw.
                try {
                    viewModel.loginChecked.postValue(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
