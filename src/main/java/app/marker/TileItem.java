/*
 * A mutable base for TileCache entries: the id is fixed, while zoom range, payload, style and
 * cached coordinate are set afterwards.
 */
package app.marker;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.WebMercatorCoord;

public abstract class TileItem {
    public final long id;
    public int zoomMin;
    public int zoomMax;
    public Object data;
    public ClusterGroup style;
    public WebMercatorCoord coord;

    public TileItem(long id) {
        this.id = id;
    }

    public Object getData() {
        return this.data;
    }

    @NonNull
    public abstract MapItem toItem();

    @NonNull
    public abstract WebMercatorCoord getCoord();

    public abstract int getKind();
}
