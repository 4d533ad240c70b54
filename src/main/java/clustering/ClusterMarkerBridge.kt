/*
 * Handles a tap on a cluster marker. It runs the default tap handling first, then, for ClusterItem
 * data, hides the marker and sends the item's id, children, size, position and merged tag key
 * through the controller's JS bridge under "clusterMarkerBuilder". Finally it refreshes the
 * controller.
 */
package clustering

import cluster.ClusterItem
import clustercontrol.ClusterController
import com.naver.maps.map.overlay.Marker
import app.marker.ClusterData
import app.marker.ClusterMarkerUpdater
import app.marker.DefaultClusterMarkerUpdater
import markeritem.ClusterChildItem

class ClusterMarkerBridge(val owner: Any) :
    AssetEntry.ClusterMarkerListener,
    ClusterMarkerUpdater {

    override fun onClusterMarkerTap(clusterData: ClusterData, marker: Marker) {
        // The cast runs before anything else, so an owner that is not a ClusterController throws
        // here.
        val controller = owner as ClusterController
        DefaultClusterMarkerUpdater().onClusterMarkerTap(clusterData, marker)

        // For any other item type, only the default handling has run, and the marker stays
        // visible.
        val clusterItem = clusterData.item as? ClusterItem ?: return

        marker.isVisible = false
        controller.jsBridge.invoke(
            "clusterMarkerBuilder",
            mapOf<String, Any?>(
                "id" to clusterItem.id,
                "children" to clusterItem.children.map(ClusterChildItem::toMap),
                "clusterSize" to clusterItem.clusterSize,
                "position" to mapOf<String, Any?>(
                    "lat" to clusterItem.position.latitude,
                    "lng" to clusterItem.position.longitude,
                ),
                "mergedTagKey" to clusterItem.mergedTagKey,
                "mergedTag" to null,
            ),
        )
        controller.refresh()
    }
}
