/*
 * Gates keyword clicks against a ten-keyword limit, forwarding allowed ones and showing a warning
 * toast otherwise.
 */
package app.compose2

import android.content.Context
import app.ads.ui.showToast
import com.tellania.app.R

class KeywordSelectAction(
    private val selectedKeywords: Set<String>,
    private val context: Context,
    private val onKeywordSelected: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        // A new keyword is only accepted while fewer than 10 are selected
        if (selectedKeywords.contains(keyword) || selectedKeywords.size < 10) {
            onKeywordSelected(keyword)
        } else {
            showToast(context, "키워드는 최대 10개까지 선택할 수 있어요", R.drawable.ic_warning)
        }
    }
}
