/*
 * Satisfies the SDK initialization listener with a callback that does nothing.
 */
package app.home

import com.igaworks.ssp.SdkInitListener

class EmptySdkInitListener : SdkInitListener {
  override fun onInitializationFinished() {
  }
}
