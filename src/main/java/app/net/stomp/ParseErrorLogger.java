/*
 * Reports message parse failures to Android's log and holds unrelated static helpers for hashing,
 * media seeking and text styling.
 */
package app.net.stomp;

import android.media.MediaParser;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;
import androidx.compose.ui.text.TextStyle;

// 메시지 파싱 오류를 로그로 남기는 콜백. 몇 가지 정적 도우미도 함께 둔다.
public final class ParseErrorLogger implements Consumer {
    @Override
    public void accept(Object t) {
        // A non-Throwable argument makes the cast throw ClassCastException.
        Log.e("v", "Error parsing message", (Throwable) t);
    }

    /**
     * Example: acc 2, style hash 5 and h2 31 give (2 + 5) * 31 = 217; larger results wrap on int
     * overflow.
     */
    public static int hashCombine(int acc, int h2, TextStyle ts) { return (acc + ts.hashCode()) * h2; }

    public static MediaParser.SeekPoint startSeekPoint() {
        return MediaParser.SeekPoint.START;
    }

    public static void setStyleSpan(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }
}
