/*
 * Gson type token that keeps the ArrayList of NoticeItem element type at runtime.
 */
package com.tellania.app.ui.main

import api.model.NoticeItem
import com.google.gson.reflect.TypeToken

class NotificationItemListTypeToken : TypeToken<ArrayList<NoticeItem>>()
