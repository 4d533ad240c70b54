/*
 * Round-trips an ActiveViewImpressionType through a Bundle written to a Parcel and read back, and
 * expects an equal object.
 */
package com.naver.gfpsdk.internal

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The viewable-impression threshold that the ad call puts into the adapter's extras bundle. */
@RunWith(RobolectricTestRunner::class)
class ActiveViewImpressionTypeTest {

    @Test
    fun extrasBundleReadsTheThresholdBackAfterParcelling() {
        val extras = Bundle()
        extras.putParcelable("active_vew_impression_type", ActiveViewImpressionType(0.5, 2000L, "From Waterfall"))
        val parcel = Parcel.obtain()
        extras.writeToParcel(parcel, 0)
        // Rewinds the parcel, so reading starts where writing began.
        parcel.setDataPosition(0)
        // The class's loader lets the Bundle find the custom Parcelable class when its contents
        // are unparcelled.
        val back = parcel.readBundle(ActiveViewImpressionType::class.java.classLoader)!!
        parcel.recycle()

        assertEquals(
            ActiveViewImpressionType(0.5, 2000L, "From Waterfall"),
            back.getParcelable("active_vew_impression_type", ActiveViewImpressionType::class.java),
        )
    }
}
