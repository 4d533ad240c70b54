package app.audience

import com.google.gson.annotations.SerializedName
import base.BaseListItem

/**
 * Gson model; several keys carry alternate names so one class can read differently shaped
 * responses.
 */
class SelectableItem : BaseListItem {

    /**
     * Gson writes "mCode" and also reads "code" or "no"; if a payload carries several of these
     * keys, the last one read wins.
     */
    @SerializedName(alternate = ["code", "no"], value = "mCode")
    private var code: String? = null
    @SerializedName(alternate = ["name", "brandName"], value = "mName")
    private var name: String? = null
    @SerializedName("title")
    private var title: String? = null

    @SerializedName("content")
    private var content: String? = null
    @SerializedName("type")
    private var type: Int = 0
    @SerializedName("name_full")
    private var nameFull: String? = null
    @SerializedName("stat")
    private var stat: String? = null
    @JvmField
    var h0: String? = null
    @SerializedName("disp_name")
    private var displayName: String? = null

    @SerializedName("keywordDisplayName")
    private var keywordDisplayName: String? = null

    @SerializedName(alternate = ["lat", "latitude"], value = "mLat")
    private var lat: Double = 0.0
    @SerializedName(alternate = ["lon", "longitude"], value = "mLon")
    private var lon: Double = 0.0
    @SerializedName("image")
    private var image: String? = null
    @SerializedName(alternate = ["imageUrl", "iconUrl"], value = "mImageUrl")
    private var imageUrl: String? = null
    @SerializedName("items")
    private var items: ArrayList<SelectableItem>? = null

    @SerializedName("keyword")
    private var keyword: String? = null

    @SerializedName("angle")
    private var angle: Int = 0

    @SerializedName("address")
    private var address: String? = null

    @SerializedName("subName")
    private var subName: String? = null
    @SerializedName("btgeName")
    private var btgeName: String? = null
    @SerializedName("color")
    private var color: String? = null
    @SerializedName("isAll")
    private var allFlag: Int = 0
    @SerializedName(alternate = ["g_name", "groupName"], value = "mGroupName")
    private var groupName: String? = null
    @SerializedName(alternate = ["g_stat", "groupStatus"], value = "mGroupState")
    private var groupState: String? = null

    @SerializedName("school_name")
    private var schoolName: String? = null

    @SerializedName("mListType")
    private var listType: Int = 0

    @SerializedName(alternate = ["mSelected", "selected"], value = "isCodeSelected")
    private var selected: Boolean = false

    @SerializedName("mFocus")
    private var focused: Boolean = false

    @SerializedName("mEnable")
    private var enabled: Boolean = false

    /**
     * Gson uses this no-arg constructor when it exists, so enabled stays true unless the JSON sets
     * mEnable.
     */
    constructor() : super() {
        enabled = true
    }

    constructor(code: String, name: String) : this() {
        this.code = code
        this.name = name
    }

    /**
     * i is ignored; code is always "-1" here.
     */
    constructor(name: String, nameFull: String, i: Int) : this() {
        this.code = "-1"
        this.name = name
        this.nameFull = nameFull
    }

    constructor(code: String, name: String, items: ArrayList<SelectableItem>) : this() {
        this.code = code
        this.name = name
        this.items = items
    }

    companion object SelectableItemCopier {
        @JvmStatic
        fun copy(code: SelectableItem): SelectableItem {
            val item = SelectableItem()
            copyFields(item, code)
            return item
        }

        /**
         * This copies only a subset. title, content, stat, h0, keywordDisplayName, image,
         * imageUrl, items, keyword, angle, groupName, groupState, schoolName, listType and focused
         * keep their defaults.
         */
        @JvmStatic
        fun copyFields(new: SelectableItem, old: SelectableItem) {
            new.setCode(old.getCode())
            new.setName(old.getName())
            new.setSelected(old.getSelected())
            // The getters apply their fallbacks, so a source with name "A" and no disp_name gives
            // the copy displayName "A", which no longer follows later setName calls.
            new.setDisplayName(old.getDisplayName())
            new.setAll(old.isAll())
            new.setNameFull(old.getNameFull())
            new.setType(old.getType())
            new.setSubName(old.getSubName())
            new.setBtgeName(old.getBtgeName())
            new.setColor(old.getColor())
            new.setAddress(old.getAddress())
            new.setEnabled(old.getEnabled())
            new.setLat(old.getLat())
            new.setLon(old.getLon())
        }
    }

    fun getAddress(): String {
        return address ?: ""
    }

    /**
     * Only the value 1 counts as true. A payload isAll of 2 reads as false.
     */
    fun isAll(): Boolean {
        return allFlag == 1
    }

    fun getBtgeName(): String {
        return btgeName ?: ""
    }

    fun getCode(): String {
        return code ?: ""
    }

    fun getColor(): String {
        return color ?: ""
    }

    fun getContent(): String {
        return content ?: ""
    }

    /**
     * Fallback chain: displayName, then nameFull, then name, then "". Empty strings count as
     * missing.
     */
    fun getDisplayName(): String {
        val value = displayName
        if (!value.isNullOrEmpty()) {
            return value
        }
        return getNameFull()
    }

    fun getKeywordDisplayName(): String {
        val value = keywordDisplayName
        if (!value.isNullOrEmpty()) {
            return value
        }
        return getDisplayName()
    }

    fun getEnabled(): Boolean {
        return enabled
    }

    fun getGroupName(): String {
        return groupName ?: ""
    }

    fun getGroupState(): String {
        // A missing group state reads as "0", not "".
        return groupState ?: "0"
    }

    fun getFocused(): Boolean {
        return focused
    }

    fun getImage(): String {
        return image ?: ""
    }

    fun getImageUrl(): String {
        return imageUrl ?: ""
    }

    /**
     * The empty list returned for null is not stored, so items added to it are lost.
     */
    fun getItems(): ArrayList<SelectableItem> {
        return items ?: ArrayList()
    }

    fun getKeyword(): String {
        val value = keyword
        return if (value.isNullOrEmpty()) {
            getDisplayName()
        } else value
    }

    fun getLat(): Double {
        return lat
    }

    fun getListType(): Int {
        return listType
    }

    fun getLon(): Double {
        return lon
    }

    fun getName(): String {
        return name ?: ""
    }

    fun getNameFull(): String {
        val value = nameFull
        if (value.isNullOrEmpty()) {
            return getName()
        }
        return value
    }

    fun getSchoolName(): String {
        return schoolName ?: ""
    }

    fun getSelected(): Boolean {
        return selected
    }

    // The search screens read and set the selection flag under its JSON name.
    var isCodeSelected: Boolean
        get() = getSelected()
        set(value) = setSelected(value)

    fun getStat(): String {
        return stat ?: ""
    }

    fun getSubName(): String {
        return subName ?: ""
    }

    fun getTitle(): String {
        return title ?: ""
    }

    fun getType(): Int {
        return type
    }

    fun setAddress(address: String?) {
        this.address = address
    }

    fun setBtgeName(name: String) {
        btgeName = name
        notifyChange(8)
    }

    fun setCode(code: String?) {
        this.code = code
        notifyChange(12)
    }

    fun setColor(color: String?) {
        this.color = color
        notifyChange(14)
    }

    fun setDisplayName(displayName: String) {
        this.displayName = displayName
    }

    fun setKeywordDisplayName(keywordDisplayName: String) {
        this.keywordDisplayName = keywordDisplayName
    }

    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    fun setFocused(focus: Boolean) {
        focused = focus
        notifyChange(28)
    }

    fun setImage(imgUrl: String) {
        image = imgUrl
    }

    fun setAll(all: Boolean) {
        allFlag = if (all) 1 else 0
        notifyChange(56)
    }

    fun setItems(items: ArrayList<SelectableItem>?) {
        this.items = items
    }

    fun setLat(lat: Double) {
        this.lat = lat
    }

    fun setListType(listType: Int) {
        this.listType = listType
    }

    fun setLon(lon: Double) {
        this.lon = lon
    }

    fun setName(name: String?) {
        // setName and setSelected notify only on a real change. setCode, setColor, setAll and the
        // other notifying setters fire even when the value is unchanged.
        if (this.name != name) {
            this.name = name
            notifyChange(41)
        }
    }

    fun setNameFull(nameFull: String) {
        this.nameFull = nameFull
    }

    fun setType(type: Int) {
        this.type = type
        notifyChange(58)
    }

    fun setSelected(selected: Boolean) {
        if (this.selected != selected) {
            this.selected = selected
            notifyChange(48)
        }
    }

    fun setStat(stat: String?) {
        this.stat = stat
    }

    fun setSubName(name: String) {
        subName = name
    }
}
