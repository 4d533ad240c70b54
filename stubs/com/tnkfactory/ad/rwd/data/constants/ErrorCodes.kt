// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the SDK's error
// codes and their messages; here only "no ad" is known.
package com.tnkfactory.ad.rwd.data.constants

object ErrorCodes {
    const val NO_AD = -1

    @JvmStatic
    fun getErrorMessage(code: Int): String = if (code == NO_AD) "no ad" else "error $code"
}
