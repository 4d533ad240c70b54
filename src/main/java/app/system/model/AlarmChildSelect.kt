/*
 * Pairs one alarm group with an integer category as a value.
 */
package app.system.model

import app.alarm.model.AlarmGroup

data class AlarmChildSelect(
    val category: Int,
    val item: AlarmGroup
)
