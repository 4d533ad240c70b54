/*
 * Holds the fields of one pay-for-event reply and builds them from a ValueObject in parse, which
 * reads each field with the getter matching its type, passing zero for numbers and an empty string
 * for text.
 */
package com.tnkfactory.ad.off.data

import com.tnkfactory.framework.vo.ValueObject

data class RequestPayForEvent(
    val pay_pnt       : Long,
    val actn_id       : Int,
    val pay_yn        : String,
    val adv_app_id    : Long,
    val ret_cd        : Int
) {
    companion object {
        fun parse(obj: ValueObject) : RequestPayForEvent {
            return obj.run {
                RequestPayForEvent(
                    pay_pnt    = getLong  (""       , 0),
                    actn_id    = getInt   ("actn_id"   , 0),
                    pay_yn     = getString("pay_yn"    , ""),
                    adv_app_id = getLong  (""  , 0),
                    ret_cd     = getInt   (""        , 0)
                )
            }
        }
    }
}
