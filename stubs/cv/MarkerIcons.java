// Stand-in for the Naver Maps SDK's default cluster-marker icons (the SDK's
// art is not served): c for fewer than 10 items, d for fewer than 100, e for more; plain
// placeholder circles.
package cv;

import com.naver.maps.map.overlay.OverlayImage;
import com.tellania.app.R;

public final class MarkerIcons {
    public static final OverlayImage c = OverlayImage.fromResource(R.drawable.cluster_marker_small);
    public static final OverlayImage d = OverlayImage.fromResource(R.drawable.cluster_marker_medium);
    public static final OverlayImage e = OverlayImage.fromResource(R.drawable.cluster_marker_large);

    private MarkerIcons() {
    }
}
