/*
 * Holds one area record read from JSON through Gson, where each annotated field accepts its
 * primary key or any listed alternate spelling. Coordinates, bubble size and resume counts have
 * private setters, so only Gson's reflection or this class can assign them once parsed. The resume
 * list URL stays private and is exposed only through getResumeListUrl, which passes it through
 * UrlFormatter.
 */
package quaremex

import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.SerializedName
import util.UrlFormatter

/** 영역 정보 */
class AreaInfo {
    /** 위도 */
    @SerializedName(value = "latValue", alternate = ["lat", "latitude"]) var lat: String = ""
        /**
         * Kept as a String rather than a number, so any value in the JSON is stored as-is without
         * numeric parsing.
         */
        private set
    /** 경도 */
    @SerializedName(value = "lonValue", alternate = ["lon", "longitude"]) var lon: String = ""
        private set
    /** 영역 이름 */
    @SerializedName(value = "areaNameValue", alternate = ["AreaName", "areaName"]) var areaName = ""
    /** 영역 코드 */
    @SerializedName(value = "areaCodeValue", alternate = ["AreaCode", "areaCode"]) private var areaCode = ""
    /** 영역 레벨 */
    @SerializedName(value = "areaLevelValue", alternate = ["AreaLevel", "areaLevel"]) private var areaLevel = 0
    /** 소중심지명 */
    @SerializedName(value = "mainDongName") private var mainDongName: String? = ""
    /** 이력서 URL */
    @SerializedName(value = "resumeListUrlValue", alternate = ["ResumeListUrl", "resumeListUrl"]) private var resumeListUrl = ""
    /** 버블 크기 */
    @SerializedName(value = "bubbleSizeValue", alternate = ["BubbleSize", "bubbleSize"]) var bubbleSize = 0
        private set
    /** 이력서 공개된 건수 */
    @SerializedName(value = "resumeOpenCountValue", alternate = ["ResumeOpenCount", "resumeOpenCount"]) var resumeOpenCount = 0
        private set
    /** 이력서 전체 건수 */
    @SerializedName(value = "resumeTotalCountValue", alternate = ["ResumeTotalCount", "resumeTotalCount"]) var resumeTotalCount = 0
        private set
    /**
     * Carries no SerializedName, so Gson maps it by its own field name, and nothing shown fills it
     * from resumeOpenCount.
     */
    var resumeOpenCountStr: String = ""
    var resumeTotalCountStr: String = ""

    /** 이력서 URL */
    fun getResumeListUrl(context: FragmentActivity): String {
        // An empty URL returns an empty string at once, so the formatter is never called with it.
        if (resumeListUrl.isEmpty()) {
            return ""
        }

        // A new UrlFormatter is made on each call, and the result is exactly what its format
        // returns for the stored URL.
        val url = UrlFormatter().format(resumeListUrl)
        return url
    }
}
