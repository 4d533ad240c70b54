/*
 * Derives the display state of a find-moni screen from two counters, the number found and the
 * remaining chances. From them it fills bindable fields: a message, its highlighted form, a
 * headline, an emoji and five slot images. The init block computes each once, from the defaults of
 * 1 found and 4 remaining. Nothing reacts to the counters on its own. After changing them, a
 * caller has to call updateMessage before applyHighlightMessage, because the highlight reads
 * subText, and must call updateEmojiRes and updateMoniImages separately.
 */
package app.tellania.albamonz

import android.app.Application
import android.text.SpannableString
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R

/**
 * 모니 찾기 UI 상태를 관리하는 뷰모델.
 * 찾은 모니 수, 남은 찾기 횟수, 이모지, 메시지, 하이라이트 등 UI 상태를 관리한다.
 */
class FindMoniViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {

    // 찾은 모니 수 (1~5)
    val foundMoniCount = ObservableInt(1)
    // 남은 추가 찾기 가능 횟수
    val remainingChance = ObservableInt(4)

    // "N번 더 찾을 수 있어요!" 안내 메시지
    val subText = ObservableField<String>()

    // 상단 텍스트
    val headline = ObservableField<String>()

    // 이모지 아이콘
    val emojiRes = ObservableInt(R.drawable.ic_emoji_smile)

    // 하이라이트가 적용된 메시지
    val highlightMessage = ObservableField<SpannableString>()

    // 모니 이미지 (count 개수 만큼 채움)
    val moniImages = ObservableArrayList<Int>().apply {
        clear()
        // Five preset slots let updateMoniImages assign by index 0 to 4, which would fail on a
        // shorter list.
        repeat(5) { add(R.drawable.moni_off) } // 5칸 기본(비활성)
    }

    init {
        // 초기 메시지 세팅
        updateMessage()
        // updateHeadline is private and called only here, so the headline reflects the count at
        // construction.
        updateHeadline()
        updateEmojiRes()
        applyHighlightMessage()
        updateMoniImages()
    }

    // 이모지 리소스 업데이트
    fun updateEmojiRes() {
        // Counts outside 1 to 5, such as 0 or 6, fall back to the smile emoji.
        val newRes = when (foundMoniCount.get()) {
            1 -> R.drawable.ic_emoji_smile
            2 -> R.drawable.ic_emoji_eyes
            3 -> R.drawable.ic_emoji_heart
            4 -> R.drawable.ic_emoji_clover
            5 -> R.drawable.ic_emoji_party
            else -> R.drawable.ic_emoji_smile
        }
        if (newRes != emojiRes.get()) {
            emojiRes.set(newRes)
        }
    }

    // 하이라이트 메시지 업데이트
    fun applyHighlightMessage() {
        // With no message yet, highlightMessage keeps its previous value.
        val message = subText.get() ?: return
        val spannable = SpannableString(message)

        // "찾을 수 있어요!" 텍스트를 찾기
        val highlightIndex = message.indexOf("찾을 수 있어요!")
        // The surrounding text gets the color and bold, while the phrase itself stays plain. For
        // "4번 더 찾을 수 있어요! 잘하고 있어요" the phrase starts at 5, so indices 0 to 5 and 14 to the end are
        // styled.
        if (highlightIndex != -1) {
            // 하이라이트할 텍스트 이전 부분
            if (highlightIndex > 0) {
                spannable.setSpan(
                    android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor("#ff501b")),
                    0,
                    highlightIndex,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    0,
                    highlightIndex,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 문구 이후 부분
            val highlightEndIndex = highlightIndex + "찾을 수 있어요!".length
            // Likewise, the tail is styled only when some text follows the phrase.
            if (highlightEndIndex < message.length) {
                spannable.setSpan(
                    android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor("#ff501b")),
                    highlightEndIndex,
                    message.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    highlightEndIndex,
                    message.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Reached for the count-5 text, which lacks the phrase. "오늘 모니를 모두 찾았어요! 축하해요" matches
            // at index 7, so only that ending is styled.
            val completeMessage = "모두 찾았어요! 축하해요"
            val completeIndex = message.indexOf(completeMessage)
            if (completeIndex != -1) {
                spannable.setSpan(
                    android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor("#ff501b")),
                    completeIndex,
                    completeIndex + completeMessage.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    completeIndex,
                    completeIndex + completeMessage.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Each call sets a new SpannableString built from the current subText.
        highlightMessage.set(spannable)
    }

    // 메시지 업데이트 메서드
    fun updateMessage() {
        val count = foundMoniCount.get()
        val remaining = remainingChance.get()

        // Count 1, and any value outside 2 to 5, uses the default wording. With 3 found and 2
        // remaining the message reads "2번 더 찾을 수 있어요! 거의 다 왔어요"; count 5 ignores the remaining
        // chances.
        val message = when (count) {
            2 -> "${remaining}번 더 찾을 수 있어요! 계속 집중해봐요"
            3 -> "${remaining}번 더 찾을 수 있어요! 거의 다 왔어요"
            4 -> "${remaining}번 더 찾을 수 있어요! 조금만 더 힘내요"
            5 -> "오늘 모니를 모두 찾았어요! 축하해요"
            else -> "${remaining}번 더 찾을 수 있어요! 잘하고 있어요"
        }

        subText.set(message)
    }

    // headline 업데이트 메서드
    private fun updateHeadline() {
        // Five or more found counts as complete.
        val completeMessage = if (foundMoniCount.get() >= 5) {
            getString(R.string.complete_find_moni)
        } else {
            getString(R.string.success_find_moni)
        }
        headline.set(completeMessage)
    }

    // 모니 이미지 업데이트 메서드
    fun updateMoniImages() {
        for (i in 0 until 5) {
            // With 3 found, slots 0 to 2 show on and slots 3 and 4 show off; counts above 5 light
            // all slots, and 0 or below lights none.
            val imageRes = if (i < foundMoniCount.get()) {
                R.drawable.moni_on
            } else {
                R.drawable.moni_off
            }
            moniImages[i] = imageRes
        }
    }

}
