/*
 * A Gson-mapped model of an audience targeting setup that is read from a response and turned back
 * into request parameters by toMap. Gson fills the nullable backing fields by their serialized
 * names. The getters turn null or empty values into defaults, and the list getters create and
 * store an empty list on first read. The flag setters store "1" or "0" strings, and the Kotlin
 * properties delegate to the same getters and setters, so every access path shares one set of
 * fields. toMap reads through the getters, so after it runs every list field is non-null.
 */
package app.audience

import api.model.LegacyResultResponse
import app.audience.SelectableItem as TargetItem
import com.google.gson.annotations.SerializedName

class AudienceTarget : LegacyResultResponse() {
    /**
     * Read from JSON only; isPushSuitStat treats exactly 1 as true, and no method here writes it.
     */
    @SerializedName(value = "pushSuitStat")
    private var pushSuitStat = 0

    @SerializedName(value = "suitName")
    private var mSuitName: String? = null

    @SerializedName(value = "area")
    private var mArea: ArrayList<TargetItem>? = null

    /**
     * Like the other *_exp fields, it holds a "1"/"0" string: setters write one of the two, is*
     * getters are true only for "1", and toMap sends the raw value or "0" when null.
     */
    @SerializedName(value = "area_exp")
    private var areaExp: String? = null

    /**
     * getAreaGroup reports "1" whenever this is null or empty.
     */
    @SerializedName(value = "area_group")
    private var mAreaGroup: String? = null

    @SerializedName(value = "part")
    private var mPart: ArrayList<TargetItem>? = null

    @SerializedName(value = "barReadStat")
    private var mBarReadStat: String? = null

    @SerializedName(value = "age")
    private var mAge: String? = null

    @SerializedName(value = "age_exp")
    private var ageExp: String? = null

    @SerializedName(value = "gender")
    private var mGender: String? = null

    @SerializedName(value = "gender_exp")
    private var genderExp: String? = null

    @SerializedName(value = "dterm")
    private var mDterm: ArrayList<TargetItem>? = null

    /**
     * Has no Kotlin property, unlike the other lists; it is reached only through getEmpmnt and
     * setEmpmnt.
     */
    @SerializedName(value = "empmnt")
    private var empmnt: ArrayList<TargetItem>? = null

    @SerializedName(value = "dweek")
    private var mDweek: ArrayList<TargetItem>? = null

    @SerializedName(value = "dtime")
    private var mDtime: ArrayList<TargetItem>? = null

    @SerializedName(value = "dtime_start")
    private var mDtimeStart: String? = null

    @SerializedName(value = "dtime_end")
    private var mDtimeEnd: String? = null

    @SerializedName(value = "dweek_custom")
    private var mDweekCustom: String? = null

    @SerializedName(value = "dweek_exp")
    private var dweekExp: String? = null

    @SerializedName(value = "dtime_exp")
    private var dtimeExp: String? = null

    /**
     * A single item, not a list; toMap sends its code only when isNew is true and it is non-null.
     */
    @SerializedName(value = "edu")
    private var mEdu: TargetItem? = null

    @SerializedName(value = "edu_type")
    private var mEduType: String? = null

    /**
     * Both keyword fields are trimmed on write by their setters and again on read by their
     * getters.
     */
    @SerializedName(value = "inc_kwd")
    private var mIncKwd: String? = null

    @SerializedName(value = "ept_kwd")
    private var mEptKwd: String? = null

    // Kotlin callers read and write these as properties, as they would Java getters and setters.
    var incKwd: String
        @JvmName("incKwd") get() = getIncKwd()
        @JvmName("incKwd") set(value) = setIncKwd(value)
    var gender: String?
        @JvmName("gender") get() = getGender()
        @JvmName("gender") set(value) = setGender(value)
    var eptKwd: String
        @JvmName("eptKwd") get() = getEptKwd()
        @JvmName("eptKwd") set(value) = setEptKwd(value)
    var age: String?
        @JvmName("age") get() = getAge()
        @JvmName("age") set(value) = setAge(value)
    /**
     * Non-null because getSuitName never returns null; a null or empty field reads as "".
     */
    var suitName: String
        @JvmName("suitName") get() = getSuitName()
        @JvmName("suitName") set(value) = setSuitName(value)
    var dweekCustom: String
        @JvmName("dweekCustom") get() = getDweekCustom()
        @JvmName("dweekCustom") set(value) = setDweekCustom(value)
    var dtimeStart: String
        @JvmName("dtimeStart") get() = getDtimeStart()
        @JvmName("dtimeStart") set(value) = setDtimeStart(value)
    var dtimeEnd: String
        @JvmName("dtimeEnd") get() = getDtimeEnd()
        @JvmName("dtimeEnd") set(value) = setDtimeEnd(value)
    var eduType: String
        @JvmName("eduType") get() = getEduType()
        @JvmName("eduType") set(value) = setEduType(value)
    var area: ArrayList<TargetItem>
        @JvmName("area") get() = getArea()
        @JvmName("area") set(value) = setArea(value)
    var part: ArrayList<TargetItem>
        @JvmName("part") get() = getPart()
        @JvmName("part") set(value) = setPart(value)
    var edu: TargetItem?
        @JvmName("edu") get() = getEdu()
        @JvmName("edu") set(value) = setEdu(value)
    var dweek: ArrayList<TargetItem>
        @JvmName("dweek") get() = getDweek()
        @JvmName("dweek") set(value) = setDweek(value)
    var dtime: ArrayList<TargetItem>
        @JvmName("dtime") get() = getDtime()
        @JvmName("dtime") set(value) = setDtime(value)
    var dterm: ArrayList<TargetItem>
        @JvmName("dterm") get() = getDterm()
        @JvmName("dterm") set(value) = setDterm(value)
    var barReadStat: String
        @JvmName("barReadStat") get() = getBarReadStat()
        @JvmName("barReadStat") set(value) = setBarReadStat(value)
    var areaGroup: String
        @JvmName("areaGroup") get() = getAreaGroup()
        @JvmName("areaGroup") set(value) = setAreaGroup(value)
    var isAgeExp: Boolean
        /**
         * A Boolean property named isAgeExp would compile to isAgeExp() and setAgeExp(Boolean),
         * the same signatures as the explicit methods, hence the Value/Set names.
         */
        @JvmName("isAgeExpValue") get() = isAgeExp()
        @JvmName("isAgeExpSet") set(value) = setAgeExp(value)
    var isAreaExp: Boolean
        @JvmName("isAreaExpValue") get() = isAreaExp()
        @JvmName("isAreaExpSet") set(value) = setAreaExp(value)
    var isGenderExp: Boolean
        @JvmName("isGenderExpValue") get() = isGenderExp()
        @JvmName("isGenderExpSet") set(value) = setGenderExp(value)
    var isDweekExp: Boolean
        @JvmName("isDweekExpValue") get() = isDweekExp()
        @JvmName("isDweekExpSet") set(value) = setDweekExp(value)
    var isDtimeExp: Boolean
        @JvmName("isDtimeExpValue") get() = isDtimeExp()
        @JvmName("isDtimeExpSet") set(value) = setDtimeExp(value)


    /**
     * The list is stored on first read, so items a caller adds to the returned list stay in mArea
     * and reach toMap.
     */
    fun getArea(): ArrayList<TargetItem> {
        if (mArea == null) {
            mArea = ArrayList()
        }
        return mArea!!
    }

    fun getAreaGroup(): String {
        // Example: null or "" gives "1", while "3" gives "3".
        return if (mAreaGroup.isNullOrEmpty()) "1" else mAreaGroup!!
    }

    fun getBarReadStat(): String {
        return if (mBarReadStat.isNullOrEmpty()) "" else mBarReadStat!!
    }

    fun getEdu(): TargetItem? = mEdu

    fun getEduType(): String {
        return if (mEduType.isNullOrEmpty()) "" else mEduType!!
    }

    fun getEptKwd(): String {
        // Example: "  a b  " is returned as "a b".
        return if (mEptKwd.isNullOrEmpty()) "" else mEptKwd!!.trim()
    }

    /**
     * Unlike the string getters above, this returns the raw value, null included; toMap maps null
     * or empty to "".
     */
    fun getGender(): String? {
        return mGender;
    }

    /**
     * Same lazy create-and-store pattern as getArea.
     */
    fun getEmpmnt(): ArrayList<TargetItem> {
        if (empmnt == null) {
            empmnt = ArrayList()
        }
        return empmnt!!;
    }

    fun getIncKwd(): String {
        return if (mIncKwd.isNullOrEmpty()) "" else mIncKwd!!.trim()
    }

    fun getSuitName(): String {
        // setSuitName stores the raw value, so trimming happens only here.
        return if (mSuitName.isNullOrEmpty()) "" else mSuitName!!.trim()
    }

    fun getPart(): ArrayList<TargetItem> {
        if (mPart == null) {
            mPart = ArrayList()
        }
        return mPart!!
    }

    fun getDterm(): ArrayList<TargetItem> {
        if (mDterm == null) {
            mDterm = ArrayList()
        }
        return mDterm!!
    }

    fun getDtime(): ArrayList<TargetItem> {
        if (mDtime == null) {
            mDtime = ArrayList()
        }
        return mDtime!!
    }

    fun getDtimeEnd(): String {
        return if (mDtimeEnd.isNullOrEmpty()) "" else mDtimeEnd!!
    }

    fun getDtimeStart(): String {
        return if (mDtimeStart.isNullOrEmpty()) "" else mDtimeStart!!
    }

    fun getDweek(): ArrayList<TargetItem> {
        if (mDweek == null) {
            mDweek = ArrayList()
        }
        return mDweek!!
    }

    fun getDweekCustom(): String {
        return if (mDweekCustom.isNullOrEmpty()) "" else mDweekCustom!!
    }

    fun isAgeExp(): Boolean {
        // Example: null, "" and "0" give false, and only "1" gives true.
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

    fun isPushSuitStat(): Boolean {
        return pushSuitStat == 1
    }

    fun getAge(): String? {
        return mAge
    }

    fun setAge(age: String?) {
        this.mAge = age
    }

    /**
     * Stores the string form so toMap can send it unchanged.
     */
    fun setAgeExp(isExp: Boolean) {
        this.ageExp = if (isExp) "1" else "0"
    }

    /**
     * A null argument is replaced by a new empty list, which keeps getArea non-null; a non-null
     * list is stored as the same instance.
     */
    fun setArea(list: ArrayList<TargetItem>?) {
        mArea = list ?: ArrayList<TargetItem>()
    }

    fun setAreaExp(isExp: Boolean) {
        this.areaExp = if (isExp) "1" else "0"
    }

    /**
     * An empty string is stored, but getAreaGroup still reports "1" for it.
     */
    fun setAreaGroup(areaGroup: String) {
        this.mAreaGroup = areaGroup
    }

    fun setBarReadStat(barReadStat: String) {
        this.mBarReadStat = barReadStat
    }

    fun setEdu(edu: TargetItem?) {
        this.mEdu = edu
    }

    fun setEduType(eduType: String) {
        this.mEduType = eduType
    }

    fun setEptKwd(eptKwd: String) {
        // Trimmed here and again in getEptKwd.
        this.mEptKwd = eptKwd.trim()
    }

    fun setGender(gender: String?) {
        this.mGender = gender;
    }

    fun setGenderExp(isExp: Boolean) {
        this.genderExp = if (isExp) "1" else "0"
    }

    fun setEmpmnt(list: ArrayList<TargetItem>?) {
        this.empmnt = list ?: ArrayList<TargetItem>();
    }

    fun setIncKwd(incKwd: String) {
        this.mIncKwd = incKwd.trim()
    }

    fun setSuitName(suitName: String) {
        this.mSuitName = suitName
    }

    fun setPart(list: ArrayList<TargetItem>?) {
        this.mPart = list ?: ArrayList<TargetItem>()
    }

    fun setDterm(list: ArrayList<TargetItem>?) {
        this.mDterm = list ?: ArrayList<TargetItem>()
    }

    fun setDtime(list: ArrayList<TargetItem>?) {
        this.mDtime = list ?: ArrayList<TargetItem>()
    }

    /**
     * Null becomes "", which matches what getDtimeEnd reports for a missing value.
     */
    fun setDtimeEnd(dtimeEnd: String?) {
        this.mDtimeEnd = dtimeEnd ?: ""
    }

    fun setDtimeExp(isExp: Boolean) {
        this.dtimeExp = if (isExp) "1" else "0"
    }

    fun setDtimeStart(dtimeStart: String?) {
        this.mDtimeStart = dtimeStart ?: ""
    }

    fun setDweek(list: ArrayList<TargetItem>?) {
        this.mDweek = list ?: ArrayList<TargetItem>()
    }

    fun setDweekCustom(dweekCustom: String?) {
        this.mDweekCustom = dweekCustom ?: ""
    }

    fun setDweekExp(isExp: Boolean) {
        this.dweekExp = if (isExp) "1" else "0"
    }

    /**
     * Builds the request parameters, joining each list's item codes with commas; for example, area
     * codes "11" and "12" become "11,12", and an empty list gives "".
     */
    fun toMap(suitNo: String, isNew: Boolean): HashMap<String, String> {
        var dtimeCodes: String? = ""
        var dweekCodes = ""
        var dtermCodes = ""
        var partCodes = ""
        var areaCodes = ""
        var empmntCodes = ""
        val params = HashMap<String, String>()
        for (areaItem in getArea()) {
            // A comma is added only once the string already holds a code, so the first code has no
            // leading comma.
            if (areaCodes!!.isNotEmpty() && areaCodes!!.length > 0) {
                areaCodes += ","
            }
            areaCodes += areaItem.getCode()
        }
        params["area"] = areaCodes.trim()

        // The default "1" is sent when no group is set.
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
        // Sent as stored, or "0" when never set or missing from the JSON.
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
        // The same value is sent under two keys.
        params["barReadStat"] = getBarReadStat()
        params["isBar"] = getBarReadStat()
        // Null or empty gender is sent as "".
        params["gender"] = if (mGender.isNullOrEmpty()) "" else mGender!!
        params["gender_exp"] = genderExp ?: "0"
        params["age"] = if (mAge.isNullOrEmpty()) "" else mAge!!
        params["age_exp"] = ageExp ?: "0"
        for (item in getEmpmnt()) {
            if (empmntCodes!!.isNotEmpty() && empmntCodes!!.length > 0) {
                empmntCodes += ","
            }
            empmntCodes += item.getCode()
        }
        params["empmnt"] = empmntCodes!!.trim()
        // Suit_No, Suit_Name, Area_Home and Edu are present only when isNew is true; otherwise
        // those keys are absent from the map.
        if (isNew) {
            // An empty suitNo is sent as "0".
            params["Suit_No"] = if (suitNo.isEmpty()) "0" else suitNo
            params["Suit_Name"] = getSuitName()
            // The area flag is sent here under Area_Home, and only in this branch.
            params["Area_Home"] = areaExp ?: "0"
            // Edu_Type is sent only together with Edu, so an education type with no education item
            // is dropped.
            if (mEdu != null) {
                params["Edu"] = mEdu!!.getCode()
                params["Edu_Type"] = getEduType()
            }
        }
        // The keywords are added in both cases, already trimmed by their getters.
        params["inc_kwd"] = getIncKwd()
        params["ept_kwd"] = getEptKwd()
        return params
    }
}
