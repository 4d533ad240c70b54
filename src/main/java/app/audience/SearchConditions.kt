/*
 * Holds the option lists for a search filter. Gson reads each list from its own response key into
 * a nullable list of SelectableItem. Kotlin code reads the lists through read-only properties that
 * forward to the getter methods, and Java code calls the getters themselves. Only areaMain derives
 * its value: it falls back to the "items" list when "areaMain" is absent.
 */
package app.audience

import com.google.gson.annotations.SerializedName
import api.model.LegacyResultResponse
import java.util.ArrayList

class SearchConditions : LegacyResultResponse() {

    /**
     * Each list stays null when its key is missing from the response, and every getter passes that
     * null through except getAreaMain.
     */
    @SerializedName("area")
    private var areaList: ArrayList<SelectableItem>? = null

    @SerializedName("areaMain")
    private var areaMainList: ArrayList<SelectableItem>? = null

    @SerializedName("dutyterm")
    private var dutyTermList: ArrayList<SelectableItem>? = null

    @SerializedName("dutytime")
    private var dutyTimeList: ArrayList<SelectableItem>? = null

    @SerializedName("dutyweek")
    private var dutyWeekList: ArrayList<SelectableItem>? = null

    @SerializedName("edu")
    private var eduList: ArrayList<SelectableItem>? = null

    @SerializedName("empmnt")
    private var employmentList: ArrayList<SelectableItem>? = null

    @SerializedName("hotspot")
    private var hotspotList: ArrayList<SelectableItem>? = null

    @SerializedName("items")
    private var itemList: ArrayList<SelectableItem>? = null

    @SerializedName("part")
    private var partList: ArrayList<SelectableItem>? = null

    @SerializedName("pay")
    private var payList: ArrayList<SelectableItem>? = null

    @SerializedName("subway")
    private var subwayList: ArrayList<SelectableItem>? = null

    @SerializedName("university")
    private var universityList: ArrayList<SelectableItem>? = null

    // Kotlin callers read these as properties, as they would Java getters.
    val area: ArrayList<SelectableItem>?
        @JvmName("area") get() = getArea()
    val areaMain: ArrayList<SelectableItem>?
        @JvmName("areaMain") get() = getAreaMain()
    val hotspot: ArrayList<SelectableItem>?
        @JvmName("hotspot") get() = getHotspot()
    val subway: ArrayList<SelectableItem>?
        @JvmName("subway") get() = getSubway()
    val part: ArrayList<SelectableItem>?
        @JvmName("part") get() = getPart()
    val pay: ArrayList<SelectableItem>?
        @JvmName("pay") get() = getPay()
    /**
     * This property forwards to getDutyTermList, the one getter whose name keeps the List suffix.
     */
    val dutyTerm: ArrayList<SelectableItem>?
        @JvmName("dutyTerm") get() = getDutyTermList()
    val dutyTime: ArrayList<SelectableItem>?
        @JvmName("dutyTime") get() = getDutyTime()
    val dutyWeek: ArrayList<SelectableItem>?
        @JvmName("dutyWeek") get() = getDutyWeek()
    val university: ArrayList<SelectableItem>?
        @JvmName("university") get() = getUniversity()
    val employment: ArrayList<SelectableItem>?
        @JvmName("employment") get() = getEmployment()
    val edu: ArrayList<SelectableItem>?
        @JvmName("edu") get() = getEdu()

    fun getArea(): ArrayList<SelectableItem>? {
        return this.areaList
    }

    /**
     * An areaMain array that is present but empty is returned as is; only a missing or null one is
     * replaced. Example: a response with just "items" gives that items list here, while getArea
     * still returns null.
     */
    fun getAreaMain(): ArrayList<SelectableItem>? {
        if (this.areaMainList != null) {
            return this.areaMainList
        }
        return getItems()
    }

    fun getEdu(): ArrayList<SelectableItem>? {
        return this.eduList
    }

    fun getHotspot(): ArrayList<SelectableItem>? {
        return this.hotspotList
    }

    /**
     * No property forwards here; items is read by calling this method directly or through the
     * areaMain fallback.
     */
    fun getItems(): ArrayList<SelectableItem>? {
        return this.itemList
    }

    fun getEmployment(): ArrayList<SelectableItem>? {
        return this.employmentList
    }

    fun getPart(): ArrayList<SelectableItem>? {
        return this.partList
    }

    fun getPay(): ArrayList<SelectableItem>? {
        return this.payList
    }

    fun getSubway(): ArrayList<SelectableItem>? {
        return this.subwayList
    }

    fun getDutyTermList(): ArrayList<SelectableItem>? {
        return this.dutyTermList
    }

    fun getDutyTime(): ArrayList<SelectableItem>? {
        return this.dutyTimeList
    }

    fun getUniversity(): ArrayList<SelectableItem>? {
        return this.universityList
    }

    fun getDutyWeek(): ArrayList<SelectableItem>? {
        return this.dutyWeekList
    }
}
