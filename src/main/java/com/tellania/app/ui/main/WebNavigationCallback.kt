/*
 * Link navigator that passes each call to ActMain. Navigation goes to startMenuById with every
 * argument unchanged. Disposables, the calvabex init string and message content go to the matching
 * ActMain methods.
 */
package com.tellania.app.ui.main

import android.net.Uri
import app.deeplink.DeepLinkHandler
import io.reactivex.rxjava3.disposables.Disposable

class WebNavigationCallback(private val main: ActMain) : DeepLinkHandler.LinkNavigator {
    override fun navigate(menuId: Int, reUrl: String, addGetParam: String, forceReload: Boolean, uri: Uri?) {
        main.startMenuById(menuId, reUrl, addGetParam, forceReload, uri)
    }

    fun addDisposable(disposable: Disposable?) {
        main.addDisposable(disposable)
    }

    fun initCalvabex(calvabexInit: String) {
        main.showCalvabex(calvabexInit)
    }

    fun handleMessage(content: String?) {
        main.moveMain(content)
    }
}
