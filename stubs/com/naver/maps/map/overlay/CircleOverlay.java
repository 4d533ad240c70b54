// Stand-in for the Naver Maps SDK's CircleOverlay (the Naver Maps renderer is not served): holds
// the circle's centre, radius and colours; nothing is drawn.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public class CircleOverlay extends Overlay {
    private LatLng center;
    private double radius;
    private int color;
    private int outlineColor;
    private int outlineWidth;

    public LatLng getCenter() { return center; }

    public void setCenter(LatLng center) { this.center = center; }

    public double getRadius() { return radius; }

    public void setRadius(double radius) { this.radius = radius; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getOutlineColor() { return outlineColor; }

    public void setOutlineColor(int color) { this.outlineColor = color; }

    public int getOutlineWidth() { return outlineWidth; }

    public void setOutlineWidth(int width) { this.outlineWidth = width; }
}
