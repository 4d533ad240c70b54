/*
 * TypeToken subclass that keeps the ArrayList<SelectableItem> generic type for Gson
 * deserialization.
 */
package app.search2

import app.audience.SelectableItem
import com.google.gson.reflect.TypeToken

class SearchCodeListType: TypeToken<ArrayList<SelectableItem>>() {
}
