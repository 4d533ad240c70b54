/*
 * Sends each incoming value straight to receiver.success without changing it.
 */
package plugin.bridge

import tz.l_2

class SuccessForwarderTwo(
    private val receiver: l_2.d_2,
) : (Any?) -> (Unit) {

    override fun invoke(value: Any?) {
        receiver.success(value)
    }
}
