// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the name the
// callers give the SDK's repository of loaded ads. a() hands out the one repository (TnkCore's).
package com.tnkfactory.ad.off

import com.tnkfactory.ad.rwd.TnkCore

object TnkOffRepository {
    @JvmStatic
    fun a(): TnkCore.OffRepository = TnkCore.offRepository
}
