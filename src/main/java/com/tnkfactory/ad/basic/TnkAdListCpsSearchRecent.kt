/*
 * A recently searched CPS app cell that keeps TnkAdListCpsNormal's alternating padding and adds a
 * remove button. bind hooks the button to handleRemoveClick, which shows the loading indicator,
 * schedules hideLoading on the item view after 1000 ms, and removes the app's click history from
 * TnkCore.offRepository by adItem.appId.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tellania.app.R
import com.tnkfactory.ad.rwd.TnkCore
import com.xwray.groupie.GroupieViewHolder

/*
 * 최근 검색 리스트 아이템 어댑더
 * TnkAdListCpsNormal 를 상속받아 최근 검색 앱에 한해서 제거 버튼을 처리
 */
open class TnkAdListCpsSearchRecent : TnkAdListCpsNormal() {

    /**
     * Looked up from root on every read, so it is null when the layout has no remove view.
     */
    val removeView: View?
        get() = root.findViewById(R.id.com_tnk_off_cps_recent_remove)

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_cps_recent
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

    companion object {
        // 최근 검색한 앱을 제거한다.
        internal fun handleRemoveClick(owner: TnkAdListCpsSearchRecent, viewHolder: GroupieViewHolder, view: View) {

            // 1초 뒤에 로딩 표시를 끈다.
            owner.tnkOffNavi.showLoading(true)
            viewHolder.itemView.postDelayed({ hideLoading(owner) }, 1000)

            TnkCore.offRepository.removeAdItemClickHistory(owner.adItem.appId)

        }

        @JvmStatic
        @JvmName("a")
        internal fun hideLoading(owner: TnkAdListCpsSearchRecent) {
            owner.tnkOffNavi.showLoading(false)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val removeView = removeView
        // Each bind replaces the listener, so the click always uses the viewHolder from the latest
        // bind.
        removeView?.setOnClickListener { handleRemoveClick(this, viewHolder, it) }
    }
}
