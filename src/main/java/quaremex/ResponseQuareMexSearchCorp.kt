/*
 * Gson fills this response from the annotated keys, accepting alternate names for the counts,
 * markers and nearby-area data but only the exact key for every other field. equals, hashCode and
 * toString walk the same eleven declared fields in one order.
 */
package quaremex

import api.model.LegacyResultResponse
import app.audience.SelectableItem
import com.google.gson.annotations.SerializedName

/**
 * Same shape as ResponseQuareMexSearch, but the conditions are plain strings under one key and
 * there is no recruit total.
 */
class ResponseQuareMexSearchCorp: LegacyResultResponse() {

    // 검색 결과의 총 건수
    @SerializedName(value="mTotalCount", alternate=["TotalCount", "totalCount"])
    var totalCount = 0

    // 전체 페이지 번호
    @SerializedName(value="mTotalPage", alternate=["TotalPage", "totalPage"])
    var totalPage = 0

    // 좌표 정보
    @SerializedName(value="markerItem", alternate=["items", "pins"])
    var markerItems: ArrayList<MarkerItem>? = null
    /**
     * Only the exact key ListUrl matches, since Gson compares key names case-sensitively.
     */
    @SerializedName("ListUrl")
    var listUrl: String? = null
    @SerializedName("myLocationEnc")
    var myLocationEnc: String? = null                           // 나의 위치 정보
    /**
     * Stays an empty string, not null, when reqDateTime is absent.
     */
    @SerializedName("reqDateTime")
    var reqDateTime = ""                                        //실제 검색 요청 시간 정보
    /**
     * No alternate key names apply here, so a response that sends conditionList or tags instead
     * leaves this null.
     */
    @SerializedName("conditions")
    var conditions: ArrayList<String>? = null       // 검색어
    @SerializedName(value="hasNearAreaData", alternate=["hasNearArea", "nearbyArea"])
    var hasNearAreaData: HasNearAreaData? = null                // 근처 지역 정보
    @SerializedName("dev_print")
    var devPrint: String? = ""

    // 자주찾는 검색 속성
    @SerializedName("attributeFilters") val attributeFilters: ArrayList<SelectableItem>? = null

    /**
     * Stays null when the response has no pagination key.
     */
    @SerializedName("pagination") var pagination: PageInfo? = null

    /**
     * Inherited LegacyResultResponse state takes no part, and list fields compare element by
     * element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseQuareMexSearchCorp) return false
        return totalCount == other.totalCount &&
                totalPage == other.totalPage &&
                markerItems == other.markerItems &&
                listUrl == other.listUrl &&
                myLocationEnc == other.myLocationEnc &&
                reqDateTime == other.reqDateTime &&
                conditions == other.conditions &&
                hasNearAreaData == other.hasNearAreaData &&
                devPrint == other.devPrint &&
                attributeFilters == other.attributeFilters &&
                pagination == other.pagination
    }

    /**
     * Null fields contribute 0 and the field order matches equals, so equal responses produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        result = 31 * result + totalPage.hashCode()
        result = 31 * result + (markerItems?.hashCode() ?: 0)
        result = 31 * result + (listUrl?.hashCode() ?: 0)
        result = 31 * result + (myLocationEnc?.hashCode() ?: 0)
        result = 31 * result + reqDateTime.hashCode()
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (hasNearAreaData?.hashCode() ?: 0)
        result = 31 * result + (devPrint?.hashCode() ?: 0)
        result = 31 * result + (attributeFilters?.hashCode() ?: 0)
        result = 31 * result + (pagination?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints conditions under the label conditionList and the counts under their primary JSON
     * keys, the same labels ResponseQuareMexSearch.toString uses.
     */
    override fun toString(): String {
        return "ResponseQuareMexSearchCorp(" +
                "mTotalCount=$totalCount, " +
                "mTotalPage=$totalPage, " +
                "markerItem=$markerItems, " +
                "listUrl=$listUrl, " +
                "myLocationEnc=$myLocationEnc, " +
                "reqDateTime=$reqDateTime, " +
                "conditionList=$conditions, " +
                "hasNearAreaData=$hasNearAreaData, " +
                "devPrint=$devPrint, " +
                "attributeFilters=$attributeFilters, " +
                "pagination=$pagination)"
    }
}
