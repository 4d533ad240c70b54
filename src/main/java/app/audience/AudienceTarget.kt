package app.audience

import api.model.LegacyResultResponse
import app.audience.SelectableItem as TargetItem
import com.google.gson.annotations.SerializedName

class AudienceTarget : LegacyResultResponse() {
    @SerializedName(value = "pushSuitStat")
    private var pushSuitStat = 0

    @SerializedName(value = "suitName")
    private var suitName: String? = null

    @SerializedName(value = "area")
    private var area: ArrayList<TargetItem>? = null

    @SerializedName(value = "area_exp")
    private var areaExp: String? = null

    @SerializedName(value = "area_group")
    private var areaGroup: String? = null

    @SerializedName(value = "part")
    private var part: ArrayList<TargetItem>? = null

    @SerializedName(value = "barReadStat")
    private var barReadStat: String? = null

    @SerializedName(value = "age")
    private var age: String? = null

    @SerializedName(value = "age_exp")
    private var ageExp: String? = null

    @SerializedName(value = "gender")
    private var gender: String? = null

    @SerializedName(value = "gender_exp")
    private var genderExp: String? = null

    @SerializedName(value = "dterm")
    private var dterm: ArrayList<TargetItem>? = null

    @SerializedName(value = "empmnt")
    private var empmnt: ArrayList<TargetItem>? = null

    @SerializedName(value = "dweek")
    private var dweek: ArrayList<TargetItem>? = null

    @SerializedName(value = "dtime")
    private var dtime: ArrayList<TargetItem>? = null

    @SerializedName(value = "dtime_start")
    private var dtimeStart: String? = null

    @SerializedName(value = "dtime_end")
    private var dtimeEnd: String? = null

    @SerializedName(value = "dweek_custom")
    private var dweekCustom: String? = null

    @SerializedName(value = "dweek_exp")
    private var dweekExp: String? = null

    @SerializedName(value = "dtime_exp")
    private var dtimeExp: String? = null

    @SerializedName(value = "edu")
    private var edu: TargetItem? = null

    @SerializedName(value = "edu_type")
    private var eduType: String? = null

    @SerializedName(value = "inc_kwd")
    private var incKwd: String? = null

    @SerializedName(value = "ept_kwd")
    private var eptKwd: String? = null

    /**
     * Creates and stores an empty list on first access, so items a caller adds to the returned
     * list stay in this object. The other list getters work the same way.
     */
    fun getArea(): ArrayList<TargetItem> {
        if (area == null) {
            area = ArrayList()
        }
        return area!!
    }

    /**
     * A null or empty area group reads as "1". An explicitly stored "" is sent as "1" too.
     */
    fun getAreaGroup(): String {
        return if (areaGroup.isNullOrEmpty()) "1" else areaGroup!!
    }

    fun getBarReadStat(): String {
        return if (barReadStat.isNullOrEmpty()) "" else barReadStat!!
    }

    fun getEdu(): TargetItem? = edu

    fun getEduType(): String {
        return if (eduType.isNullOrEmpty()) "" else eduType!!
    }

    fun getEptKwd(): String {
        // Keyword and suit name getters trim, and the keyword setters trim as well. setSuitName
        // stores the raw text, so only the getter trims it.
        return if (eptKwd.isNullOrEmpty()) "" else eptKwd!!.trim()
    }

    fun getGender(): String? {
        return gender;
    }

    fun getEmpmnt(): ArrayList<TargetItem> {
        if (empmnt == null) {
            empmnt = ArrayList()
        }
        return empmnt!!;
    }

    fun getIncKwd(): String {
        return if (incKwd.isNullOrEmpty()) "" else incKwd!!.trim()
    }

    fun getSuitName(): String {
        return if (suitName.isNullOrEmpty()) "" else suitName!!.trim()
    }

    fun getPart(): ArrayList<TargetItem> {
        if (part == null) {
            part = ArrayList()
        }
        return part!!
    }

    fun getDterm(): ArrayList<TargetItem> {
        if (dterm == null) {
            dterm = ArrayList()
        }
        return dterm!!
    }

    fun getDtime(): ArrayList<TargetItem> {
        if (dtime == null) {
            dtime = ArrayList()
        }
        return dtime!!
    }

    fun getDtimeEnd(): String {
        return if (dtimeEnd.isNullOrEmpty()) "" else dtimeEnd!!
    }

    fun getDtimeStart(): String {
        return if (dtimeStart.isNullOrEmpty()) "" else dtimeStart!!
    }

    fun getDweek(): ArrayList<TargetItem> {
        if (dweek == null) {
            dweek = ArrayList()
        }
        return dweek!!
    }

    fun getDweekCustom(): String {
        return if (dweekCustom.isNullOrEmpty()) "" else dweekCustom!!
    }

    /**
     * Only the exact string "1" counts as true. Null, "" and "0" all read as false.
     */
    fun isAgeExp(): Boolean {
        return !ageExp.isNullOrEmpty() && ageExp == "1"
    }

    fun isAreaExp(): Boolean {
        return !areaExp.isNullOrEmpty() && areaExp == "1"
    }

    fun isGenderExp(): Boolean {
        return !genderExp.isNullOrEmpty() && genderExp == "1"
    }

    fun isDweekExp(): Boolean {
        return !dweekExp.isNullOrEmpty() && dweekExp == "1"
    }

    fun isDtimeExp(): Boolean {
        return !dtimeExp.isNullOrEmpty() && dtimeExp == "1"
    }

    /**
     * pushSuitStat is numeric, unlike the string "_exp" flags. Only 1 means true.
     */
    fun isPushSuitStat(): Boolean {
        return pushSuitStat == 1
    }

    fun getAge(): String? {
        return age
    }

    fun setAge(age: String?) {
        this.age = age
    }

    /**
     * The "_exp" setters store "1" or "0", which matches what the is...Exp getters test.
     */
    fun setAgeExp(isExp: Boolean) {
        this.ageExp = if (isExp) "1" else "0"
    }

    /**
     * A null list is replaced with an empty one, so getters and toMap never see null after a set.
     */
    fun setArea(list: ArrayList<TargetItem>?) {
        area = list ?: ArrayList<TargetItem>()
    }

    fun setAreaExp(isExp: Boolean) {
        this.areaExp = if (isExp) "1" else "0"
    }

    fun setAreaGroup(str: String) {
        this.areaGroup = str
    }

    fun setBarReadStat(str: String) {
        this.barReadStat = str
    }

    fun setEdu(edu: TargetItem?) {
        this.edu = edu
    }

    fun setEduType(str: String) {
        this.eduType = str
    }

    fun setEptKwd(str: String) {
        this.eptKwd = str.trim()
    }

    fun setGender(gender: String?) {
        this.gender = gender;
    }

    fun setGenderExp(isExp: Boolean) {
        this.genderExp = if (isExp) "1" else "0"
    }

    fun setEmpmnt(list: ArrayList<TargetItem>?) {
        this.empmnt = list ?: ArrayList<TargetItem>();
    }

    fun setIncKwd(str: String) {
        this.incKwd = str.trim()
    }

    fun setSuitName(str: String) {
        this.suitName = str
    }

    fun setPart(list: ArrayList<TargetItem>?) {
        this.part = list ?: ArrayList<TargetItem>()
    }

    fun setDterm(list: ArrayList<TargetItem>?) {
        this.dterm = list ?: ArrayList<TargetItem>()
    }

    fun setDtime(list: ArrayList<TargetItem>?) {
        this.dtime = list ?: ArrayList<TargetItem>()
    }

    fun setDtimeEnd(str: String?) {
        this.dtimeEnd = str ?: ""
    }

    fun setDtimeExp(isExp: Boolean) {
        this.dtimeExp = if (isExp) "1" else "0"
    }

    /**
     * Null is stored as "", which the getter also returns for an unset value.
     */
    fun setDtimeStart(str: String?) {
        this.dtimeStart = str ?: ""
    }

    fun setDweek(list: ArrayList<TargetItem>?) {
        this.dweek = list ?: ArrayList<TargetItem>()
    }

    fun setDweekCustom(str: String?) {
        this.dweekCustom = str ?: ""
    }

    fun setDweekExp(isExp: Boolean) {
        this.dweekExp = if (isExp) "1" else "0"
    }

    /**
     * Builds the request parameters for saving this target. Every list is sent as its items' codes
     * joined by commas, with no trailing comma (codes "11" and "12" give "11,12"; an empty list
     * gives ""). Keys keep the server's mixed casing.
     */
    fun toMap(suitNo: String, isNew: Boolean): HashMap<String, String> {
        var dtimeCodes: String? = ""
        var dweekCodes = ""
        var dtermCodes = ""
        var partCodes = ""
        var areaCodes = ""
        var empmntCodes = ""
        val params = HashMap<String, String>()
        // A separator is added only once a code is already present, so the first code has no
        // leading comma.
        for (areaItem in getArea()) {
            if (areaCodes!!.isNotEmpty() && areaCodes!!.length > 0) {
                areaCodes += ","
            }
            areaCodes += areaItem.getCode()
        }
        params["area"] = areaCodes.trim()

        params["area_group"] = getAreaGroup()
        for (partItem in getPart()) {
            if (partCodes!!.isNotEmpty() && partCodes!!.length > 0) {
                partCodes += ","
            }
            partCodes += partItem.getCode()
        }
        params["part"] = partCodes.trim()
        for (dtermItem in getDterm()) {
            if (dtermCodes!!.isNotEmpty() && dtermCodes!!.length > 0) {
                dtermCodes += ","
            }
            dtermCodes += dtermItem.getCode()
        }
        params["dterm"] = dtermCodes.trim()
        for (dweekItem in getDweek()) {
            if (dweekCodes!!.isNotEmpty() && dweekCodes!!.length > 0) {
                dweekCodes += ","
            }
            dweekCodes += dweekItem.getCode()
        }
        params["dweek"] = dweekCodes.trim()
        params["dweek_custom"] = getDweekCustom()
        // Uses the raw stored flag, so it is "0" only when never set. Any other server value, even
        // one that makes isDweekExp false, is sent back unchanged.
        params["dweek_exp"] = dweekExp ?: "0"
        for (dtimeItem in getDtime()) {
            if (dtimeCodes!!.isNotEmpty() && dtimeCodes!!.length > 0) {
                dtimeCodes += ","
            }
            dtimeCodes += dtimeItem.getCode()
        }
        params["dtime"] = dtimeCodes!!.trim()
        params["dtime_start"] = getDtimeStart()
        params["dtime_end"] = getDtimeEnd()
        params["dtime_exp"] = dtimeExp ?: "0"
        // The same value goes out under both "barReadStat" and "isBar".
        params["barReadStat"] = getBarReadStat()
        params["isBar"] = getBarReadStat()
        params["gender"] = if (gender.isNullOrEmpty()) "" else gender!!
        params["gender_exp"] = genderExp ?: "0"
        params["age"] = if (age.isNullOrEmpty()) "" else age!!
        params["age_exp"] = ageExp ?: "0"
        for (item in getEmpmnt()) {
            if (empmntCodes!!.isNotEmpty() && empmntCodes!!.length > 0) {
                empmntCodes += ","
            }
            empmntCodes += item.getCode()
        }
        params["empmnt"] = empmntCodes!!.trim()
        // Suit number, name, home-area flag and education are sent only when isNew is true. The
        // other keys are always present.
        if (isNew) {
            // An empty suit number is sent as "0".
            params["Suit_No"] = if (suitNo.isEmpty()) "0" else suitNo
            params["Suit_Name"] = getSuitName()
            // Area_Home carries the areaExp flag, defaulting to "0" when unset.
            params["Area_Home"] = areaExp ?: "0"
            // Edu and Edu_Type are sent together, and both are omitted when no education item is
            // set.
            if (edu != null) {
                params["Edu"] = edu!!.getCode()
                params["Edu_Type"] = getEduType()
            }
        }
        params["inc_kwd"] = getIncKwd()
        params["ept_kwd"] = getEptKwd()
        return params
    }
}
