/*
 * Runnable that shows an OK-only dialog displaying the url, with its OK click handled by
 * SearchClearClickListener(host).
 */
package app.web

import app.search2.AlertDialogFactory

class PageLoadRunnable(private val host: LegacyWebBridge, private val url: String) : Runnable {

	override fun run() {

		val alertDialogFactory = AlertDialogFactory(host.webView.context)
		val clickListener = SearchClearClickListener(host)

		alertDialogFactory.createWithOk(url, clickListener)
	}
}
