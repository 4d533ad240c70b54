/*
 * Callback that receives start and end LocationData through separate methods.
 */
package callback

import quaremex.LocationData

interface RangeListener {
    fun onStart(data: LocationData)
    fun onEnd(data: LocationData)
}
