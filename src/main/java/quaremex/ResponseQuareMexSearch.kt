/*
 * Maps a paged map-search response onto fields that Gson fills from the annotated keys, several of
 * which also accept alternate key names. The recruit total is read through a text helper, and
 * equals, hashCode and toString cover the same twelve fields declared here.
 */
package quaremex

import api.model.LegacyResultResponse
import app.audience.SelectableItem
import com.google.gson.annotations.SerializedName

/**
 * Fields inherited from LegacyResultResponse take no part in equals, hashCode or toString, so two
 * responses that differ only there compare equal.
 */
class ResponseQuareMexSearch: LegacyResultResponse() {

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
     * Gson matches keys case-sensitively, so only ListUrl with a capital L fills this.
     */
    @SerializedName("ListUrl")
    var listUrl: String? = null
    @SerializedName("myLocationEnc")
    var myLocationEnc: String? = null                           // 나의 위치 정보
    @SerializedName("reqDateTime")
    var reqDateTime = ""                                        //실제 검색 요청 시간 정보
    /**
     * Any of the three names fills the list; if a response carries more than one of them, Gson
     * keeps the value read last.
     */
    @SerializedName(value="conditionList", alternate=["conditions", "tags"])
    var conditionList: ArrayList<ConditionInfo>? = null         // 검색어
    @SerializedName(value="hasNearAreaData", alternate=["hasNearArea", "nearbyArea"])
    var hasNearAreaData: HasNearAreaData? = null                // 근처 지역 정보
    @SerializedName("dev_print")
    var devPrint: String? = ""

    // 자주찾는 검색 속성
    @SerializedName("attributeFilters") val attributeFilters: ArrayList<SelectableItem>? = null

    @SerializedName("pagination") var pagination: PageInfo? = null

    @SerializedName("recruitTotalCount") var recruitTotalCount: Int? = null
    /**
     * Null gives an empty string and 37 gives "37", so a missing total shows as blank text rather
     * than 0.
     */
    fun getRecruitTotalCountText(): String{
        return recruitTotalCount?.toInt()?.toString()?:""
    }

    /**
     * Lists compare element by element through their items' own equals, so element order matters
     * for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseQuareMexSearch) return false
        return totalCount == other.totalCount &&
                totalPage == other.totalPage &&
                markerItems == other.markerItems &&
                listUrl == other.listUrl &&
                myLocationEnc == other.myLocationEnc &&
                reqDateTime == other.reqDateTime &&
                conditionList == other.conditionList &&
                hasNearAreaData == other.hasNearAreaData &&
                devPrint == other.devPrint &&
                attributeFilters == other.attributeFilters &&
                pagination == other.pagination &&
                recruitTotalCount == other.recruitTotalCount
    }

    /**
     * Nullable fields add 0 when null, keeping the hash in step with equals for absent values.
     */
    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        result = 31 * result + totalPage.hashCode()
        result = 31 * result + (markerItems?.hashCode() ?: 0)
        result = 31 * result + (listUrl?.hashCode() ?: 0)
        result = 31 * result + (myLocationEnc?.hashCode() ?: 0)
        result = 31 * result + reqDateTime.hashCode()
        result = 31 * result + (conditionList?.hashCode() ?: 0)
        result = 31 * result + (hasNearAreaData?.hashCode() ?: 0)
        result = 31 * result + (devPrint?.hashCode() ?: 0)
        result = 31 * result + (attributeFilters?.hashCode() ?: 0)
        result = 31 * result + (pagination?.hashCode() ?: 0)
        result = 31 * result + (recruitTotalCount?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the first three fields by their primary JSON keys, mTotalCount, mTotalPage and
     * markerItem, instead of by property names.
     */
    override fun toString(): String {
        return "ResponseQuareMexSearch(" +
                "mTotalCount=$totalCount, " +
                "mTotalPage=$totalPage, " +
                "markerItem=$markerItems, " +
                "listUrl=$listUrl, "+
                "myLocationEnc=$myLocationEnc, " +
                "reqDateTime=$reqDateTime, "+
                "conditionList=$conditionList, " +
                "hasNearAreaData=$hasNearAreaData, " +
                "devPrint=$devPrint, " +
                "attributeFilters=$attributeFilters, "+
                "pagination=$pagination, "+
                "recruitTotalCount=$recruitTotalCount)"
    }
}
