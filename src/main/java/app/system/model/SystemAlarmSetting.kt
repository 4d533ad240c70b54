/*
 * Wraps one code string as a value with generated equality.
 */
package app.system.model

data class SystemAlarmSetting(
    val code: String
)
