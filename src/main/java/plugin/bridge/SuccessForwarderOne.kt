/*
 * Passes each value unchanged to the receiver's success method and returns nothing.
 */
package plugin.bridge

import tz.l_2

class SuccessForwarderOne(
    private val receiver: l_2.d_2,
) : (Any?) -> (Unit) {

    override fun invoke(value: Any?) {
        receiver.success(value)
    }
}
