// Stand-in for the TNK offerwall SDK core (com.tnkfactory.ad, not in the tree and not served here):
// an error the SDK reports, with its code and message.
package com.tnkfactory.ad

class TnkError(val code: Int = 0, override val message: String = "") : Exception(message)
