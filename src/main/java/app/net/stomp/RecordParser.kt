package app.net.stomp

import com.naver.maps.map.overlay.OverlayImage
import app.frames.ParsedMessage
import app.frames.RecordEntry
import java.io.StringReader
import java.util.Scanner

/**
 * 첫 줄, 헤더 패턴에 맞는 줄들, 빈 줄 뒤 NUL 까지의 본문으로 이루어진 텍스트를 파싱한다.
 * 비어 있거나 공백뿐인 입력은 "UNKNOWN" 메시지가 된다.
 */
class RecordParser : g00.RxFunction<Any?, ParsedMessage>, tk.ListenerSet.Event<Any?> {

    override fun apply(raw: Any?): ParsedMessage {
        // Any non-null value that is not a String throws ClassCastException here.
        val payload = raw as String?
        if (payload == null) {
            return ParsedMessage("UNKNOWN", null, null)
        }

        val HEADER_LINE = ParsedMessage.HEADER_PATTERN
        // 공백 판정은 Java 의 String.trim() 과 같이 ' ' 이하의 문자를 기준으로 한다.
        if (payload.trim { it <= ' ' }.isEmpty()) {
            return ParsedMessage("UNKNOWN", null, payload)
        }
        val s = Scanner(StringReader(payload))
        s.useDelimiter("\\n")
        val v = s.next()
        val e = ArrayList<RecordEntry>()
        // hasNext with a Pattern needs the whole next line to match, so header collection stops at
        // the first line that does not.
        while (s.hasNext(HEADER_LINE)) {
            val tok = s.next()
            val m = HEADER_LINE.matcher(tok)
            m.find()
            e.add(RecordEntry(m.group(1), m.group(2)))
        }
        // skip throws NoSuchElementException unless exactly two newlines follow the last line
        // read.
        s.skip("\n\n")
        s.useDelimiter("\u0000")
        val body: String?
        if (s.hasNext()) {
            // The body stops before the first NUL; without one, it is the rest of the input.
            body = s.next()
        } else {
            body = null
        }
        return ParsedMessage(v, e, body)
    }

    // 이 콜백에서는 할 일이 없다.
    override fun invoke(value: Any?) {
    }

    companion object {
        @JvmStatic
        fun createOverlayImage(resourceId: Int, expression: String): OverlayImage.d_2 {
            return OverlayImage.d_2(resourceId)
        }
    }
}
