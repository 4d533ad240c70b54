/*
 * Reads and writes saved search conditions, kept as JSON strings under fixed keys in the
 * preferences that PrefsHelper returns for the activity. List getters decode a key with Gson
 * through one of the package's TypeToken subclasses, so elements come back as SelectableItem
 * rather than generic maps. Gender and age are stored as a single SelectableItem, and only its
 * code is returned. Every getter treats a missing or empty string as no condition and catches
 * parse failures, returning an empty list, null or an empty string instead of throwing. Subway,
 * university, preference and welfare texts are read only when their integer save flag equals 1,
 * and getPartList may rewrite the part key as a side effect of reading it.
 */
package app.search4

import androidx.core.content.edit
import app.audience.SelectableItem
import app.recent.LoginPreferences
import app.ui.base.BaseWebActivity
import com.google.gson.Gson
import styleables.PrefsHelper

object SearchConditionStore {

    // type 1 selects the dong-level area list, any other value the regular area list
    fun getAreaList(context: BaseWebActivity, type: Int): ArrayList<SelectableItem> {
        // Empty preference values and parse errors both end as an empty list, so callers never
        // receive null.
        try {
            val json = if (type == 1) {
                PrefsHelper.getPreferences(context).getString("CONDITION_DONG_AREA", "") ?: ""
            } else {
                PrefsHelper.getPreferences(context).getString("CONDITION_AREA", "") ?: ""
            }
            if (json.isEmpty()) return ArrayList()
            // A JSON literal null makes Gson return null, which the elvis turns into an empty
            // list; malformed JSON throws and is caught below.
            return Gson().fromJson(json, AreaListType().type) ?: ArrayList()
        } catch (e: Exception) {
            return ArrayList()
        }
    }

    fun getGenderCondition(context: BaseWebActivity): String? {
        return try {
            val genderJson = PrefsHelper.getPreferences(context).getString("CONDITION_GENDER", "") ?: ""
            // The gender key holds one serialized SelectableItem, not a list; an empty or
            // unparsable value yields null instead of a code.
            if (genderJson.isNotEmpty()) {
                Gson().fromJson(genderJson, SelectableItem::class.java).code
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Decodes the age key the same way as gender: the code of a single stored item, or null when
     * it is absent or unreadable.
     */
    fun getAgeCondition(context: BaseWebActivity): String? {
        return try {
            val ageJson = PrefsHelper.getPreferences(context).getString("CONDITION_AGE", "") ?: ""
            if (ageJson.isNotEmpty()) {
                Gson().fromJson(ageJson, SelectableItem::class.java).code
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Job types decode like the area list, so an empty string, a null JSON value or a parse error
     * all give an empty list.
     */
    fun getJobTypeList(context: BaseWebActivity): ArrayList<SelectableItem> {
        return try {
            val json = PrefsHelper.getPreferences(context).getString("CONDITION_JOB_TYPE", "") ?: ""
            if (json.isEmpty()) return ArrayList()
            Gson().fromJson(json, JobTypeListType().type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    // Condition types: 117 subway, 118 university, 127 preference, 128 welfare
    fun getSaveFlag(context: BaseWebActivity, type: Int): Int {
        // Each flag defaults to 0 when never written, and any type outside the four listed also
        // returns 0, so only a stored 1 counts as saved.
        return when (type) {
            117 -> PrefsHelper.getPreferences(context).getInt("CONDITION_SUBWAY_SAVE", 0)
            118 -> PrefsHelper.getPreferences(context).getInt("CONDITION_UNIV_SAVE", 0)
            127 -> PrefsHelper.getPreferences(context).getInt("CONDITION_PREFER_SAVE", 0)
            128 -> PrefsHelper.getPreferences(context).getInt("CONDITION_WALFARE_SAVE", 0)
            else -> 0
        }
    }

    /**
     * Gates each condition on its save flag first: with the subway flag at 0, a stored subway list
     * is ignored and the result is empty.
     */
    fun getConditionText(context: BaseWebActivity, type: Int): String {
        try {
            val json = when (type) {
                117 -> if (getSaveFlag(context, 117) == 1) {
                    PrefsHelper.getPreferences(context).getString("CONDITION_SUBWAY", "") ?: ""
                } else {
                    ""
                }
                118 -> if (getSaveFlag(context, 118) == 1) {
                    PrefsHelper.getPreferences(context).getString("CONDITION_UNIV", "") ?: ""
                } else {
                    ""
                }
                127 -> if (getSaveFlag(context, 127) == 1) {
                    PrefsHelper.getPreferences(context).getString("CONDITION_PREFER", "") ?: ""
                } else {
                    ""
                }
                128 -> if (getSaveFlag(context, 128) == 1) {
                    PrefsHelper.getPreferences(context).getString("CONDITION_WALFARE", "") ?: ""
                } else {
                    ""
                }
                else -> ""
            }
            // An empty string here covers an unset flag, an unknown type and an empty stored value
            // alike.
            if (json.isEmpty()) return ""
            // Subway and university conditions are stored as item lists and returned as comma-joined codes
            if (type == 117 || type == 118) {
                val list = Gson().fromJson<ArrayList<SelectableItem>>(json, SubwayUnivListType().type) ?: ArrayList()
                // A comma goes only between codes, so items with codes "A" and "B" give "A,B", and
                // an empty list gives "".
                var result = ""
                for (item in list) {
                    if (result.isNotEmpty()) {
                        result += ","
                    }
                    result += item.code
                }
                return result.trim()
            }
            // Preference and welfare values are returned as the raw stored string without any
            // decoding.
            return json
        } catch (e: Exception) {
            // Any decode failure collapses to an empty string, the same result as having no saved
            // condition.
            return ""
        }
    }

    fun getPartList(context: BaseWebActivity): ArrayList<SelectableItem> {
        return try {
            val json = PrefsHelper.getPreferences(context).getString("CONDITION_PART", "") ?: ""
            if (json == "") return ArrayList()
            val partList = Gson().fromJson<ArrayList<SelectableItem>>(json, PartListType().type) ?: ArrayList()
            try {
                // This nested try keeps a failure in the login checks or in the save from
                // discarding the list that was already decoded.
                val corpType = LoginPreferences.getCorpType(context)
                // The item with code "1100" is pruned only when the corp type is 0 and the login
                // is a teen.
                if (corpType == 0 && LoginPreferences.isTeen(context)) {
                    if (partList.isEmpty()) return partList
                    var target: SelectableItem? = null
                    // The loop stops at the first match, so a second item with the same code would
                    // stay in the list.
                    for (item in partList) {
                        if (item.code == "1100") {
                            target = item
                            break
                        }
                    }
                    if (target != null) {
                        partList.remove(target)
                        // Writing the pruned list back means the next read finds nothing left to
                        // remove; the caller receives this same pruned list.
                        savePartList(context, partList)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            partList
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun savePartList(context: BaseWebActivity, list: ArrayList<SelectableItem>?) {
        // A null list is stored as an empty string, which getPartList reads back as an empty list.
        val json = list?.let { Gson().toJson(it) } ?: ""
        PrefsHelper.getPreferences(context).edit {
            putString("CONDITION_PART", json)
        }
    }

    /**
     * Term, time and weekday lists follow the same empty-safe decoding as the job types, each with
     * its own key and type token.
     */
    fun getDtermList(context: BaseWebActivity): ArrayList<SelectableItem> {
        return try {
            val json = PrefsHelper.getPreferences(context).getString("CONDITION_DTERM", "") ?: ""
            if (json.isEmpty()) return ArrayList()
            Gson().fromJson(json, DtermListType().type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getDtimeList(context: BaseWebActivity): ArrayList<SelectableItem> {
        return try {
            val json = PrefsHelper.getPreferences(context).getString("CONDITION_DTIME", "") ?: ""
            if (json.isEmpty()) return ArrayList()
            Gson().fromJson(json, DtimeListType().type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun getDweekList(context: BaseWebActivity): ArrayList<SelectableItem> {
        return try {
            val json = PrefsHelper.getPreferences(context).getString("CONDITION_DWEEK", "") ?: ""
            if (json.isEmpty()) return ArrayList()
            Gson().fromJson(json, DweekListType().type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun hasAnyCondition(context: BaseWebActivity): Boolean {
        try {
            // True when any of the four save flags is 1 or the dong-level area list has items; the
            // regular area list is not checked.
            return getSaveFlag(context, 117) == 1 ||
                getSaveFlag(context, 118) == 1 ||
                getSaveFlag(context, 127) == 1 ||
                getSaveFlag(context, 128) == 1 ||
                getAreaList(context, 1).isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Clearing writes an empty string rather than removing the key, and getAreaList already reads
     * that as an empty list.
     */
    fun clearAreaCondition(context: BaseWebActivity, type: Int) {
        // As in getAreaList, type 1 clears the dong-level key and every other type clears the
        // regular one.
        if (type == 1) {
            PrefsHelper.getPreferences(context).edit { putString("CONDITION_DONG_AREA", "") }
        } else {
            PrefsHelper.getPreferences(context).edit { putString("CONDITION_AREA", "") }
        }
    }
}
