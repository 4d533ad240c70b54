/*
 * Gson type token that keeps SelectableItem element types when decoding saved part lists.
 */
package app.search4

import app.audience.SelectableItem
import com.google.gson.reflect.TypeToken

class PartListType : TypeToken<ArrayList<SelectableItem>>()
