/*
 * Three mutable flags, one for each splash-stage condition the caller tracks.
 */
package app.startup.data

data class CheckSplashData(
    var isCheckRooting: Boolean,
    var isCheckMinimumDuration: Boolean,
    var isFinishSplashApiCall: Boolean
)
