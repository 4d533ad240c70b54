package com.tellania.app.ui.main

import android.content.Context
import android.content.SharedPreferences
import app.api2.ApiManager
import app.menu.RequestHomeViewType
import com.tellania.app.TellaniaApp
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The main screen's layout: V1 is the old home, V2 the new one. The type is kept in the app's
 * preferences under the key ResponseCallback stores the server's home view type in; a change made
 * on this device is stored there too and sent to the server through [apiManager].
 */
class MainLayoutState(val apiManager: ApiManager) {

    /** The subscriptions of this repository; the view model that owns it disposes them. */
    val disposables = d00.a_2()

    enum class MainLayoutType(val value: String) {
        V1("V1"),
        V2("V2");

        companion object {
            /** An unknown or missing value is the old home. */
            fun fromValue(value: String?): MainLayoutType = entries.firstOrNull { it.value == value } ?: V1
        }
    }

    companion object {
        private fun preferences(): SharedPreferences {
            val context = TellaniaApp.getAppContext()
            return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        }

        fun getLayoutType(): MainLayoutType =
            MainLayoutType.fromValue(preferences().getString("SERVER_HOME_VIEW_TYPE", null))

        fun applyType(type: MainLayoutType) {
            preferences().edit().putString("SERVER_HOME_VIEW_TYPE", type.value).apply()
        }

        /** Sends the chosen home view type to the server; a failure leaves the local choice as it is. */
        fun applyLayout(state: MainLayoutState, type: MainLayoutType) {
            val request = state.apiManager.apiAmBffDisplayService.postHomeViewType(RequestHomeViewType(type.value))
            state.disposables.add(request.subscribeOn(Schedulers.io()).subscribe({}, {}))
        }
    }
}
