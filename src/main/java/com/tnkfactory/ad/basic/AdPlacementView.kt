/*
 * Shows a list of placement ads as a LinearLayout that is also its own LifecycleOwner, so
 * coroutines started through lifecycleScope follow the view's attach state. loadAdList stores the
 * placement id and starts loading on the IO dispatcher. showAdList then turns each AdListVo in
 * adList into an item view, builds a PlacementViewLayout picked from the layout config by
 * placement id, and hands it the items. update later drops items flagged as removed and refreshes
 * that layout. spanCount and pageRowCount are copied into the layout when it is built and
 * forwarded to it after that, and the ad data can be read out as TnkPlacementAdItem objects or
 * JSON.
 */
package com.tnkfactory.ad.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.PlacementEventListener
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkAdLayoutConfig
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.TnkPlacementAdItem
import com.tnkfactory.ad.off.AdEventHandler
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.off.data.campaignName
import com.tnkfactory.ad.off.data.dcRate
import com.tnkfactory.ad.off.data.isRemoved
import com.tnkfactory.ad.style.ITnkOffAdItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Keep
@SuppressLint("ViewConstructor")
class AdPlacementView(private val activity: Activity) : LinearLayout(activity), LifecycleOwner {
    private val lifecycleRegistry: LifecycleRegistry by lazy { a(this) }

    /**
     * Reading lifecycleRegistry here forces the lazy registry to be created during construction,
     * so the init block below can set its state at once.
     */
    override val lifecycle: Lifecycle = lifecycleRegistry

    var pubInfo: PlacementPubInfo? = null

    private var placementId: String? = null

    /**
     * Raw ads; showAdList turns these into item views, getPlacementAdList reads them, and
     * onItemClick looks up the clicked ad here by appId.
     */
    val adList: ArrayList<AdListVo> = arrayListOf()

    /**
     * Item views currently shown; showAdList appends to this list and update prunes it.
     */
    val adListViewItem: ArrayList<ITnkOffAdItem> = arrayListOf()

    var placementViewLayout: PlacementViewLayout? = null

    private var placementEventListener: PlacementEventListener? = null

    val tnkContext: TnkContext by lazy {
        b(this)
    }

    var layoutConfig: TnkAdLayoutConfig = TnkAdConfig.layoutConfig

    /**
     * Setting this before showAdList has no layout to forward to; initView copies the stored value
     * into the new layout, so either order works.
     */
    var spanCount = 1
        set(value) {
            field = value
            placementViewLayout?.let {
                it.spanCount = value
            }
        }
    var pageRowCount = 0
        set(value) {
            field = value
            placementViewLayout?.let {
                it.pageRowCount = value
            }
        }

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        if (!isAttachedToWindow) {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        } else lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        // A view that is not attached yet goes to CREATED right away; an attached one does so on detach
        if (isAttachedToWindow) {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            })
        } else lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // lifecycleScope belongs to this view's own registry, so the click handling launched here
        // runs on the main thread under the view's lifecycle.
        tnkContext.eventHandler.onAdEventListener =
            object : AdEventHandler.OnAdEventListener {
                override fun onClick(adid: String, appName: String) {
                    @Suppress("UNCHECKED_CAST")
                    lifecycleScope.launch(Dispatchers.Main, block = ItemClickNotifier(this@AdPlacementView, adid, appName, null) as suspend CoroutineScope.() -> Unit)
                }
            }
    }

    private fun toTnkPlacementAdItem(vo: AdListVo): TnkPlacementAdItem {
        return TnkPlacementAdItem(app_id = vo.appId, app_nm = vo.title, img_url = vo.getImgUrl(), icon_url = vo.getIconUrl(), pnt_amt = vo.pointAmount, org_amt = vo.org_pnt_amt, pnt_unit = vo.pointUnit, pnt_txt = vo.pnt_txt, prd_price = vo.prd_price, org_prd_price = vo.org_price, sale_dc_rate = vo.dcRate, multi_yn = vo.multiYn, cmpn_type = vo.campaignType, cmpn_type_name = vo.campaignName, like_yn = vo.like_yn, actn_desc = vo.actn_desc)
    }

    fun getPlacementAdList(): ArrayList<TnkPlacementAdItem> {
        return adList.map { toTnkPlacementAdItem(it) }.toCollection(arrayListOf())
    }

    /**
     * Builds one JSON object per ad from getPlacementAdList; if anything throws, the stack trace
     * is printed and the string of an empty array is returned instead.
     */
    fun getAdListJson(): String {
        return try {
            val jsonArr = JSONArray()
            getPlacementAdList().forEach {
                val jsonObj = JSONObject()
                jsonObj.put("app_id", it.app_id)
                jsonObj.put("app_nm", it.app_nm)
                jsonObj.put("img_url", it.img_url)
                jsonObj.put("icon_url", it.icon_url)
                jsonObj.put("pnt_amt", it.pnt_amt)
                jsonObj.put("org_amt", it.org_amt)
                jsonObj.put("pnt_unit", it.pnt_unit)
                jsonObj.put("prd_price", it.prd_price)
                jsonObj.put("org_prd_price", it.org_prd_price)
                jsonObj.put("sale_dc_rate", it.sale_dc_rate)
                jsonObj.put("multi_yn", it.multi_yn)
                jsonObj.put("cmpn_type", it.cmpn_type)
                jsonObj.put("cmpn_type_name", it.cmpn_type_name)
                jsonObj.put("actn_desc", it.actn_desc)
                jsonObj.put("like_yn", it.like_yn)
                jsonArr.put(jsonObj)
            }
            jsonArr.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            JSONArray().toString()
        }
    }

    @Throws(JSONException::class)
    fun getPubInfoJson(): String? {
        val jsonObj = JSONObject()
        pubInfo?.let {
            jsonObj.put("ad_type", it.ad_type)
            jsonObj.put("title", it.title)
            jsonObj.put("more_lbl", it.more_lbl)
            jsonObj.put("cust_data", it.cust_data)
            jsonObj.put("ctype_surl", it.ctype_surl)
            jsonObj.put("pnt_unit", it.pnt_unit)
            jsonObj.put("plcmt_id", it.plcmt_id)
            return jsonObj.toString()
        }
        return null
    }

    fun setPlacementEventListener(placementEventListener: PlacementEventListener?) {
        this.placementEventListener = placementEventListener
    }

    fun getPlacementEventListener(): PlacementEventListener? {
        return placementEventListener
    }

    fun getPlacementId(): String? {
        return placementId
    }

    fun setPlacementId(placementId: String?) {
        this.placementId = placementId
    }

    /**
     * The id is stored before the launch because showAdList later reads placementId with a
     * non-null assertion.
     */
    fun loadAdList(placementId: String) {
        setPlacementId(placementId)

        lifecycleScope.launch(Dispatchers.IO) { AdPlacementLoadAdListCoroutine(placementId, this@AdPlacementView).load() }
    }

    /**
     * Chooses the item view class configured for the current placement id. If that id has no
     * entry, firstNotNullOf takes the first non-null layout in the map. If the map has none, it
     * throws, and the catch falls back to TnkAdListItemNormal.
     */
    fun getBasicAdItem(adItem: AdListVo): ITnkOffAdItem {
        return try {
            val key = placementId
            var layout: TnkAdLayoutConfig.TnkPlacementAdListLayout? = layoutConfig.placementAdConfig.placementLayout[key]
            // Without a layout for this placement, use the first configured one
            if (layout == null) {
                layout = layoutConfig.placementAdConfig.placementLayout.firstNotNullOf { it.value }
            }
            val viewLayout = layout.viewClass
            ITnkOffAdItem.newInstance(tnkContext, viewLayout, adItem)
        } catch (e: Exception) {
            e.printStackTrace()
            ITnkOffAdItem.newInstance(tnkContext, TnkAdListItemNormal::class, adItem)
        }
    }


    /**
     * Creates the layout by reflection through a constructor taking an Activity. A missing
     * constructor, a class that is not a PlacementViewLayout, or an empty layout map all end in
     * the catch, which builds a PlacementFeedViewLayout. Both paths copy pubInfo, the event
     * listener, spanCount and pageRowCount into the new layout.
     */
    fun initView(placementId: String): PlacementViewLayout {
        return try {
            val placementLayout = layoutConfig.placementAdConfig.placementLayout
            val key = placementId
            var layout: TnkAdLayoutConfig.TnkPlacementAdListLayout? = placementLayout[key]
            if (layout == null) {
                layout = placementLayout.firstNotNullOf { it.value }
            }
            val viewLayout = layout.viewLayout
            val layoutClass = viewLayout.java
            val mViewLayout: PlacementViewLayout = layoutClass.getConstructor(Activity::class.java).newInstance(activity) as PlacementViewLayout
            mViewLayout.pubInfo = pubInfo
            mViewLayout.placementEventListener = placementEventListener
            mViewLayout.spanCount = spanCount
            mViewLayout.pageRowCount = pageRowCount
            mViewLayout
        } catch (e: Exception) {
            e.printStackTrace()
            val mViewLayout = PlacementFeedViewLayout(activity)
            mViewLayout.pubInfo = pubInfo
            mViewLayout.placementEventListener = placementEventListener
            mViewLayout.spanCount = spanCount
            mViewLayout.pageRowCount = pageRowCount
            mViewLayout
        }
    }

    val placementPubInfo: PlacementPubInfo?
        get() = pubInfo

    /**
     * Only the first ad with a matching appId is used; if none matches, onResult is never called.
     */
    fun onItemClick(appId: Long, onResult: (Boolean, String) -> Unit) {
        adList.find { it.appId == appId }?.let { vo ->
            tnkContext.eventHandler.onItemSelected(vo, ItemSelectResultCallback(onResult))
        }
    }

    /**
     * Returns the number of item views now held, or 0 on failure, when the view is also hidden.
     */
    fun showAdList(): Int {
        try {
            // Items are collected in a temporary list first, so a throw from getBasicAdItem leaves
            // adListViewItem unchanged. The new items are appended, not swapped in, so any items
            // already held stay in the list.
            val adListViewItemTmp = arrayListOf<ITnkOffAdItem>()
            for (vo in adList) {
                adListViewItemTmp.add(getBasicAdItem(vo))
            }
            adListViewItem.addAll(adListViewItemTmp)

            // Throws if no placement id was set; the catch then hides the view and returns 0.
            placementViewLayout = initView(placementId!!).apply {
                this.initView(this@AdPlacementView)
                this.update(adListViewItem)
            }
            // An empty ad list hides the whole view instead of showing an empty layout.
            if (adListViewItem.size < 1) {
                visibility = GONE
            } else {
                visibility = VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            visibility = GONE
            return 0
        }
        return adListViewItem.size
    }

    /**
     * Removes items whose ad is flagged isRemoved and returns how many remain. For example, with
     * three items of which one is removed, two are passed to the layout and 2 is returned. When
     * none remain, the layout is not refreshed and the view is hidden.
     */
    fun update(): Int {
        // The removed items are collected first and then taken out with removeAll, which avoids
        // changing adListViewItem while iterating over it.
        val removedAds = arrayListOf<ITnkOffAdItem>().apply {
            for (adItem in adListViewItem) {
                if (adItem.adItem.isRemoved) {
                    add(adItem)
                }
            }
        }
        adListViewItem.removeAll(removedAds)

        if (adListViewItem.size > 0) {
            placementViewLayout?.update(adListViewItem)
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
        return adListViewItem.size
    }

    /**
     * b casts the hosting activity to FragmentActivity, so building tnkContext, which the init
     * block does, throws a ClassCastException for any other Activity type.
     */
    companion object {
        /** The initialiser of the view's lifecycle, as the SDK's callers name it. */
        @JvmStatic
        fun a(view: AdPlacementView): LifecycleRegistry = LifecycleRegistry(view)

        /** The initialiser of the view's TnkContext. */
        @JvmStatic
        fun b(view: AdPlacementView): TnkContext = TnkContext(view.activity as FragmentActivity)
    }
}
