/*
 * Models one menu row that Gson reads from JSON, accepting several key spellings for login, icon,
 * franchise, open type and the login-only message. Child rows nest as MenuItem2 lists. Nullable
 * strings reach callers as empty strings through the getters, and Kotlin properties wrap those
 * getters and setters. Only the favorite, name and selected setters raise a property change,
 * always after the write. getViewType turns the id and display type into a list row type.
 */
package app.menu

import base.BaseListItem
import com.tellania.app.R
import com.google.gson.annotations.SerializedName

class MenuItem2 : BaseListItem() {

    @SerializedName("name")
    private var mName: String? = null

    @SerializedName("id")
    private var mId: Int = 0

    /**
     * Gson reads mLogin, login or loginType into this one field; if a JSON object holds more than
     * one of these keys, the last one read wins.
     */
    @SerializedName("mLogin", alternate = ["login", "loginType"])
    private var mLogin: String? = null

    @SerializedName("mIcon", alternate = ["icon", "menuImage"])
    private var icon: String? = null

    @SerializedName("url")
    private var mUrl: String? = null

    @SerializedName("mFrnchs", alternate = ["frnchs", "franchise"])
    private var mFranchise: String? = null

    @SerializedName("mOpentype", alternate = ["opentype", "openType"])
    private var openType: String? = null

    @SerializedName("child")
    private var child: ArrayList<MenuItem2>? = null

    @SerializedName("h_sch")
    private var hSch: String? = null

    @SerializedName("favhide")
    private var favHide: Int = 0

    @SerializedName("onlyLoginType")
    private var onlyLoginType: String? = null

    @SerializedName("mOnlyLoginTypeMsg", alternate = ["onlyLoginTypeMsg", "onlyLoginTypeMessage"])
    private var onlyLoginTypeMessage: String? = null

    @SerializedName("menu_r_image")
    private var menuRImage: String? = null

    @SerializedName("mFav")
    private var favorite: Boolean = false

    @SerializedName("mSelected")
    private var selected: Boolean = false

    @SerializedName("mDisplayType")
    private var mDisplayType: Int = 0

    /**
     * Gson builds this class through its no-argument constructor, so a missing isSSL key leaves
     * this true and a missing favhide leaves 0.
     */
    @SerializedName("isSSL")
    private var ssl: Boolean = true

    // Kotlin callers read and write these as properties, as they would Java getters and setters.
    val children: ArrayList<MenuItem2>
        @JvmName("children") get() = getChildren()
    val franchise: String
        @JvmName("franchise") get() = getFranchise()
    var displayType: Int
        /**
         * The getter reads the field directly, while the setter goes through setDisplayType.
         */
        @JvmName("displayType") get() = mDisplayType
        @JvmName("displayType") set(value) = setDisplayType(value)
    var name: String
        @JvmName("name") get() = getName()
        @JvmName("name") set(value) = setName(value)
    var id: Int
        @JvmName("id") get() = getId()
        @JvmName("id") set(value) = setId(value)
    var login: String
        @JvmName("login") get() = getLogin()
        @JvmName("login") set(value) = setLogin(value)
    var url: String
        @JvmName("url") get() = getUrl()
        @JvmName("url") set(value) = setUrl(value)

    fun setUrl (url: String) {
        this.mUrl = url
    }

    fun getChildren() : ArrayList<MenuItem2> {
        // When child is null a new empty list comes back each time, so anything added to it is not
        // kept on the item.
        return child ?: arrayListOf()
    }

    /**
     * Example: id -2 gives 3 whatever displayType holds; id 5 with displayType 1 gives 1.
     */
    fun getViewType () : Int {
        // id -2 marks a sub-separator title row
        return if(mId == -2) {
            3
        } else {
            displayType
        }
    }

    /**
     * The drawable follows the favorite flag, so a setFavorite call changes what this returns.
     */
    fun getIconRes () : Int {
        return if(favorite) {
            R.drawable.icon_on
        } else {
            R.drawable.icon_off
        }

    }

    fun getName () : String {
        return mName ?: ""
    }

    fun getUrl () : String {
        return mUrl ?: ""
    }

    fun getFranchise () : String {
        return mFranchise ?: ""
    }

    fun getId () : Int {
        return mId
    }

    fun getLogin () : String {
        return mLogin ?: ""
    }
    fun getMenuRImage() : String {
        return menuRImage ?: ""
    }

    fun getOnlyLoginType () : String {
        return onlyLoginType ?: ""
    }

    fun getOnlyLoginTypeMessage () : String {
        return onlyLoginTypeMessage ?: ""
    }

    fun getOpenType () : String {
        return openType ?: ""
    }

    /**
     * Only favhide 0 counts as visible; any other value, such as 1 or -1, hides the item.
     */
    fun isVisible () : Boolean {
        return favHide == 0
    }

    fun isFavorite () : Boolean {
        return favorite
    }

    /**
     * Example: h_sch "1" counts as having a schedule, while null, "" or "0" does not.
     */
    fun hasSchedule() : Boolean {
        return (hSch != null && hSch != "" && hSch != "0")
    }

    /**
     * Checks only the icon field, which Gson fills from mIcon, icon or menuImage.
     */
    fun hasIcon () : Boolean {
        return !icon.isNullOrEmpty()
    }

    fun isSelected() : Boolean {
        return selected
    }

    fun setDisplayType(displayType: Int) {
        this.mDisplayType = displayType
    }

    fun setFavorite(isFavorite: Boolean) {
        this.favorite = isFavorite
        // The notification comes after the assignment, so a listener reading isFavorite or
        // getIconRes sees the new value.
        notifyPropertyChanged(25)
    }

    fun setId(id: Int) {
        this.mId = id
    }

    fun setLogin(login: String) {
        this.mLogin = login
    }

    fun setName(name: String) {
        this.mName = name
        notifyPropertyChanged(41)
    }

    fun setSelected(isSelected: Boolean) {
        this.selected = isSelected
        notifyPropertyChanged(48)
    }
}
