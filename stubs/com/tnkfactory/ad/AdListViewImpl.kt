// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the offer list
// view. a(view, model), b(view, banner) and c(view, value) are internal steps of the SDK's UI, which does not run
// here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad

import com.tnkfactory.ad.rwd.BannerItem

class AdListViewImpl {
    companion object {
        @JvmStatic
        fun b(view: AdListViewImpl?, banner: BannerItem?) {
        }

        @JvmStatic
        fun c(view: AdListViewImpl?, value: Boolean?) {
        }

        @JvmStatic
        fun b(view: AdListViewImpl?, value: Boolean?) {
        }

        @JvmStatic
        fun a(view: AdListViewImpl?, model: TnkAdListModel.ListUiModel?) {
        }

        /** Internal steps that merged lambdas of the app call; nothing runs here. */
        @JvmStatic
        fun c(view: AdListViewImpl?, banner: BannerItem?): Any? = null

        @JvmStatic
        fun b(view: AdListViewImpl?): Any? = null

        @JvmStatic
        fun d(view: AdListViewImpl?): Any? = null

        @JvmStatic
        fun e(view: AdListViewImpl?): Any? = null
    }
}
