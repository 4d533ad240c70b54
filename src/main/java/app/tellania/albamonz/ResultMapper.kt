package app.tellania.albamonz

import api.model.NoticeItem
import app.interest.InterestCorpUtils
import app.text.style.MultiFunction1
import app.util.Logger2
import org.json.JSONObject

class ResultMapper(private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        when (kind) {
            1 -> {
                val e: Map.Entry<*, *> = p1 as Map.Entry<*, *>
                val key = e.key as String
                val value = e.value
                val builder = StringBuilder()
                builder.append(JSONObject.quote(key))
                // Produces the JSON-quoted key, a colon, then the value's string form.
                builder.append(':').append(value).toString()
            }
            // True for any member type code other than -1.
            2 -> (p1 as NoticeItem).memTypeCode != -1
            3 -> (p1 as Throwable).let {
                InterestCorpUtils.loggedIn = false
            }
            0 -> (p1 as Throwable).let {
                Logger2.printError("requestCodesHourlyWagesThisYear :: $it")
            }
            else -> MultiFunction1(2).let { transformer -> (p1 as List<*>).map { transformer.invoke(it) }
            }
        }
}
