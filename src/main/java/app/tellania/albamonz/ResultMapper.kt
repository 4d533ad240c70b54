/*
 * Maps one argument by kind: it builds JSON entry text, checks a notice, handles a throwable, or
 * transforms each element of a list.
 */
package app.tellania.albamonz

import api.model.NoticeItem
import app.interest.InterestCorpUtils
import app.text.style.MultiFunction1
import app.util.Logger2
import org.json.JSONObject

class ResultMapper(private val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any =
        when (kind) {
            // For key id and value 7 the result is "id":7 with the key in quotes. A string value
            // gets no quotes.
            1 -> {
                val e: Map.Entry<*, *> = arg as Map.Entry<*, *>
                val key = e.key as String
                val value = e.value
                val builder = StringBuilder()
                builder.append(JSONObject.quote(key))
                // Produces the JSON-quoted key, a colon, then the value's string form.
                builder.append(':').append(value).toString()
            }
            2 -> (arg as NoticeItem).memTypeCode != -1
            // Kinds 3 and 0 return Unit. Kind 3 marks InterestCorpUtils as logged out whatever the
            // throwable is.
            3 -> (arg as Throwable).let {
                InterestCorpUtils.loggedIn = false
            }
            0 -> (arg as Throwable).let {
                Logger2.printError("requestCodesHourlyWagesThisYear :: $it")
            }
            else -> MultiFunction1(2).let { transformer -> (arg as List<*>).map { transformer.invoke(it) }
            }
        }
}
