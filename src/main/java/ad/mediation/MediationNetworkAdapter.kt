/*
 * Feeds a ListView with one row per mediation network. Each row shows the network's name, version,
 * status label and colour, and a chip for each ad adapter the provider configuration defines.
 * getView reuses a recycled row when it has the right type, otherwise it inflates a new one, then
 * fills it entirely from the matching NetworkInfo. The row type caches its child lookups lazily,
 * and it gets the string and colour helpers from ViewExtensions.
 */
package ad.mediation

import ad.mediation.NetworkInfo.NetworkStatus
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tellania.app.R
import com.naver.ads.ui.NasFrameLayout

class MediationNetworkAdapter : BaseAdapter() {
    /**
     * The list is replaced as a whole, and the adapter does not notify itself. Callers must call
     * notifyDataSetChanged after assigning, as MediationNetworksFragment does.
     */
    var networks: List<NetworkInfo> = emptyList()

    override fun getCount(): Int {
        return networks.size
    }

    override fun getItem(position: Int): Any {
        return networks[position]
    }

    /**
     * The id is the position, so ids are not stable when the list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it is a MediationNetworkItemView; any other view type
        // is discarded and a fresh row is inflated.
        val itemView =
            if (convertView is MediationNetworkItemView) {
                convertView
            } else {
                MediationNetworkItemView(parent.context)
            }

        val network = networks[position]
        itemView.networkNameTextView.value.text = network.provider.displayName
        itemView.networkVersionTextView.value.text = network.version

        // NOT_INITIALIZED and INITIALIZING share one label and colour. Because the when is used as
        // an expression over the enum, adding a status without a branch will not compile.
        val (codeId, color) = when (network.status) {
            NetworkStatus.NOT_INSTALLED ->
                R.string.gfp__ad__inspector_sdk_tab_mediation_not_installed to R.color.gfp__ad__inspector_color_text_gray
            NetworkStatus.DISABLED ->
                R.string.gfp__ad__inspector_sdk_tab_mediation_disabled to R.color.gfp__ad__inspector_color_error
            NetworkStatus.NOT_INITIALIZED, NetworkStatus.INITIALIZING ->
                R.string.gfp__ad__inspector_sdk_tab_mediation_not_initialized to R.color.gfp__ad__inspector_color_provider_status_not_initialized
            NetworkStatus.INITIALIZED ->
                R.string.gfp__ad__inspector_sdk_tab_mediation_ready to R.color.gfp__ad__inspector_color_pass
        }

        // The with block supplies a ViewExtensions dispatch receiver, which the interface's member
        // extension functions need in order to be called.
        with(itemView) {
            itemView.networkStatusTextView.value.text = itemView.getStringResource(codeId)
            itemView.networkStatusTextView.value.setTextColor(itemView.getColorValue(color))
        }

        // The adapter chips are hidden for networks that are not installed or are disabled, and
        // shown for every other status.
        itemView.adaptersContainer.value.visibility =
            if ((network.status == NetworkStatus.NOT_INSTALLED) || (network.status == NetworkStatus.DISABLED)) View.GONE else View.VISIBLE

        // A null configuration hides every chip below, because each safe call yields null.
        val provider = network.providerConfiguration

        // Each chip is set to VISIBLE or GONE on every bind, so a recycled row keeps no chips from
        // its previous network.
        itemView.bannerStatusView.value.visibility =
            if (provider?.bannerAdAdapter != null) View.VISIBLE else View.GONE
        itemView.videoStatusView.value.visibility =
            if (provider?.videoAdAdapter != null) View.VISIBLE else View.GONE
        itemView.nativeStatusView.value.visibility =
            if (provider?.nativeAdAdapter != null) View.VISIBLE else View.GONE
        itemView.nativeSimpleStatusView.value.visibility =
            if (provider?.nativeSimpleAdAdapter != null) View.VISIBLE else View.GONE
        itemView.combinedStatusView.value.visibility =
            if (provider?.combinedAdAdapter != null) View.VISIBLE else View.GONE
        itemView.rewardedStatusView.value.visibility =
            if (provider?.rewardedAdAdapter != null) View.VISIBLE else View.GONE
        itemView.interstitialStatusTextView.value.visibility =
            if (provider?.interstitialAdAdapter != null) View.VISIBLE else View.GONE

        return itemView
    }

    /**
     * A row view that inflates its own layout and exposes child views through lazy lookups.
     */
    class MediationNetworkItemView(context: Context) : NasFrameLayout(context), ViewExtensions {
        /**
         * Each lookup runs once, on first access after the init inflation, and is then cached for
         * the life of the row, so recycled rows skip findViewById.
         */
        val networkNameTextView: Lazy<TextView> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_name) }
        val networkVersionTextView: Lazy<TextView> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_version) }
        val networkStatusTextView: Lazy<TextView> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_status) }
        val adaptersContainer: Lazy<ViewGroup> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_adapters_container) }
        val bannerStatusView: Lazy<View> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_banner) }
        val videoStatusView: Lazy<View> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_video) }
        val nativeStatusView: Lazy<View> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_native) }
        val nativeSimpleStatusView: Lazy<View> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_native_simple) }
        val combinedStatusView: Lazy<View> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_combined) }
        val rewardedStatusView: Lazy<View> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_rewarded) }
        val interstitialStatusTextView: Lazy<View> = lazy { findViewById(R.id.gfp__ad__inspector_sdk_item_mediation_network_interstitial) }

        init {
            // The layout params are set so the row fills the list width and wraps its height.
            // Inflating with attachToRoot true adds the layout's children directly into this
            // frame.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            LayoutInflater.from(context).inflate(R.layout.gfp__ad__inspector_sdk_mediation_networks_item, this,
            true)
        }
    }
}
