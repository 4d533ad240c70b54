/*
 * Reports whether the point copied into nowPosition lies more than a given number of metres from
 * orgLocation; callers set the coordinates on both shared objects before calling isBeyondRange.
 */
package quaremex

import android.location.Location

class DistanceFilter {

    var retryCount = 0

    /** 비교 위치정보 */
    val nowPosition = Location("now")

    /** 원본 위치정보 */
    val orgLocation = Location("before").apply {
        latitude = 0.0
        longitude = 0.0
    }

    /** 지정한 위치정보가 일정 m 이상 차이나면 true 반환 */
    fun isBeyondRange(range: Int): Boolean {
        // An origin left at 0,0 counts as unset, so any range passes.
        if(orgLocation.latitude == 0.0 && orgLocation.longitude == 0.0) return true
        val nowLocation = Location("comparison").apply {
            latitude = nowPosition.latitude
            longitude = nowPosition.longitude
        }
        val distance = orgLocation.distanceTo(nowLocation)
        return distance > range
    }
}
