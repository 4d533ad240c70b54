// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the base of the
// offerwall's full-screen dialogs for a shopping (CPS) page: it shows the subclass's layout and lets
// the subclass set up its views. The page url is kept; no page is loaded here.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.os.Bundle

abstract class CpsDetailWebDialog(context: Context, val url: String) : Dialog(context) {
    /** The loading dialog shown while the page loads (CpsDetailWebLoadingToggle). */
    var dlg: TnkLoadingDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
    }

    companion object {
        /** Log lines and steps of the SDK's UI, which does not run here; none in this stand-in. */
        @JvmStatic
        fun a(dialog: CpsDetailWebDialog) {
        }

        @JvmStatic
        fun a(ad: com.tnkfactory.ad.off.data.AdListVo) {
        }

        @JvmStatic
        fun b(): Any? = null

        @JvmStatic
        fun b(dialog: CpsDetailWebDialog): Any? = null
    }

    object WebChromeClientClass {
        @JvmStatic
        fun b(result: android.webkit.JsResult): Any? = null
    }
}
