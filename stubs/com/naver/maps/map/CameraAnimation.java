// Stand-in for the Naver Maps SDK's CameraAnimation (the Naver Maps renderer is not served).
package com.naver.maps.map;

public enum CameraAnimation {
    None, Linear, Easing, Fly
}
