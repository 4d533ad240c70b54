/*
 * Gathers client, device and tracking values into one mutable object whose private fields Gson
 * maps to the JSON keys in their annotations. Every field is non-null with a default, so a new
 * object already carries a value for every key. Device model and OS release come from the two
 * update methods, which read the Android Build values at call time. Seven plain setters store
 * their argument unchanged; the remaining fields have no setter or getter here, so nothing in the
 * class moves them off their defaults. equals, hashCode and toString each cover the same 26
 * fields.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName

/**
 * Content-compared and mutable: changing any field after using an instance as a HashMap key or
 * HashSet element changes its hash, so lookups then miss it.
 */
class RequestDataStoryTracker {

    /**
     * 매체구분
     */
    @SerializedName("clientType")
    private var clientType: Int = 0

    /**
     * 사용자 ID
     */
    @SerializedName("memberId")
    private var memberId: String = ""


    /**
     * 사용자IP
     */
    @SerializedName("clientIP")
    private var clientIP: String = ""


    /**
     * 추적자형태
     */
    @SerializedName("trackerType")
    private var trackerType: String = ""

    fun setTrackerType(trackerType: String) { this.trackerType = trackerType }

    @SerializedName("dsid")
    private var dsid: String = ""


    /**
     * 서버타입구분값
     */
    @SerializedName("testServer")
    private var testServer: Boolean = true


    @SerializedName("companyId")
    private var companyId: String = ""


    /**
     * 단말기 모델명
     */
    @SerializedName("deviceKind")
    private var deviceKind: String = ""
    /**
     * Reads Build.MODEL when called, not at construction, so deviceKind keeps its default until
     * this runs; call it before serializing.
     */
    fun updateDeviceKind() { this.deviceKind = android.os.Build.MODEL }


    /**
     * 단말기 버전
     */
    @SerializedName("deviceVersion")
    private var deviceVersion: String = ""
    /**
     * Reads Build.VERSION.RELEASE the same way; it is independent of updateDeviceKind, so the two
     * may run in either order.
     */
    fun updateDeviceVersion() { this.deviceVersion = android.os.Build.VERSION.RELEASE }


    @SerializedName("deviceLang")
    private var deviceLang: String = ""
    fun setDeviceLang(deviceLang: String) { this.deviceLang = deviceLang }


    /**
     * 단말기 가로크기
     */
    @SerializedName("deviceWidth")
    private var deviceWidth: Int = 0
    /**
     * Stored as given with no range or unit check; a width never set stays 0 and still counts in
     * equality and hashing.
     */
    fun setDeviceWidth(deviceWidth: Int) { this.deviceWidth = deviceWidth }


    /**
     * 단말기 세로크기
     */
    @SerializedName("deviceHeight")
    private var deviceHeight: Int = 0
    fun setDeviceHeight(deviceHeight: Int) { this.deviceHeight = deviceHeight }


    /**
     * 네트워크유형
     */
    @SerializedName("networkType")
    private var networkType: String = ""
    fun setNetworkType(networkType: String) { this.networkType = networkType }


    @SerializedName("appKeyNumber")
    private var appKeyNumber: String = ""
    fun setAppKeyNumber(appKeyNumber: String) { this.appKeyNumber = appKeyNumber }


    @SerializedName("gender")
    private var gender: String = ""


    @SerializedName("age")
    private var age: String = ""


    @SerializedName("currentFullUrl")
    private var currentFullUrl: String = ""


    @SerializedName("socialType")
    private var socialType: String = ""
    fun setSocialType(socialType: String) { this.socialType = socialType }


    @SerializedName("part")
    private var part: String = ""


    @SerializedName("area")
    private var area: String = ""


    @SerializedName("areaGroup")
    private var areaGroup: String = ""


    @SerializedName("dutyTerm")
    private var dutyTerm: String = ""


    @SerializedName("employment")
    private var employment: String = ""


    @SerializedName("keyWord")
    private var keyWord: String = ""


    @SerializedName("cookiePcid")
    private var cookiePcid: String = ""


    /**
     * Separate from testServer and written under its own key; both default to true and are
     * compared and hashed independently, so a change to one leaves the other true.
     */
    @SerializedName("isTestServer")
    private var isTestServer: Boolean = true

    /**
     * Returns false at the first differing field; the is-check also rejects null and other types,
     * and since the class is not open no subclass can break symmetry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestDataStoryTracker) return false
        if (clientType != other.clientType) return false
        if (memberId != other.memberId) return false
        if (clientIP != other.clientIP) return false
        if (trackerType != other.trackerType) return false
        if (dsid != other.dsid) return false
        if (testServer != other.testServer) return false
        if (companyId != other.companyId) return false
        if (deviceKind != other.deviceKind) return false
        if (deviceVersion != other.deviceVersion) return false
        if (deviceLang != other.deviceLang) return false
        if (deviceWidth != other.deviceWidth) return false
        if (deviceHeight != other.deviceHeight) return false
        if (networkType != other.networkType) return false
        if (appKeyNumber != other.appKeyNumber) return false
        if (gender != other.gender) return false
        if (age != other.age) return false
        if (currentFullUrl != other.currentFullUrl) return false
        if (socialType != other.socialType) return false
        if (part != other.part) return false
        if (area != other.area) return false
        if (areaGroup != other.areaGroup) return false
        if (dutyTerm != other.dutyTerm) return false
        if (employment != other.employment) return false
        if (keyWord != other.keyWord) return false
        if (cookiePcid != other.cookiePcid) return false
        if (isTestServer != other.isTestServer) return false
        return true
    }

    /**
     * Folds the same 26 fields as equals but in alphabetical order, which changes only the number
     * produced, not consistency with equals. Every field is non-null, so no ?: 0 guards appear;
     * making a field nullable would need one. Int arithmetic wraps silently, so negative results
     * are normal.
     */
    override fun hashCode(): Int {
        var result = age.hashCode()
        result = 31 * result + appKeyNumber.hashCode()
        result = 31 * result + area.hashCode()
        result = 31 * result + areaGroup.hashCode()
        result = 31 * result + clientIP.hashCode()
        // Int fields are added as their own value: with clientType 2 this step gives 31*result+2.
        result = 31 * result + clientType
        result = 31 * result + companyId.hashCode()
        result = 31 * result + cookiePcid.hashCode()
        result = 31 * result + currentFullUrl.hashCode()
        result = 31 * result + deviceHeight
        result = 31 * result + deviceKind.hashCode()
        result = 31 * result + deviceLang.hashCode()
        result = 31 * result + deviceVersion.hashCode()
        result = 31 * result + deviceWidth
        result = 31 * result + dsid.hashCode()
        result = 31 * result + dutyTerm.hashCode()
        result = 31 * result + employment.hashCode()
        result = 31 * result + gender.hashCode()
        // Boolean hashCode gives 1231 for true and 1237 for false, so each true flag adds 1231 at
        // its step.
        result = 31 * result + isTestServer.hashCode()
        result = 31 * result + keyWord.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + networkType.hashCode()
        result = 31 * result + part.hashCode()
        result = 31 * result + socialType.hashCode()
        result = 31 * result + testServer.hashCode()
        result = 31 * result + trackerType.hashCode()
        return result
    }

    /**
     * Lists fields alphabetically like hashCode, but labels testServer as testServerState, which
     * differs from its JSON key.
     */
    override fun toString(): String {
        return "RequestDataStoryTracker(age=$age, appKeyNumber=$appKeyNumber, area=$area, areaGroup=$areaGroup, clientIP=$clientIP, clientType=$clientType, companyId=$companyId, cookiePcid=$cookiePcid, currentFullUrl=$currentFullUrl, deviceHeight=$deviceHeight, deviceKind=$deviceKind, deviceLang=$deviceLang, deviceVersion=$deviceVersion, deviceWidth=$deviceWidth, dsid=$dsid, dutyTerm=$dutyTerm, employment=$employment, gender=$gender, isTestServer=$isTestServer, keyWord=$keyWord, memberId=$memberId, networkType=$networkType, part=$part, socialType=$socialType, testServerState=$testServer, trackerType=$trackerType)"
    }
}
