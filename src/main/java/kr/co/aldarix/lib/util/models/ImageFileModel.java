/*
 * A mutable holder for one media store image: its fields are set one by one through setters,
 * select tracks the picker's choice, and getThumbsData turns the stored paths into file URIs.
 */
package kr.co.aldarix.lib.util.models;

/**
 * One image of the device's media store, as ImageUtil.getLocalImages lists it for the photo picker.
 */
public class ImageFileModel {
    private int UID;
    private String imagePath;
    private String displayName;
    private int imgSize;
    private int width;
    private int height;
    private boolean select;
    private String thumbPath;

    public int getUID() { return UID; }
    public void setUID(int UID) { this.UID = UID; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public void setImgSize(int imgSize) { this.imgSize = imgSize; }
    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public void setThumbPath(String thumbPath) { this.thumbPath = thumbPath; }

    /** The thumbnail's path when there is one (and thumbFirst), else the image's own path. */
    public String getThumbsData(boolean thumbFirst) {
        // A null or empty thumbPath counts as none, and so does any thumbnail when thumbFirst is
        // false.
        if (thumbFirst && thumbPath != null && thumbPath.length() > 0) {
            return "file://" + thumbPath;
        }
        return "file://" + imagePath;
    }
}
