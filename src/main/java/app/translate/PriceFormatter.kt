/*
 * Function object whose kind selects between turning a matched amount in units of ten thousand
 * into won text and logging a point value.
 */
package app.translate

import app.util.Logger2
import java.text.NumberFormat
import java.util.Locale

// kind 0: 만 단위 금액을 원화로 변환, 그 외: 포인트 로그
class PriceFormatter(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val matchResult = arg as MatchResult
                return try {
                    val numStr = matchResult.groupValues[1]
                    // Unparseable group text becomes 0.0, so the result is "0 KRW" instead of an
                    // error.
                    val numValue = numStr.toDoubleOrNull() ?: 0.0
                    // Multiplies by 10,000 and truncates toward zero: "1.5" gives 15000, formatted
                    // with US grouping as "15,000 KRW".
                    val convertedValue = (numValue * 10000).toLong()
                    val formatter = NumberFormat.getNumberInstance(Locale.US)
                    "${formatter.format(convertedValue)} KRW"
                } catch (e: Exception) {
                    matchResult.value
                }
            }
            else -> {
                // Any other kind expects a Long and only logs it, returning Unit.
                val point = arg as Long
                Logger2.printDebug("point :: $point")
                return Unit
            }
        }
    }
}
