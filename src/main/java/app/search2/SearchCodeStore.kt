/*
 * Process-wide singleton that keeps search-condition code lists as JSON strings and rebuilds
 * SelectableItem trees from them. storeSearchCodes serializes each non-empty list of a
 * SearchConditions into one of the nullable JSON fields. The build functions later parse those
 * fields again on every call, set each node's display names, note, type, listType and enabled
 * flags, and return the result. Since all state sits in mutable vars on one object, a build
 * function sees only what storeSearchCodes or a direct assignment put there earlier, and returns
 * an empty list when the field is still null. parseAccessToken works on the separately stored
 * accessToken.
 */
package app.search2

import android.content.Context
import android.util.Base64
import app.api2.ApiManager
import app.audience.SearchConditions
import app.audience.SelectableItem
import app.auth.model.TokenInfoData
import com.tellania.app.R
import com.google.gson.Gson
import java.util.Locale

object SearchCodeStore {

    // The search picks of the last session, which the splash clears on each start.
    var areaCodes: String? = null
    var areaNames: String? = null
    var hopeJobCodes: String? = null
    var hopeJobNames: String? = null
    var dJobTypeCodes: String? = null
    var dJobTypeNames: String? = null
    var subwayNames: String? = null
    var subwayValues: String? = null
    var univNames: String? = null
    var univValues: String? = null
    var preferNames: String? = null
    var order: String = ""
    // True on a first start: not logged in and FIRST_USER_CHECK not yet written. The splash sets it
    // under this name; ActMain reads it as hasSearchCodes for its first-user path.
    var isFirstAccess: Boolean
        get() = hasSearchCodes
        set(value) {
            hasSearchCodes = value
        }

    var isLoaded = false
    var emptyText: String = ""
    var cachedText: String = ""
    var cachedLists: ArrayList<SelectableItem>? = null

    /**
     * Backing value for isFirstAccess, so writing either name changes both.
     */
    var hasSearchCodes = false
    /**
     * Written from SearchConditions.area by storeSearchCodes and parsed by buildAreaTree; while
     * null, that function returns an empty tree.
     */
    var areaJson: String? = null
    /**
     * Written from SearchConditions.areaMain by storeSearchCodes.
     */
    var codeJson: String? = null

    var hasAreaTree = false
    /**
     * Written from the subway list and read by buildSubAreas; subCodeJson below receives the part
     * list.
     */
    var subAreaJson: String? = null
    var subCodeJson: String? = null


    var hasSpotTabs = false
    /**
     * In storeSearchCodes these five receive the dutyTerm, employment, edu, hotspot and dutyTime
     * lists in that order; of them only spotJson is read back here, by buildSpotTabs.
     */
    var regionJson: String? = null
    var groupJson: String? = null
    var tabJson: String? = null
    var spotJson: String? = null
    var cityJson: String? = null

    /**
     * Written from the university list and read by buildRouteTabs; stationJson below receives the
     * dutyWeek list.
     */
    var routeJson: String? = null
    var stationJson: String? = null

    @JvmField var accessToken: String? = null

    @JvmField
    var suggestDismissed = false
    val gson = Gson()

    /**
     * A field is overwritten only when its list is non-empty, so a null or empty list keeps the
     * JSON an earlier call stored. Which field gets which list is fixed by the lines below; for
     * example university goes to routeJson.
     */
    fun storeSearchCodes(searchCodesData: SearchConditions) {
        searchCodesData.let { codes ->
            if (codes.area?.isNotEmpty() == true) areaJson = codes.area?.toJson2()
            if (codes.areaMain?.isNotEmpty() == true) this.codeJson = codes.areaMain?.toJson2()
            if (codes.hotspot?.isNotEmpty() == true) this.spotJson = codes.hotspot?.toJson2()
            if (codes.subway?.isNotEmpty() == true) subAreaJson = codes.subway?.toJson2()
            if (codes.part?.isNotEmpty() == true) subCodeJson = codes.part?.toJson2()
            if (codes.pay?.isNotEmpty() == true) codes.pay?.toJson2()
            if (codes.dutyTerm?.isNotEmpty() == true) regionJson = codes.dutyTerm?.toJson2()
            if (codes.dutyTime?.isNotEmpty() == true) cityJson = codes.dutyTime?.toJson2()
            if (codes.dutyWeek?.isNotEmpty() == true) stationJson = codes.dutyWeek?.toJson2()
            if (codes.university?.isNotEmpty() == true) routeJson = codes.university?.toJson2()
            if (codes.employment?.isNotEmpty() == true) groupJson = codes.employment?.toJson2()
            if (codes.edu?.isNotEmpty() == true) tabJson = codes.edu?.toJson2()
        }
    }

    /**
     * Returns null for a null or empty list and turns any Gson failure into null. Callers check
     * emptiness first, so for them null comes only from a failure.
     */
    private fun ArrayList<SelectableItem>?.toJson2(): String? =
        try {
            if (this?.isNotEmpty() == true) {
                Gson().toJson(this)
            } else {
                null
            }
        } catch (e: java.lang.Exception) {
            null
        }

    /**
     * Parses areaJson into a new three-level tree of parents, children and codes, each typed 13.
     * q000=false drops the first top-level entry whose code upper-cases to Q000. all appends the
     * localized all text and puts an allItem first in each list. all_type leaves children with
     * listType 1 and no items. check_group keeps only codes whose groupState is "0" or "2".
     */
    fun buildAreaTree(context: Context, all: Boolean, q000: Boolean,
                      all_type: Boolean, check_group: Boolean, enabled: Boolean): ArrayList<SelectableItem> {
        // toList turns null, empty or unreadable JSON into an empty list, so the tree is never
        // null.
        val tree = areaJson.let { json -> json.toList() }
        if (q000.not()) tree.firstOrNull { it.code.uppercase(Locale.getDefault()) == "Q000" }?.let { tree.remove(it) }

        // The leading space makes the suffix a separate word: with all text "All", a parent named
        // "A" becomes "A All"; it is empty when all is false.
        val isAll = if (all) " ".plus(context.getString(R.string.text_all)) else ""

        tree.forEach { parent ->
            parent.listType = 3
            (parent.name+isAll).let {
                parent.displayName = it
                parent.nameFull = it
            }
            // The "-1" note marks the top level; each lower node's note holds its parent's code,
            // which links the levels.
            parent.note = "-1"
            parent.type = 13
            parent.enabled = enabled

            parent.items?.forEach { child ->
                if (all_type) {
                    child.listType = 1
                } else child.listType = 0
                child.enabled = enabled
                child.type = 13
                "${parent.name} ${child.name}${isAll}".let {
                    child.displayName = it
                    child.nameFull = child.name + isAll
                }
                child.note = parent.code

                if (all_type) {
                    child.setItems(null)
                } else {
                    val itemlist = ArrayList<SelectableItem>()
                    // Built from the child's code and nameFull, which already carries the suffix,
                    // and placed at index 0 ahead of the codes.
                    if (all) {
                        SelectableItem(child.code, child.nameFull).let {
                            it.allItem = true
                            it.note = child.code
                            it.listType = 1
                            it.enabled = enabled
                            it.type = 13
                            it.nameFull = it.name
                            it.displayName = child.displayName

                            itemlist.add(0, it)
                        }
                    }
                    child.items?.forEach { code ->
                        code.type = 13
                        code.enabled = enabled
                        code.listType = 1
                        "${parent.name} ${child.name} ${code.name}".let { code.displayName = it }
                        code.note = child.code

                        // State "2" with a non-empty groupName renames the code; for example
                        // parent A, child B and groupName G give displayName "A B G" and name "G".
                        if (check_group) {
                            if (code.groupState == "0" || code.groupState == "2") {
                                if (code.groupState == "2" && code.groupName.isNotEmpty()) {
                                    "${parent.name} ${child.name} ${code.groupName}".let {
                                        code.displayName = it
                                        code.name = code.groupName
                                    }
                                }
                                itemlist.add(code)
                            }
                        } else itemlist.add(code)
                    }
                    // The child's list is replaced, so only the all entry and the codes that were
                    // kept remain.
                    child.items = itemlist
                }
            }

            // The parent entry copies parent.nameFull, which was already suffixed above; if the
            // parent has no items list, none is added.
            if (all) {
                SelectableItem(parent.code, parent.nameFull).let {
                    it.listType = 1
                    it.type = 13
                    it.enabled = enabled
                    it.allItem = true
                    it.note = parent.code
                    it.nameFull = it.name
                    it.displayName = it.name

                    parent.items?.add(0, it)
                }
            }
        }
        return tree
    }

    /**
     * Null, empty or malformed input yields a new empty list instead of null or an exception.
     */
    private fun String?.toList(): ArrayList<SelectableItem> {
        return try {
            if (this != null && isNotEmpty()) {
                val gson = Gson()
                gson.fromJson(this, SearchCodeListType().type)
            } else {
                ArrayList()
            }
        } catch (e: java.lang.Exception) {
            ArrayList()
        }
    }

    /**
     * Creates new top-level items from spotJson, typed 8 with listType 3, and puts each entry's
     * third-level items straight under it, skipping the second level. For example, two sub-entries
     * of three items each give six items. Each copy keeps its address and coordinates, gets white
     * color and the area_spot_tab2 label, and notes the top-level code.
     */
    fun buildSpotTabs(context: Context, enabled: Boolean): ArrayList<SelectableItem> {
        val spottabslist = spotJson.let { json -> json.toList() }
        val a1tablist = ArrayList<SelectableItem>()

        spottabslist.forEach { tab1 ->
            SelectableItem(tab1.code, tab1.name).let { a1item ->
                //대분류
                a1item.displayName = tab1.name
                a1item.note = "-1"
                a1item.listType = 3
                a1item.type = 8
                a1item.items = ArrayList()

                tab1.items?.forEach { tab2 ->
                    if (tab2.code == "0" && tab2.name.isNotEmpty()) {
                        SelectableItem(tab2.code, tab2.name).let { a2item ->
                            //소분류 > 정보
                            a2item.displayName = tab2.name
                            a2item.note = tab1.code
                            a2item.note = tab1.code
                            a2item.listType = 6

                            a2item.type = 8
                            a2item.enabled = enabled
                        }
                    }
                    tab2.items?.forEach { tab3 ->
                        SelectableItem(tab3.code, tab3.name).let { a3item ->
                            a3item.address = tab3.address
                            a3item.lat = tab3.lat
                            a3item.lon = tab3.lon
                            a3item.color = "ffffff"
                            a3item.btgeName = context.getString(R.string.area_spot_tab2)
                            a3item.note = tab1.code
                            a3item.listType = 10

                            a3item.type = 8
                            a3item.enabled = enabled

                            a1item.items?.add(a3item)
                        }
                    }
                }
                a1tablist.add(a1item)
            }
        }
        return a1tablist
    }

    /**
     * Labels the parsed subAreaJson tree in place, typed 9 on every level, and returns that parsed
     * list.
     */
    fun buildSubAreas(context: Context, apiManager: ApiManager, enabled: Boolean): ArrayList<SelectableItem> {
        val sublist = subAreaJson.let { json -> json.toList() }
        val a2tablist = ArrayList<SelectableItem>()

        sublist.forEach { tab1: SelectableItem ->
            //1. 대분류
            tab1.displayName = tab1.name
            tab1.note = "-1"
            tab1.listType = 3
            tab1.type = 9

            tab1.items?.forEach { tab2: SelectableItem ->
                //2. 소분류
                tab2.displayName = tab2.name
                tab2.note = tab1.code
                // A null image is passed to resolveImageUrl as an empty string.
                tab2.image = apiManager.resolveImageUrl(tab2.image ?: "")
                tab2.listType = 0
                tab2.type = 9

                tab2.items?.forEach { tab3: SelectableItem ->
                    //3. 상세

                    tab3.displayName = tab3.name
                    tab3.btgeName = tab2.name
                    tab3.note = tab2.code
                    // Leaves take the second level's color, and its name as btgeName.
                    tab3.color = tab2.color
                    tab3.listType = 1
                    tab3.type = 9
                    tab3.enabled = enabled
                }
            }
        }
        return sublist
    }

    /**
     * Labels each route parsed from routeJson with type 6, and its stations with listType 1, white
     * color and the area_spot_tab4 label. With spot=true, stations whose lat or lon is exactly 0.0
     * are removed instead.
     */
    fun buildRouteTabs(context: Context, enabled: Boolean, spot: Boolean): ArrayList<SelectableItem> {
        val routetabslist = routeJson.toList()

        routetabslist.forEach { route: SelectableItem ->
            route.displayName = route.name
            route.note = "-1"
            route.listType = 3
            route.type = 6
            route.enabled = enabled

            if (route.items != null) {
                // Walking from the end keeps removeAt from shifting entries not yet visited; with
                // size 3, removing index 2 leaves indices 1 and 0 valid.
                for (i in route.items!!.size - 1 downTo 0) {
                    if (spot) {
                        if (route.items!![i].lat == 0.0 || route.items!![i].lon == 0.0)
                            route.items!!.removeAt(i)
                        else {
                            route.items!![i].let {
                                it.displayName = it.name
                                it.note = route.code
                                it.type = 6
                                it.listType = 1
                                it.enabled = enabled
                                it.color = "ffffff"
                                it.btgeName = context.getString(R.string.area_spot_tab4)
                            }
                        }
                    } else {
                        route.items!![i].let {
                            it.displayName = it.name
                            it.note = route.code
                            it.type = 6
                            it.listType = 1
                            it.enabled = enabled
                            it.color = "ffffff"
                            it.btgeName = context.getString(R.string.area_spot_tab4)
                        }
                    }
                }
            }
        }
        return routetabslist
    }

    /**
     * Decodes the middle dot-separated segment of accessToken with URL-safe Base64 (the standard
     * alphabet's '+' and '/' are taken too) and parses it as TokenInfoData. Returns null when the
     * token is null, empty, has fewer than three segments, or fails to decode or parse.
     */
    @JvmStatic
    fun parseAccessToken(): TokenInfoData? {
        var userid: TokenInfoData? = null
        accessToken?.let {
            if (it.isNotEmpty()) {
                val split = it.split(".")
                if (split.size > 2) {
                    try {
                        val gson = Gson()
                        val decoded = Base64.decode(split[1].replace('+', '-').replace('/', '_'), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                        userid = gson.fromJson(String(decoded, Charsets.UTF_8), TokenInfoData::class.java)
                    } catch (e: Exception) {}
                }
            }
        }
        return userid
    }
}
