/*
 * Callback that receives a PartData result together with a position.
 */
package callback

import quaremex.PartData

interface FrameListener {
    fun onResult(data: PartData, position: Int)
}
