// Stand-in for the Naver Maps SDK's Align (the Naver Maps renderer is not served).
package com.naver.maps.map.overlay;

public enum Align {
    Center, Left, Right, Top, Bottom, TopLeft, TopRight, BottomLeft, BottomRight
}
