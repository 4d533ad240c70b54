package app.menu

import base.BaseListItem
import com.tellania.app.R
import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields, and the getters turn null strings and lists into empty ones.
 */
class MenuItem2 : BaseListItem() {

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("id")
    private var id: Int = 0

    /**
     * Gson reads any listed spelling. If several appear in one object, the last one read wins.
     */
    @SerializedName("mLogin", alternate = ["login", "loginType"])
    private var login: String? = null

    @SerializedName("mIcon", alternate = ["icon", "menuImage"])
    private var icon: String? = null

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("mFrnchs", alternate = ["frnchs", "franchise"])
    private var franchise: String? = null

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
    private var displayType: Int = 0

    /**
     * Defaults to true when the key is absent, because Gson keeps the initializer.
     */
    @SerializedName("isSSL")
    private var ssl: Boolean = true

    fun setUrl (url: String) {
        this.url = url
    }

    fun getChildren() : ArrayList<MenuItem2> {
        // A null child yields a new empty list, so adding to it never stores anything on this
        // item.
        return child ?: arrayListOf()
    }

    fun getViewType () : Int {
        // id -2 marks a sub-separator title row
        return if(id == -2) {
            // This overrides whatever displayType the server sent.
            3
        } else {
            displayType
        }
    }

    fun getIconRes () : Int {
        return if(favorite) {
            R.drawable.icon_on
        } else {
            R.drawable.icon_off
        }

    }

    fun getName () : String {
        return name ?: ""
    }

    fun getUrl () : String {
        return url ?: ""
    }

    fun getFranchise () : String {
        return franchise ?: ""
    }

    fun getId () : Int {
        return id
    }

    fun getLogin () : String {
        return login ?: ""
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

    fun isVisible () : Boolean {
        // Only 0 means visible; any other favhide value hides the item.
        return favHide == 0
    }

    fun isFavorite () : Boolean {
        return favorite
    }

    fun hasSchedule() : Boolean {
        // Null, "" and "0" all mean no schedule; "1" gives true.
        return (hSch != null && hSch != "" && hSch != "0")
    }

    fun hasIcon () : Boolean {
        return !icon.isNullOrEmpty()
    }

    fun isSelected() : Boolean {
        return selected
    }

    fun setDisplayType(displayType: Int) {
        this.displayType = displayType
    }

    fun setFavorite(isFavorite: Boolean) {
        this.favorite = isFavorite
        // The id passed must match the observed property, or bound views won't refresh.
        notifyPropertyChanged(25)
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun setLogin(login: String) {
        this.login = login
    }

    fun setName(name: String) {
        this.name = name
        notifyPropertyChanged(41)
    }

    fun setSelected(isSelected: Boolean) {
        this.selected = isSelected
        notifyPropertyChanged(48)
    }
}
