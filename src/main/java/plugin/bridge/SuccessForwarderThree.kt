/*
 * Hands every value as it is to receiver.success and returns nothing.
 */
package plugin.bridge

import tz.l_2

class SuccessForwarderThree(
    private val receiver: l_2.d_2,
) : (Any?) -> (Unit) {

    override fun invoke(value: Any?) {
        receiver.success(value)
    }
}
