/*
 * Holds one job-map marker as Gson reads it: its position, name, link, the job post numbers there,
 * a preview post and, for a grouped marker, the markers it stands for. Several fields accept an
 * alternate key, so replies that use either name fill the same field. flag and event carry no
 * annotation, so Gson maps them by their field names, and code can also set them through setFlag
 * and markAsEvent.
 */
package quaremex;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * One marker of the job map search: a place, the job posts there, and whether it is selected
 * (flag 1).
 */
public class MarkerItem {
    /**
     * When reading, either key fills id; when writing, Gson uses "id".
     */
    @SerializedName(value = "id", alternate = {"markerId"})
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName(value = "url", alternate = {"ListUrl"})
    private String url;
    @SerializedName("part")
    private String part;
    /**
     * A missing coordinate leaves 0.0.
     */
    @SerializedName(value = "lat", alternate = {"latitude"})
    private double latitude;
    @SerializedName(value = "lng", alternate = {"longitude"})
    private double longitude;
    @SerializedName(value = "recruitList", alternate = {"recruitNos"})
    private ArrayList<String> recruitList;
    private int flag;
    /** the number of job posts at the place, as the pin card shows it */
    @SerializedName("count")
    private String count;
    @SerializedName("previewRecruit")
    private QuareMexPinDetailItem previewRecruit;
    @SerializedName("markerItems")
    private ArrayList<MarkerItem> markerItems;
    private boolean event;

    public MarkerItem() {
    }

    public MarkerItem(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getPart() {
        return part;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Never null: a marker without posts has an empty list. */
    public ArrayList<String> getRecruitList() {
        // The list is created on the first call and then kept, so items added to the returned list
        // stay in the marker.
        if (recruitList == null) {
            recruitList = new ArrayList<>();
        }
        return recruitList;
    }

    /** The first job post of the marker, shown in the map's preview card. */
    public QuareMexPinDetailItem getPreviewRecruit() {
        return previewRecruit;
    }

    public void setPreviewRecruit(QuareMexPinDetailItem previewRecruit) {
        this.previewRecruit = previewRecruit;
    }

    /** The markers a region marker stands for; null for a single place. */
    public ArrayList<MarkerItem> getMarkerItems() {
        return markerItems;
    }

    public boolean isEvent() {
        return event;
    }

    /**
     * This is one-way: nothing here sets event back to false.
     */
    public void markAsEvent() {
        event = true;
    }

    /**
     * After this call, getPart returns null.
     */
    public void resetPart() {
        part = null;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getCount() {
        return count;
    }
}
