/*
 * Holds one map pin's data as Gson parses it from the keys named in each annotation, with empty,
 * -1, false or null defaults for keys the response leaves out. getFormattedPay turns the pay text
 * into a number for PriceFormatter, the has and get helpers fold empty or null into false, and
 * equals, hashCode and toString all walk the same eighteen fields.
 */
package quaremex

import app.util.Logger2
import app.util.PriceFormatter
import com.google.gson.annotations.SerializedName

/**
 * 지도 핀의 주요 데이터를 담는 DTO
 */
class QuareMexPinDetailItem {
    
    /**
     * -1 stays when gi_no is absent from the JSON, because the no-argument constructor runs these
     * initialisers before Gson fills any field.
     */
    @SerializedName("gi_no") var giNo = -1
    @SerializedName("c_name") var companyName = ""
    @SerializedName("subject") var subject = ""
    @SerializedName("pay_type") var payType = ""
    @SerializedName("pay") var pay = ""
    @SerializedName("area") var area = ""
    @SerializedName("dterm") var dterm = ""
    @SerializedName("dtime") var dtime = ""
    @SerializedName("distance") var distance = ""
    @SerializedName("regdate") var regdate = ""
    /**
     * IsScrap is the exact JSON key with a capital I, unlike isRead below.
     */
    @SerializedName("IsScrap") var isScrap = false
    /**
     * Nullable flags keep an absent key distinct from false; getIsTellaniaZ folds a null
     * useTellaniaZ to false.
     */
    @SerializedName("isGetScrapInfo") var isGetScrapInfo: Boolean? = null
    @SerializedName("isRead") var isRead = false
    @SerializedName("logoUrl") var logoUrl: String? = null
    @SerializedName("partUrl") var partUrl: String? = null
    @SerializedName("workingWeek") var workingWeek: String? = null
    @SerializedName("useTellaniaZ") var useTellaniaZ: Boolean? = null
    @SerializedName("isHighlight") var isHighlight: Boolean? = null
    
    fun getFormattedPay(): String {
        return try {
            // Strips grouping commas and the won sign, e.g. "12,000원" becomes "12000" and then the
            // Int 12000.
            val standardNumberText = pay.replace(",", "").replace("원", "")
            val amount = standardNumberText.toInt()
            
            PriceFormatter.formatWon(amount)
        } catch (t: Throwable) {
            Logger2.reportError(t)
            ""
        }
    }
    
    /**
     * An empty string counts as no URL, the same as null.
     */
    fun hasLogoUrl() = !logoUrl.isNullOrEmpty()
    fun hasPartUrl() = !partUrl.isNullOrEmpty()
    fun getIsTellaniaZ(): Boolean {
        return useTellaniaZ ?: false
    }

    /**
     * Compares all eighteen fields. A new field must also join hashCode and toString to keep the
     * three consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuareMexPinDetailItem) return false
        return giNo == other.giNo &&
                companyName == other.companyName &&
                subject == other.subject &&
                payType == other.payType &&
                pay == other.pay &&
                area == other.area &&
                dterm == other.dterm &&
                dtime == other.dtime &&
                distance == other.distance &&
                regdate == other.regdate &&
                isScrap == other.isScrap &&
                isGetScrapInfo == other.isGetScrapInfo &&
                isRead == other.isRead &&
                logoUrl == other.logoUrl &&
                partUrl == other.partUrl &&
                workingWeek == other.workingWeek &&
                useTellaniaZ == other.useTellaniaZ &&
                isHighlight == other.isHighlight
    }

    /**
     * Uses the same fields in the same order as equals, with each null adding 0, so equal items
     * hash alike; each step multiplies the running value by 31 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = giNo.hashCode()
        result = 31 * result + companyName.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + payType.hashCode()
        result = 31 * result + pay.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + dterm.hashCode()
        result = 31 * result + dtime.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + regdate.hashCode()
        result = 31 * result + isScrap.hashCode()
        result = 31 * result + (isGetScrapInfo?.hashCode() ?: 0)
        result = 31 * result + isRead.hashCode()
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + (partUrl?.hashCode() ?: 0)
        result = 31 * result + (workingWeek?.hashCode() ?: 0)
        result = 31 * result + (useTellaniaZ?.hashCode() ?: 0)
        result = 31 * result + (isHighlight?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels companyName with its JSON key c_name rather than its property name.
     */
    override fun toString(): String {
        return "QuareMexPinDetailItem(" +
                "giNo=$giNo, " +
                "c_name=$companyName, " +
                "subject=$subject, " +
                "payType=$payType, " +
                "pay=$pay, " +
                "area=$area, " +
                "dterm=$dterm, " +
                "dtime=$dtime, " +
                "distance=$distance, " +
                "regdate=$regdate, " +
                "isScrap=$isScrap, " +
                "isGetScrapInfo=$isGetScrapInfo, " +
                "isRead=$isRead, " +
                "logoUrl=$logoUrl, " +
                "partUrl=$partUrl, " +
                "workingWeek=$workingWeek, " +
                "useTellaniaZ=$useTellaniaZ, " +
                "isHighlight=$isHighlight)"
    }
    
}
