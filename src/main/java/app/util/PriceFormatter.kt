package app.util

import com.tellania.app.TellaniaApp
import com.tellania.app.R
import java.text.DecimalFormat

/**
 * 가격을 표기할 때 사용하는 포맷팅 유틸리티 클래스
 */
object PriceFormatter {

    /**
     * 금액을 원 단위 또는 만원 단위 문자열로 표기
     */
    fun formatWon(amount: Int): String {
        // 10 만원 미만은 원 단위로 표기
        return if (amount < 100_000)
            String.format(
                TellaniaApp.getInstance().getString(R.string.won),
                formatNumber(amount)
            )
        else {
            // 10 만원 이상은 (n만원)으로 표기
            val num = amount / 10_000
            String.format(
                TellaniaApp.getInstance().getString(R.string.ten_thousand_won),
                formatNumber(num)
            )
        }
    }

    /**
     * 급여 형태 이름과 함께 금액을 원 단위 또는 만원 단위 문자열로 표기
     */
    fun formatWonWithPayType(amount: Int, payTypeDisplayName: String): String {
        // 10 만원 미만은 원 단위로 표기
        return if (amount < 100_000)
            String.format(
                TellaniaApp.getInstance().getString(R.string.select_pay_condtion),
                payTypeDisplayName, formatNumber(amount)
            )
        else {
            // 10 만원 이상은 (n만원)으로 표기
            val num = amount / 10_000
            String.format(
                TellaniaApp.getInstance().getString(R.string.select_pay_condtion_ten_thousand),
                payTypeDisplayName, formatNumber(num)
            )
        }
    }

    /**
     * 숫자에 3자리마다 콤마를 붙인다.
     * @param number Int
     * @return String
     */
    fun formatNumber(number: Int?): String {
        return try {
            // A null number makes format throw, which returns "". For example, 1234567 becomes
            // "1,234,567", with separators from the default locale.
            DecimalFormat("###,###").format(number)
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * phone number 문자열에 '-'삽입
     */
    fun formatPhoneNumber(phone: String?): String {
        return try {
            // Null input returns "" directly and is not reported.
            phone ?: return ""
            // Only the first 11 characters are kept, and they are not filtered to digits. For
            // example, "01012345678" becomes "010-1234-5678" and "0101234" becomes "010-1234".
            val digits = if (phone.length > 11) phone.substring(0..10) else phone
            when {
                digits.length <= 3 -> digits
                digits.length <= 7 -> digits.substring(0..2) + "-" + digits.substring(3)
                else -> digits.substring(0..2) + "-" + digits.substring(3..6) + "-" + digits.substring(7)
            }
        } catch (e: Throwable) {
            Logger2.reportError(e)
            ""
        }
    }
}
