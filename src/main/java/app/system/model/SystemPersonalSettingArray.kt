/*
 * Carries a type, a message and a mutable list of alarm groups; equals still comes from the data
 * class over all three properties.
 */
package app.system.model

import app.alarm.model.AlarmGroup

data class SystemPersonalSettingArray(
    val type: Int,
    val infoMessage: String,
    val item: ArrayList<AlarmGroup>
) {
    // Hashed and printed in item, infoMessage, type order.
    override fun hashCode(): Int = (item.hashCode() * 31 + infoMessage.hashCode()) * 31 + type.hashCode()

    /**
     * Adding to item changes both hashCode and this text.
     */
    override fun toString(): String =
        "SystemPersonalSettingArray(item=$item, infoMessage=$infoMessage, type=$type)"
}
