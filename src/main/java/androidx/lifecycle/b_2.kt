/*
 * A d1_2 that also keeps a reference to the Application.
 */
package androidx.lifecycle

import android.app.Application

open class b_2(
  @JvmField
  val a0_3: Application
) : d1_2()
