/*
 * Chooses between the two home layouts from three stored preferences and keeps the choice for one
 * main screen. The companion reads the preferences, and the instance starts from them and changes
 * only through applyLayout. applyLayout also posts the new type to the server on the io scheduler,
 * with no effect on the local result.
 */
package com.tellania.app.ui.main

import app.api2.ApiManager
import app.menu.RequestHomeViewType
import app.util.PrefsUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Which home screen the main screen shows: V1 (the old home) or V2 (the new one). The server's
 * type and its force flag are stored at app start (SERVER_HOME_VIEW_TYPE,
 * HOME_VIEW_TYPE_FORCE_SCREEN); the user's pick from the home setting is stored as
 * HOME_VIEW_TYPE. A forced server type wins over the user's pick. An instance holds the type the
 * running main screen uses, and the subscriptions of its requests; a change is also sent to the
 * server through [apiManager].
 */
class MainLayoutState(val apiManager: ApiManager) {
    /**
     * Holds the subscriptions of applyLayout's server posts, so the owner can dispose them with
     * the screen.
     */
    val disposables = CompositeDisposable()

    /**
     * The type is read once, from the preferences, when the instance is built; later preference
     * changes do not reach it.
     */
    private var layoutType: MainLayoutType = Companion.getLayoutType()

    fun getLayoutType(): MainLayoutType = layoutType

    fun setLayoutType(type: MainLayoutType) {
        layoutType = type
    }

    enum class MainLayoutType(val value: String) {
        V1("V1"),
        V2("V2");

        companion object {
            /**
             * Unknown or missing values give V1.
             */
            fun fromValue(value: String?): MainLayoutType =
                values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: V1
        }
    }

    companion object {
        fun isForceScreen(): Boolean = PrefsUtil.mPreferences.getBoolean("HOME_VIEW_TYPE_FORCE_SCREEN", false)

        fun getLayoutType(): MainLayoutType {
            // Missing preferences are read as empty strings, never null.
            val server = PrefsUtil.mPreferences.getString("SERVER_HOME_VIEW_TYPE", "") ?: ""
            val user = PrefsUtil.mPreferences.getString("HOME_VIEW_TYPE", "") ?: ""
            // With force off and user "v2", the result is V2; with force on, or with no user
            // choice, the server value is used, and an empty server value gives V1.
            return MainLayoutType.fromValue(if (isForceScreen() || user.isEmpty()) server else user)
        }

        fun applyType(type: MainLayoutType) {
            // Only the stored user choice changes; a MainLayoutState that already exists keeps its
            // type.
            PrefsUtil.putString("HOME_VIEW_TYPE", type.value)
        }

        /** Uses [type] from now on and sends it to the server; a failure leaves the local choice as it is. */
        fun applyLayout(state: MainLayoutState, type: MainLayoutType) {
            state.setLayoutType(type)
            val request = state.apiManager.apiAmBffDisplayService.postHomeViewType(RequestHomeViewType(type.value))
            // Both handlers are empty, so the response and any error are dropped.
            state.disposables.add(request.subscribeOn(Schedulers.io()).subscribe({}, {}))
        }
    }
}
