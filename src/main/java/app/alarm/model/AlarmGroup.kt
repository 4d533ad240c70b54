/*
 * Models one alarm list entry, either parsed by Gson or built in code as an agreement row or a
 * header row. Server flags are stored as 0/1 integers and exposed as booleans through accessor
 * pairs, and some setters call notifyPropertyChanged from BaseListItem so that observers refresh.
 * The JvmField fields are not serialized and are set by the app: personal info, the parent code, a
 * checked flag, a listener and sub-items. The notify methods pass parentCode and code to that
 * listener.
 */
package app.alarm.model

import alarm.adapter.AlarmItemAdapter
import android.text.Spanned
import base.BaseListItem
import com.google.gson.annotations.SerializedName

class AlarmGroup : BaseListItem {
    @SerializedName("code")
    var code: String = ""

    @SerializedName("contentDetail")
    var contentDetail: AlarmContentDetail? = null

    @SerializedName("name")
    var name: String = ""

    @SerializedName("subName")
    var subName: String = ""

    @SerializedName("content")
    var content: String? = null

    @SerializedName("isSelect")
    private var selected: Int = 0

    @SerializedName("isOn")
    private var on: Int = 0

    /**
     * Defaults to 1, so isUseCheck() is true when the JSON omits the key.
     */
    @SerializedName("useCheck")
    private var useCheck: Int = 1

    @SerializedName("items")
    var items: ArrayList<AlarmGroup> = ArrayList()

    @SerializedName("agreeChecked")
    var agreeChecked: Boolean? = false

    @SerializedName("popupTitle")
    var popupTitle: String = ""

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("tooltip")
    var tooltip: String? = null

    @SerializedName("value")
    var value: String = ""

    @SerializedName("groupName")
    var groupName: String = ""

    @SerializedName("message")
    var message: Spanned? = null
    @JvmField
    var personalInfo: AlarmPersonalInfo? = null
    @JvmField
    var parentCode: String = ""
    @JvmField
    var checked: Boolean = false
    @JvmField
    var listener: AlarmItemAdapter.AlarmItemListener? = null
    @JvmField
    var subItems: ArrayList<AlarmGroup> = ArrayList()

    constructor() : super()

    /**
     * Builds the agreement row, with type -3, code "AGREE" and the given personal info attached.
     */
    constructor(personalInfo: AlarmPersonalInfo?) : super() {
        this.type = -3
        this.code = "AGREE"
        this.personalInfo = personalInfo
    }

    constructor(type: Int, name: String) : super() {
        this.type = type
        this.code = ""
        this.name = name
        notifyPropertyChanged(41)
    }

    /**
     * Only the stored value 1 reads as true; 0 or any other number reads as false.
     */
    fun getSelected(): Boolean {
        return this.selected == 1
    }

    fun setSelected(selected: Boolean) {
        this.selected = if (selected) 1 else 0
        notifyPropertyChanged(47)
    }

    fun isUseCheck(): Boolean {
        return this.useCheck == 1
    }

    fun setUseCheck(useCheck: Boolean) {
        this.useCheck = if (useCheck) 1 else 0
    }

    fun getOn(): Boolean {
        return this.on == 1
    }

    fun setOn(on: Boolean) {
        this.on = if (on) 1 else 0
        notifyPropertyChanged(42)
    }

    fun getGroupKey(): String {
        // Example: groupName "A" and name "신규 알림" lose "알림" and then the spaces, giving "A_신규".
        return this.groupName + "_" + this.name.replace("알림", "").replace(" ", "")
    }

    fun getFirmKey(): String {
        return "기업알림_" + this.name.replace("알림", "").replace(" ", "")
    }

    /**
     * Does nothing when no listener is attached.
     */
    fun notifyItemSelected() {
        if (this.listener != null) {
            listener!!.onRepeatChange(this.parentCode, this.code)
        }
    }

    fun notifyItemDeselected() {
        if (this.listener != null) {
            listener!!.onSoundChange(this.parentCode, this.code)
        }
    }

    /**
     * A tooltip made only of whitespace still counts as present.
     */
    fun hasTooltip(): Boolean {
        return this.tooltip != null && this.tooltip!!.length > 0
    }
}
