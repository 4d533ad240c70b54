// Stand-in for the Naver Maps SDK's OnMapReadyCallback (the Naver Maps renderer is not served).
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
