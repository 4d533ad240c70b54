package net.daum.mf.map.api;

/**
 * Stand-in for the Daum map SDK's marker (the SDK is not served): holds what a marker is given;
 * the stand-in MapView keeps the markers but draws none.
 */
public class MapPOIItem {

    public enum MarkerType {
        BluePin, RedPin, YellowPin, CustomImage
    }

    public enum CalloutBalloonButtonType {
        MainButton, LeftSideButton, RightSideButton
    }

    private String mItemName;
    private int mTag;
    private Object mUserObject;
    private MapPoint mMapPoint;
    private MarkerType mMarkerType = MarkerType.BluePin;
    private MarkerType mSelectedMarkerType;
    private int mCustomImageResourceId;
    private int mCustomSelectedImageResourceId;
    private boolean mCustomImageAutoscale = true;
    private float mAnchorX = 0.5f;
    private float mAnchorY = 1.0f;
    private boolean mShowDisclosureButton = true;

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public int getTag() {
        return mTag;
    }

    public void setTag(int tag) {
        mTag = tag;
    }

    public Object getUserObject() {
        return mUserObject;
    }

    public void setUserObject(Object userObject) {
        mUserObject = userObject;
    }

    public MapPoint getMapPoint() {
        return mMapPoint;
    }

    public void setMapPoint(MapPoint mapPoint) {
        mMapPoint = mapPoint;
    }

    /**
     * The SDK draws the marker with the look set here and in the setters below; this stub only
     * stores it, and nothing reads it back.
     */
    public void setMarkerType(MarkerType markerType) {
        mMarkerType = markerType;
    }

    public void setSelectedMarkerType(MarkerType markerType) {
        mSelectedMarkerType = markerType;
    }

    public void setCustomImageResourceId(int resId) {
        mCustomImageResourceId = resId;
    }

    public void setCustomSelectedImageResourceId(int resId) {
        mCustomSelectedImageResourceId = resId;
    }

    public void setCustomImageAutoscale(boolean autoscale) {
        mCustomImageAutoscale = autoscale;
    }

    public void setCustomImageAnchor(float x, float y) {
        mAnchorX = x;
        mAnchorY = y;
    }

    public void setShowDisclosureButtonOnCalloutBalloon(boolean show) {
        mShowDisclosureButton = show;
    }
}
