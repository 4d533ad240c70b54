/*
 * Reads menu and notice lists stored as Gson JSON in shared preferences and shapes them by the
 * corp type from LoginPreferences. buildTabMenu joins the main menus with tab entries that
 * saveTabMenus wrote under "menu_tab_data", so tab items appear only after a save. loadNoticeMenus
 * filters the stored notices by corp type. loadMenusWithoutMain returns the stored menus without
 * the id-0 entry. A failed parse gives null or an empty list instead of an exception.
 */
package app.navigation2

import android.content.Context
import api.model.NoticeItem
import app.callbacks.NameComparator
import app.tellania.albamonz.ResultMapper
import app.menu.MenuItem2
import app.recent.LoginPreferences
import app.ui.base.BaseWebActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import styleables.PrefsHelper

object MenuRepository {

    class MenuDataTypeToken : TypeToken<ArrayList<MenuItem2>>()

    @JvmStatic
    fun loadMenuData(context: Context): ArrayList<MenuItem2>? {
        return try {
            val gson = Gson()
            // A missing key reads as an empty string, which Gson parses to null; malformed JSON
            // throws and is caught, giving null.
            val jsonString = PrefsHelper.getPrefs(context).getString("menu_data", "") ?: ""
            gson.fromJson(jsonString, MenuDataTypeToken().type) as? ArrayList<MenuItem2>
        } catch (tr: Exception) {
            null
        }
    }

    @JvmStatic
    fun buildTabMenu(context: Context): ArrayList<MenuItem2> {
        val result = ArrayList<MenuItem2>()
        val loadMenuData = loadMenuData(context)
        // With no main menus the result is empty, even if tab data is stored.
        if (loadMenuData == null || loadMenuData.size == 0) {
            return ArrayList()
        }

        val corpType = LoginPreferences.getCorpType(context)
        // Corp type picks one entry from indices 1 to 3: -1 takes index 1, 0 takes index 2, and
        // any other value takes index 3. For example, corpType 2 gives [data[0], data[3]]. A list
        // that is too short throws here, and the catch keeps whatever was already added.
        try {
            result.add(loadMenuData.get(0))
            if (corpType == -1) {
                result.add(loadMenuData.get(1))
            } else if (corpType == 0) {
                result.add(loadMenuData.get(2))
            } else {
                result.add(loadMenuData.get(3))
                if (corpType != 1) {
                    // Walks the children backwards so that removeAt does not shift entries not yet
                    // visited. A child with an empty franchise is dropped unless its id is -2. An
                    // id -2 child is dropped only when the child at i-1 (with i-1 > 0) also has an
                    // empty franchise. result[1] is the parsed object itself, so this changes
                    // loadMenuData too.
                    val size = result[1].children.size - 1
                    for (i in size downTo 0) {
                        if (result[1].children.get(i).franchise == "") {
                            if (result[1].children.get(i).id != -2) {
                                result[1].children.removeAt(i)
                            } else if (i - 1 > 0 && result[1].children.get(i - 1).franchise.length == 0) {
                                result[1].children.removeAt(i)
                            }
                        }
                    }
                }
            }

            val loadMenuDataSize = loadMenuData.size
            // Entries from index 4 onward are appended unchanged; for a size of 4 the range is
            // empty.
            if (loadMenuDataSize >= 4) {
                for (index in 4 until loadMenuDataSize) {
                    result.add(loadMenuData[index])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // displayType 2 is set only on the main menus, before the header (5) and tab items (4) are
        // appended, so those keep their own types.
        val it_result = result.iterator()
        while (it_result.hasNext()) {
            it_result.next().displayType = 2
        }

        var loadTabData: ArrayList<MenuItem2>? = null
        try {
            val gson = Gson()
            val jsonString = PrefsHelper.getPrefs(context).getString("menu_tab_data", "") ?: ""
            loadTabData = gson.fromJson(jsonString, MenuListTypeToken().type) as? ArrayList<MenuItem2>
        } catch (tr: Exception) {
        }

        if (loadTabData != null && loadTabData.isNotEmpty()) {
            val header = MenuItem2()
            // The header (displayType 5, id -10) separates the main menus from the tab items and
            // is added only when tab data exists.
            header.displayType = 5
            header.name = ""
            header.id = -10
            result.add(header)

            // Tab items are kept by login code. corpType 1 keeps code 1; corpType 2 keeps 1 or 2;
            // every other corp type keeps -1 or 0.
            if (corpType != 1) {
                if (corpType != 2) {
                    val it_loadTabData = loadTabData.iterator()
                    while (it_loadTabData.hasNext()) {
                        val item = it_loadTabData.next()
                        val loginVal = item.login.toInt()
                        if (loginVal == -1 || loginVal == 0) {
                            result.add(item)
                        }
                    }
                } else {
                    val it_loadTabData = loadTabData.iterator()
                    while (it_loadTabData.hasNext()) {
                        val item = it_loadTabData.next()
                        val loginVal = item.login.toInt()
                        if (loginVal == 2 || loginVal == 1) {
                            result.add(item)
                        }
                    }
                }
            } else {
                val it_loadTabData = loadTabData.iterator()
                while (it_loadTabData.hasNext()) {
                    val item = it_loadTabData.next()
                    if (item.login.toInt() == 1) {
                        result.add(item)
                    }
                }
            }
        }

        return result
    }

    @JvmStatic
    fun loadNoticeMenus(context: Context): ArrayList<NoticeItem>? {
        val corpType = LoginPreferences.getCorpType(context)
        var noticeMenus: ArrayList<NoticeItem>? = null
        try {
            val gson = Gson()
            val jsonString = PrefsHelper.getPrefs(context).getString("menu_notice_data", "") ?: ""
            noticeMenus = gson.fromJson(jsonString, object : TypeToken<ArrayList<NoticeItem>>() {}.type) as? ArrayList<NoticeItem>
        } catch (tr: Exception) {
        }

        // Unlike the other loaders, this one returns null rather than an empty list when nothing
        // is stored.
        if (noticeMenus == null || noticeMenus.isEmpty()) {
            return null
        }

        // corpType 0 drops notices with memTypeCode 1. Corp types 1 and 2 remove by
        // NameComparator(2); other values remove where ResultMapper(2) returns true.
        if (corpType == 0) {
            noticeMenus.removeAll(ActiveNoticeFilter())
        } else if (corpType == 1 || corpType == 2) {
            noticeMenus.removeAll(NameComparator(2))
        } else {
            noticeMenus.removeAll { ResultMapper(2)(it) as Boolean }
        }
        return noticeMenus
    }

    @JvmStatic
    fun loadMenusWithoutMain(context: Context?): ArrayList<MenuItem2> {
        try {
            // A null context and any exception both give an empty list.
            if (context == null) {
                return ArrayList()
            }
            val menuData = loadMenuData(context)
            if (menuData != null) {
                // Only the first entry with id 0 is removed.
                val mainMenuItem = menuData.firstOrNull { it.id == 0 }
                if (mainMenuItem != null) {
                    menuData.remove(mainMenuItem)
                }
                return menuData
            }
            return ArrayList()
        } catch (tr: Exception) {
            return ArrayList()
        }
    }

    @JvmStatic
    fun saveTabMenus(context: BaseWebActivity, menus: ArrayList<NoticeItem>) {
        val tabMenus = ArrayList<MenuItem2>()
        var tabIndex = 0
        val it_menus = menus.iterator()
        while (it_menus.hasNext()) {
            val noticeItem = it_menus.next()
            val tabItem = MenuItem2()
            tabItem.name = noticeItem.getTitle()
            tabItem.displayType = 4
            // Ids count down from -11 (first notice -11, second -12) and stay clear of the
            // header's -10. login keeps memTypeCode as text, which buildTabMenu later parses to
            // filter.
            tabItem.id = -(tabIndex + 11)
            tabIndex++
            tabItem.url = noticeItem.url
            tabItem.login = noticeItem.memTypeCode.toString()
            tabMenus.add(tabItem)
        }

        val gson = Gson()
        val jsonString = gson.toJson(tabMenus)
        val editor = PrefsHelper.getPrefs(context).edit()
        // Overwrites any earlier tab data. An empty input stores "[]", which buildTabMenu treats
        // as no tab items.
        editor.putString("menu_tab_data", jsonString ?: "")
        editor.apply()
    }
}
