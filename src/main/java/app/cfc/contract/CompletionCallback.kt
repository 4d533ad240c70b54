/*
 * Turns the probe's returned string into a yes/no result with an optional message and passes it to
 * the ResultCallback exactly once.
 */
package app.cfc.contract

import android.webkit.ValueCallback
import app.peldafen.ResultCallback
import app.util.Logger2

/**
 * 완료 감지 결과 콜백
 *
 * @property callback 완료 결과를 전달할 콜백
 */
class CompletionCallback(private val callback: ResultCallback) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        try {
            // A null value is treated as not completed.
            val jsonString = value?.trim() ?: "{\"isCompleted\":false}"

            // 간단한 JSON 파싱 (isCompleted, message 추출)
            if (jsonString.contains("\"isCompleted\":true")) {
                // 11 is the length of "message":" so the index lands on the first character of the
                // message. If the key is missing, indexOf gives -1 and the start becomes 10.
                val messageStart = jsonString.indexOf("\"message\":\"") + 11
                val messageEnd = jsonString.indexOf("\"", messageStart)
                // If no closing quote follows the start, the message is null, but completion is
                // still reported.
                val message = if (messageEnd > messageStart) {
                    jsonString.substring(messageStart, messageEnd)
                } else null

                Logger2.printDebug("✅ CFS 파트타임 지원 완료! 메시지: ${message ?: ""}")
                callback.invoke(true, message)
            } else {
                callback.invoke(false, null)
            }

        } catch (e: Exception) {
            Logger2.logErrorWithTag("❌ CFS 파트타임 결과 처리 오류", e)
            // A parsing error counts as not completed, so the caller still gets an answer.
            callback.invoke(false, null)
        }
    }
}
