/*
 * Gson type token keeping the element type of a selectable-item list.
 */
package app.bridge2

import app.audience.SelectableItem
import com.google.gson.reflect.TypeToken

class AreaTypeToken: TypeToken<ArrayList<SelectableItem>>() {
}
