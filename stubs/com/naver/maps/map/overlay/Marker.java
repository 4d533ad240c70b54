// Stand-in for the Naver Maps SDK's Marker (the Naver Maps renderer is not served): holds what a
// marker would show (position, icon, anchor, size, caption); nothing is drawn. g and h are the
// default icon and anchor under the SDK's short names.
package com.naver.maps.map.overlay;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;

public class Marker extends Overlay {
    public static final OverlayImage g = new OverlayImage(0, null);
    public static final PointF h = new PointF(0.5f, 1.0f);
    public static final int SIZE_AUTO = 0;

    private LatLng position;
    private OverlayImage icon = g;
    private PointF anchor = h;
    private int width = SIZE_AUTO;
    private int height = SIZE_AUTO;
    private String captionText = "";
    private Align[] captionAligns = {Align.Bottom};
    /**
     * The caption colours and the sub-caption halo colour start at 0, which is transparent, in
     * this stub; the SDK's marker starts with a black caption and white halos.
     */
    private int captionColor;
    private int captionHaloColor;
    private int subCaptionHaloColor;
    private double subCaptionMinZoom;

    public Marker() {
    }

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public OverlayImage getIcon() { return icon; }

    public void setIcon(OverlayImage icon) { this.icon = icon; }

    public PointF getAnchor() { return anchor; }

    public void setAnchor(PointF anchor) { this.anchor = anchor; }

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }

    public String getCaptionText() { return captionText; }

    public void setCaptionText(String captionText) { this.captionText = captionText; }

    public Align[] getCaptionAligns() { return captionAligns; }

    public void setCaptionAligns(Align... aligns) { this.captionAligns = aligns; }

    public int getCaptionColor() { return captionColor; }

    public void setCaptionColor(int color) { this.captionColor = color; }

    public int getCaptionHaloColor() { return captionHaloColor; }

    public void setCaptionHaloColor(int color) { this.captionHaloColor = color; }

    public int getSubCaptionHaloColor() { return subCaptionHaloColor; }

    public void setSubCaptionHaloColor(int color) { this.subCaptionHaloColor = color; }

    public double getSubCaptionMinZoom() { return subCaptionMinZoom; }

    public void setSubCaptionMinZoom(double zoom) { this.subCaptionMinZoom = zoom; }
}
