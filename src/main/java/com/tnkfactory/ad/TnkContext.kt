/*
 * Groups a FragmentActivity with helpers built from it and an ad-list scroll callback, and exposes
 * the activity's lifecycle as its own.
 */
package com.tnkfactory.ad

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.TnkOffNavi

class TnkContext(val activity: FragmentActivity) : LifecycleOwner {
    /**
     * Delegates to the activity's lifecycle rather than keeping a separate one.
     */
    override val lifecycle: Lifecycle = activity.lifecycle
    var eventHandler: AdEventHandler = AdEventHandler(activity)
    // 뒤로가기 제어 리스너
    var navi: TnkOffNavi = TnkOffNavi(activity)
    // 기본값: 스크롤 이벤트 무시
    var onAdListScroll: (Int) -> Unit = { }

}
