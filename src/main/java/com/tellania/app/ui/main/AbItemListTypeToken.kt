/*
 * Gson type token that keeps the ArrayList of SelectableItem element type at runtime.
 */
package com.tellania.app.ui.main

import app.audience.SelectableItem
import com.google.gson.reflect.TypeToken

class AbItemListTypeToken : TypeToken<ArrayList<SelectableItem>>()
