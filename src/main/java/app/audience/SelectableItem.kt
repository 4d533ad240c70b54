/*
 * Models one selectable option that Gson fills from several response shapes, using alternate key
 * names such as "code" or "no" for the code. The backing fields stay nullable, and the getters
 * turn null into "" ("0" for group state, an empty list for items), so the non-null properties
 * built on them never return null. Some text getters fall back along a chain, from display name to
 * full name to name. Some setters report a change through notifyChange with a number per field,
 * and the companion copies a chosen set of fields into a fresh instance.
 */
package app.audience

import com.google.gson.annotations.SerializedName
import base.BaseListItem

class SelectableItem : BaseListItem {

    /**
     * Gson fills mCode from "mCode", "code" or "no"; when a response holds more than one of these
     * keys, the value read last wins. The other alternate-name fields below follow the same rule.
     */
    @SerializedName(alternate = ["code", "no"], value = "mCode")
    private var mCode: String? = null
    @SerializedName(alternate = ["name", "brandName"], value = "mName")
    private var mName: String? = null
    @SerializedName("title")
    private var mTitle: String? = null

    @SerializedName("content")
    private var content: String? = null
    @SerializedName("type")
    private var mType: Int = 0
    @SerializedName("name_full")
    private var mNameFull: String? = null
    @SerializedName("stat")
    private var mStat: String? = null
    @JvmField
    var note: String? = null
    @SerializedName("disp_name")
    private var mDisplayName: String? = null

    @SerializedName("keywordDisplayName")
    private var mKeywordDisplayName: String? = null

    /**
     * A missing coordinate stays 0.0, which getLat and getLon cannot tell apart from a real zero.
     */
    @SerializedName(alternate = ["lat", "latitude"], value = "mLat")
    private var mLat: Double = 0.0
    @SerializedName(alternate = ["lon", "longitude"], value = "mLon")
    private var mLon: Double = 0.0
    @SerializedName("image")
    private var mImage: String? = null
    @SerializedName(alternate = ["imageUrl", "iconUrl"], value = "mImageUrl")
    private var imageUrl: String? = null
    @SerializedName("items")
    private var mItems: ArrayList<SelectableItem>? = null

    @SerializedName("keyword")
    private var mKeyword: String? = null

    @SerializedName("angle")
    private var angle: Int = 0

    @SerializedName("address")
    private var mAddress: String? = null

    @SerializedName("subName")
    private var subName: String? = null
    @SerializedName("btgeName")
    private var mBtgeName: String? = null
    @SerializedName("color")
    private var mColor: String? = null
    /**
     * Kept as an Int to match the response. isAll treats only 1 as true, so 0, 2 or a missing key
     * all read as false.
     */
    @SerializedName("isAll")
    private var allFlag: Int = 0
    @SerializedName(alternate = ["g_name", "groupName"], value = "mGroupName")
    private var mGroupName: String? = null
    @SerializedName(alternate = ["g_stat", "groupStatus"], value = "mGroupState")
    private var mGroupState: String? = null

    @SerializedName("school_name")
    private var mSchoolName: String? = null

    @SerializedName("mListType")
    private var mListType: Int = 0

    /**
     * Gson writes this flag as "isCodeSelected" but reads it back from any of "isCodeSelected",
     * "mSelected" or "selected".
     */
    @SerializedName(alternate = ["mSelected", "selected"], value = "isCodeSelected")
    private var mSelected: Boolean = false

    @SerializedName("mFocus")
    private var focused: Boolean = false

    @SerializedName("mEnable")
    private var mEnabled: Boolean = false

    // Kotlin callers read and write these as properties, as they would Java getters and setters.
    var code: String
        @JvmName("code") get() = getCode()
        @JvmName("code") set(value) = setCode(value)
    var listType: Int
        @JvmName("listType") get() = getListType()
        @JvmName("listType") set(value) = setListType(value)
    var items: ArrayList<SelectableItem>
        /**
         * When mItems is null, the getter returns a new empty list that is not stored, so adding
         * to it leaves the item unchanged; assign a list through the setter first.
         */
        @JvmName("items") get() = getItems()
        @JvmName("items") set(value) = setItems(value)
    var type: Int
        @JvmName("type") get() = getType()
        @JvmName("type") set(value) = setType(value)
    var name: String
        @JvmName("name") get() = getName()
        @JvmName("name") set(value) = setName(value)
    var displayName: String
        @JvmName("displayName") get() = getDisplayName()
        @JvmName("displayName") set(value) = setDisplayName(value)
    var enabled: Boolean
        @JvmName("enabled") get() = getEnabled()
        @JvmName("enabled") set(value) = setEnabled(value)
    var nameFull: String
        @JvmName("nameFull") get() = getNameFull()
        @JvmName("nameFull") set(value) = setNameFull(value)
    var lon: Double
        @JvmName("lon") get() = getLon()
        @JvmName("lon") set(value) = setLon(value)
    var lat: Double
        @JvmName("lat") get() = getLat()
        @JvmName("lat") set(value) = setLat(value)
    var color: String
        @JvmName("color") get() = getColor()
        @JvmName("color") set(value) = setColor(value)
    val title: String
        @JvmName("title") get() = getTitle()
    var btgeName: String
        @JvmName("btgeName") get() = getBtgeName()
        @JvmName("btgeName") set(value) = setBtgeName(value)
    var stat: String
        @JvmName("stat") get() = getStat()
        @JvmName("stat") set(value) = setStat(value)
    var selected: Boolean
        @JvmName("selected") get() = getSelected()
        @JvmName("selected") set(value) = setSelected(value)
    /**
     * The getter keeps its default JVM name isSelected(), which clashes with nothing. The setter
     * would compile to setSelected(Boolean), like the method below, so it is renamed; isFocused
     * and isEnabled do the same.
     */
    var isSelected: Boolean
        get() = getSelected()
        @JvmName("isSelectedSet") set(value) = setSelected(value)
    var isFocused: Boolean
        get() = getFocused()
        @JvmName("isFocusedSet") set(value) = setFocused(value)
    var isEnabled: Boolean
        get() = getEnabled()
        @JvmName("isEnabledSet") set(value) = setEnabled(value)
    val isAll: Boolean
        /**
         * Renamed to isAllValue because the default getter name would be isAll(), the same as the
         * method below.
         */
        @JvmName("isAllValue") get() = isAll()
    @Transient
    var isSpecialCode: Boolean = false
    val groupState: String
        @JvmName("groupState") get() = getGroupState()
    val groupName: String
        @JvmName("groupName") get() = getGroupName()
    var address: String
        @JvmName("address") get() = getAddress()
        @JvmName("address") set(value) = setAddress(value)
    var keywordDisplayName: String
        @JvmName("keywordDisplayName") get() = getKeywordDisplayName()
        @JvmName("keywordDisplayName") set(value) = setKeywordDisplayName(value)
    val keyword: String
        @JvmName("keyword") get() = getKeyword()
    var image: String
        @JvmName("image") get() = getImage()
        @JvmName("image") set(value) = setImage(value)
    val schoolName: String
        @JvmName("schoolName") get() = getSchoolName()
    var allItem: Boolean
        @JvmName("allItem") get() = isAll()
        @JvmName("allItem") set(value) = setAll(value)

    /**
     * Gson uses this no-argument constructor, so parsed items start enabled unless the response
     * carries "mEnable"; every other constructor chains here too.
     */
    constructor() : super() {
        mEnabled = true
    }

    constructor(code: String, name: String) : this() {
        this.mCode = code
        this.mName = name
    }

    constructor(name: String, nameFull: String, i: Int) : this() {
        // The code is fixed at "-1" here instead of coming from an argument.
        this.mCode = "-1"
        this.mName = name
        this.mNameFull = nameFull
    }

    constructor(code: String, name: String, items: ArrayList<SelectableItem>) : this() {
        this.mCode = code
        this.mName = name
        this.mItems = items
    }

    companion object SelectableItemCopier {
        @JvmStatic
        fun copy(code: SelectableItem): SelectableItem {
            val item = SelectableItem()
            copyFields(item, code)
            return item
        }

        /**
         * This copies only a subset. title, content, stat, note, keywordDisplayName, image,
         * imageUrl, items, keyword, angle, groupName, groupState, schoolName, listType and focused
         * keep their defaults.
         */
        @JvmStatic
        fun copyFields(new: SelectableItem, old: SelectableItem) {
            // Values are copied through getters, so a null code becomes "" in the copy.
            new.setCode(old.getCode())
            new.setName(old.getName())
            new.setSelected(old.getSelected())
            // Display name and full name are also copied through getters, so their resolved
            // fallbacks are stored. Example: an item with name "B" and no disp_name or name_full
            // gives the copy mNameFull "B" and mDisplayName "B".
            new.setDisplayName(old.getDisplayName())
            // isAll() is true only for a flag of 1, so any other stored value copies as 0.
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
        return mAddress ?: ""
    }

    fun isAll(): Boolean {
        return allFlag == 1
    }

    fun getBtgeName(): String {
        return mBtgeName ?: ""
    }

    fun getCode(): String {
        return mCode ?: ""
    }

    fun getColor(): String {
        return mColor ?: ""
    }

    fun getContent(): String {
        return content ?: ""
    }

    /**
     * Falls back through the chain disp_name, then name_full, then name, then "". Example:
     * disp_name "", name_full null and name "B" return "B".
     */
    fun getDisplayName(): String {
        val value = mDisplayName
        if (!value.isNullOrEmpty()) {
            return value
        }
        return getNameFull()
    }

    /**
     * An empty keywordDisplayName defers to getDisplayName and so to its whole fallback chain.
     */
    fun getKeywordDisplayName(): String {
        val value = mKeywordDisplayName
        if (!value.isNullOrEmpty()) {
            return value
        }
        return getDisplayName()
    }

    fun getEnabled(): Boolean {
        return mEnabled
    }

    fun getGroupName(): String {
        return mGroupName ?: ""
    }

    /**
     * A missing group state reads as "0", not "", unlike the other text getters.
     */
    fun getGroupState(): String {
        return mGroupState ?: "0"
    }

    fun getFocused(): Boolean {
        return focused
    }

    fun getImage(): String {
        return mImage ?: ""
    }

    fun getImageUrl(): String {
        return imageUrl ?: ""
    }

    fun getItems(): ArrayList<SelectableItem> {
        return mItems ?: ArrayList()
    }

    /**
     * An empty or missing keyword falls back to the display name chain.
     */
    fun getKeyword(): String {
        val value = mKeyword
        return if (value.isNullOrEmpty()) {
            getDisplayName()
        } else value
    }

    fun getLat(): Double {
        return mLat
    }

    fun getListType(): Int {
        return mListType
    }

    fun getLon(): Double {
        return mLon
    }

    fun getName(): String {
        return mName ?: ""
    }

    fun getNameFull(): String {
        val value = mNameFull
        if (value.isNullOrEmpty()) {
            return getName()
        }
        return value
    }

    fun getSchoolName(): String {
        return mSchoolName ?: ""
    }

    fun getSelected(): Boolean {
        return mSelected
    }

    // The search screens read and set the selection flag under its JSON name.
    var isCodeSelected: Boolean
        get() = getSelected()
        set(value) = setSelected(value)

    fun getStat(): String {
        return mStat ?: ""
    }

    fun getSubName(): String {
        return subName ?: ""
    }

    fun getTitle(): String {
        return mTitle ?: ""
    }

    fun getType(): Int {
        return mType
    }

    fun setAddress(address: String?) {
        this.mAddress = address
    }

    /**
     * Setters that call notifyChange pass a fixed number per field. setName and setSelected notify
     * only when the value actually changes, while setBtgeName, setCode, setColor, setFocused,
     * setAll and setType notify on every call.
     */
    fun setBtgeName(name: String) {
        mBtgeName = name
        notifyChange(8)
    }

    fun setCode(code: String?) {
        this.mCode = code
        notifyChange(12)
    }

    fun setColor(color: String?) {
        this.mColor = color
        notifyChange(14)
    }

    /**
     * Does not notify. Setting "" here leaves getDisplayName falling back to the full name.
     */
    fun setDisplayName(displayName: String) {
        this.mDisplayName = displayName
    }

    fun setKeywordDisplayName(keywordDisplayName: String) {
        this.mKeywordDisplayName = keywordDisplayName
    }

    fun setEnabled(enable: Boolean) {
        mEnabled = enable
    }

    fun setFocused(focus: Boolean) {
        focused = focus
        notifyChange(28)
    }

    fun setImage(imgUrl: String) {
        mImage = imgUrl
    }

    fun setAll(all: Boolean) {
        // Stores true as 1 and false as 0, the values isAll checks for.
        allFlag = if (all) 1 else 0
        notifyChange(56)
    }

    fun setItems(items: ArrayList<SelectableItem>?) {
        this.mItems = items
    }

    fun setLat(lat: Double) {
        this.mLat = lat
    }

    fun setListType(listType: Int) {
        this.mListType = listType
    }

    fun setLon(lon: Double) {
        this.mLon = lon
    }

    fun setName(name: String?) {
        // Kotlin's != on strings compares content, so setting an equal name again does not notify.
        if (this.mName != name) {
            this.mName = name
            notifyChange(41)
        }
    }

    fun setNameFull(nameFull: String) {
        this.mNameFull = nameFull
    }

    fun setType(type: Int) {
        this.mType = type
        notifyChange(58)
    }

    fun setSelected(selected: Boolean) {
        if (this.mSelected != selected) {
            this.mSelected = selected
            notifyChange(48)
        }
    }

    fun setStat(stat: String?) {
        this.mStat = stat
    }

    fun setSubName(name: String) {
        subName = name
    }
}
