/*
 * Daum MapView that shows business pins and merges pins lying close together. drawPOItem turns
 * each item into a custom-icon marker and uses getRadius to turn the visible map height into a
 * merge distance. sumMapPOIItem folds earlier nearby markers into each new one before every marker
 * on the map is replaced. mCurrentRadius is only stored and returned for callers.
 */
package com.tellania.app.view;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;

import com.tellania.app.R;
import com.tellania.app.page.quaremex.models.MapPinDomain;

import java.util.ArrayList;
import java.util.List;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapView;

public class CMapView extends MapView {
	private int mCurrentRadius = 0;
	private MapView mMapView;

	public CMapView(Context context) {
		super(context);
		init(context);
	}

	public CMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		if (mMapView == null) {
			mMapView = this;

			mMapView.setDaumMapApiKey("YOUR_DAUM_MAP_API_KEY");
		}
	}

	public int getCurrentRadius() {
		return mCurrentRadius;
	}

	public void setCurrentRadius(int currentRadius) {
		this.mCurrentRadius = currentRadius;
	}

	/**
	 * Gives the ground distance in meters from the top-left to the bottom-left screen corner, the
	 * visible map height, divided by size; a view spanning 3,200 m gives 2,000 for size 1.6.
	 */
	public static int getRadius(MapView mapView, double size) {
		MapPoint p_1 = MapPoint.mapPointWithScreenLocation(0.0, 0.0);
		MapPoint p_2 = MapPoint.mapPointWithScreenLocation(0.0,
				mapView.getHeight());

		Location locationA = new Location("point A");
		locationA.setLatitude(p_1.getMapPointGeoCoord().latitude);
		locationA.setLongitude(p_1.getMapPointGeoCoord().longitude);

		Location locationB = new Location("point B");
		locationB.setLatitude(p_2.getMapPointGeoCoord().latitude);
		locationB.setLongitude(p_2.getMapPointGeoCoord().longitude);

		return (int) (locationA.distanceTo(locationB) / size);
	}

	public static int getRadius(MapView mapView) {
		return getRadius(mapView, 1.0);
	}

	public void drawPOItem(List<MapPinDomain.Items> items) {
		if (items == null || items.size() == 0) {
			removeAllPOIItems();
			return;
		}

		List<MapPOIItem> tepItems = new ArrayList<MapPOIItem>();

		// markers closer than this distance are merged into one
		int overRadius = (CMapView.getRadius(mMapView, 1.6)) / 20;
		for (MapPinDomain.Items item : items) {
			MapPOIItem customMarker = new MapPOIItem();
			customMarker.setItemName(item.getCompanyName());
			// The user object starts as this item's gi_no and grows into a comma list of every
			// gi_no merged into the marker.
			customMarker.setTag(0);
			customMarker.setUserObject(Integer.toString(item.getGi_no()));
			customMarker.setMapPoint(MapPoint.mapPointWithGeoCoord(
					item.getLatitude(), item.getLongitude()));
			customMarker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
			// Part codes pick the icon; any unlisted code, 5 among them, falls back to the food
			// icon used for code 1.
			if (item.getPart().equals("1"))
				customMarker.setCustomImageResourceId(R.drawable.ic_food);
			else if (item.getPart().equals("2"))
				customMarker.setCustomImageResourceId(R.drawable.ic_sales);
			else if (item.getPart().equals("3"))
				customMarker.setCustomImageResourceId(R.drawable.ic_culture);
			else if (item.getPart().equals("4"))
				customMarker.setCustomImageResourceId(R.drawable.ic_service);
			else if (item.getPart().equals("6"))
				customMarker.setCustomImageResourceId(R.drawable.ic_office);
			else if (item.getPart().equals("7"))
				customMarker.setCustomImageResourceId(R.drawable.ic_call);
			else if (item.getPart().equals("8"))
				customMarker.setCustomImageResourceId(R.drawable.ic_build);
			else if (item.getPart().equals("9"))
				customMarker.setCustomImageResourceId(R.drawable.ic_it);
			else if (item.getPart().equals("A"))
				customMarker.setCustomImageResourceId(R.drawable.ic_edu);
			else if (item.getPart().equals("B"))
				customMarker.setCustomImageResourceId(R.drawable.ic_design);
			else if (item.getPart().equals("C"))
				customMarker.setCustomImageResourceId(R.drawable.ic_media);
			else
				customMarker.setCustomImageResourceId(R.drawable.ic_food);

			customMarker
					.setSelectedMarkerType(MapPOIItem.MarkerType.CustomImage);
			customMarker
					.setCustomSelectedImageResourceId(R.drawable.ic_select);
			customMarker.setCustomImageAutoscale(false);
			customMarker.setCustomImageAnchor(0.5f, 1.0f);
			customMarker.setShowDisclosureButtonOnCalloutBalloon(false);
			// Nearby earlier markers are removed from tepItems and absorbed before this one is
			// added, so the last item of a cluster keeps its position and name.
			tepItems.add(sumMapPOIItem(tepItems, customMarker, overRadius));
		}

		// Old markers are cleared only after the whole merged list is built, then all of it is
		// added.
		removeAllPOIItems();
		for (MapPOIItem item : tepItems)
			mMapView.addPOIItem(item);
	}

	/**
	 * Scans from the end so that removing index i leaves the unvisited lower indices in place;
	 * each marker within radius meters of overItem is absorbed and dropped. Example: new item 5
	 * near a marker holding 3,2 gives 5,3,2 and a count of 3.
	 */
	private MapPOIItem sumMapPOIItem(List<MapPOIItem> tepItems,
			MapPOIItem overItem, int radius) {
		// 넘어온 친구를 기준으로
		Location clocation = new Location("center");
		clocation.setLatitude(overItem.getMapPoint().getMapPointGeoCoord().latitude);
		clocation.setLongitude(overItem.getMapPoint().getMapPointGeoCoord().longitude);
		String baseName = overItem.getItemName();
		// 리스트 끝에서 부터 검색
		for (int i = tepItems.size() - 1; i >= 0; i--) {
			Location comlocation = new Location("comparison");
			comlocation.setLatitude(tepItems.get(i).getMapPoint().getMapPointGeoCoord().latitude);
			comlocation.setLongitude(tepItems.get(i).getMapPoint().getMapPointGeoCoord().longitude);
			// 넘어온 친구와 리스트 안의 친구의 거리를 비교
			if (clocation.distanceTo(comlocation) < radius) {
				// 외 1건 삽입
				String data = (String) overItem.getUserObject() + ","
						+ (String) tepItems.get(i).getUserObject();
				overItem.setUserObject(data);

				// count is the total of merged ids, so count - 1 others are named; baseName is
				// read before the loop, so repeated merges replace the suffix instead of stacking
				// it.
				int count = data.split(",").length;
				if(count > 1){
					overItem.setItemName(baseName + " 외 "
							+ Integer.toString(count - 1) + "건");
				}

				tepItems.remove(tepItems.get(i));// 이전 아이템 삭제
			}
		}

		return overItem;
	}
}
