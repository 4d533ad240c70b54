/*
 * Gson type token for an ArrayList of MenuItem2, used when reading tab-menu JSON.
 */
package app.navigation2

import app.menu.MenuItem2
import com.google.gson.reflect.TypeToken

class MenuListTypeToken : TypeToken<ArrayList<MenuItem2>>()
