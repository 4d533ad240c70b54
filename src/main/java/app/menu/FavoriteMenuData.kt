/*
 * Wraps a favorite-menu response: Gson fills one favorite list, three default lists and an image
 * root. Each list getter builds icon paths for its items before returning the list. The getters
 * take the root as a parameter instead of reading the field, and they change the stored items in
 * place. A later call therefore overwrites icons, while a call with no root leaves earlier icons
 * as they were.
 */
package app.menu

import api.model.LegacyResultResponse
import com.google.gson.annotations.SerializedName

class FavoriteMenuData : LegacyResultResponse() {

    @SerializedName("favoriteMenu")
    private var mFavoriteMenu : ArrayList<FavMenuItem>? = null

    @SerializedName("dft_items_0")
    private var mDefaultItems0 : ArrayList<FavMenuItem>? = null

    @SerializedName("dft_items_1")
    private var mDefaultItems1 : ArrayList<FavMenuItem>? = null

    @SerializedName("dft_items_2")
    private var mDefaultItems2 : ArrayList<FavMenuItem>? = null

    /**
     * In each list getter a parameter of the same name hides this field, so only getImageRoot
     * reads it.
     */
    @SerializedName("imageRoot")
    private var imageRoot : String? = null

    /**
     * A null list is replaced by an empty one that stays stored, so the result is never null
     * despite the nullable return type.
     */
    fun getDefaultItems0 (imageRoot: String?) : ArrayList<FavMenuItem>? {

        if(mDefaultItems0 == null) {
            mDefaultItems0 = arrayListOf()
        }

        // A null or empty root skips the loop and leaves each icon as Gson or an earlier call set
        // it.
        if(imageRoot != null && imageRoot != "") {
            mDefaultItems0!!.forEach {
                // Example: root "/img/" and id 7 give "/img/favorite_7.png".
                it.icon = imageRoot + "favorite_" + it.id + ".png"
            }
        }

        return mDefaultItems0
    }

    fun getDefaultItems1 (imageRoot: String?) : ArrayList<FavMenuItem>? {

        if(mDefaultItems1 == null) {
            mDefaultItems1 = arrayListOf()
        }

        if(imageRoot != null && imageRoot != "") {
            mDefaultItems1!!.forEach {
                it.icon = imageRoot + "favorite_" + it.id + ".png"
            }
        }

        return mDefaultItems1
    }

    fun getDefaultItems2 (imageRoot: String?) : ArrayList<FavMenuItem>? {

        if(mDefaultItems2 == null) {
            mDefaultItems2 = arrayListOf()
        }

        if(imageRoot != null && imageRoot != "") {
            mDefaultItems2!!.forEach {
                it.icon = imageRoot + "favorite_" + it.id + ".png"
            }
        }

        return mDefaultItems2
    }

    /**
     * Gives an empty string when the response had no imageRoot, and the list getters treat that as
     * no root.
     */
    fun getImageRoot() : String {
        return imageRoot ?: ""
    }

    /**
     * Uses the same steps as the default-list getters, applied to the favoriteMenu list.
     */
    fun getFavoriteMenu (imageRoot: String?) : ArrayList<FavMenuItem>? {

        if(mFavoriteMenu == null) {
            mFavoriteMenu = arrayListOf()
        }

        if(imageRoot != null && imageRoot != "") {
            mFavoriteMenu!!.forEach {
                it.icon = imageRoot + "favorite_" + it.id + ".png"
            }
        }

        return mFavoriteMenu
    }
}
