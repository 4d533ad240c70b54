/*
 * A Gson type token that keeps the ArrayList<AdvancedKeyword?> element type when deserializing
 * keyword lists.
 */
package app.code.viewmodel

import com.google.gson.reflect.TypeToken
import search.keyword.AdvancedKeyword

class CodeListTypeToken : TypeToken<ArrayList<AdvancedKeyword?>?>()
