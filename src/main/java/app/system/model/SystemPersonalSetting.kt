/*
 * Bundles one alarm group with its codes, send flag, type and message.
 */
package app.system.model

import app.alarm.model.AlarmGroup

data class SystemPersonalSetting(
    val item: AlarmGroup,
    val code: String,
    val selectCode: String,
    val sendOn: Boolean,
    val type: Int,
    val infoMessage: String
)
