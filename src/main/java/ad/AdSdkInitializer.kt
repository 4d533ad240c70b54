package ad

import android.content.Context
import com.naver.gfpsdk.internal.b_2

object AdSdkInitializer {

    fun initialize(
        context: Context,
        onInitializationListener: OnInitializationListener?
    ) {
        // Initialization is fully delegated; the listener may be null.
        b_2.d(context, onInitializationListener)
    }

    /**
     * The flag is read while holding b_2.a.
     */
    val isInitialized: Boolean get() = synchronized(b_2.a) { b_2.m }

    interface InitializationStatus

    /**
     * An interface to get notified when the SDK initialization completed.
     */
    fun interface OnInitializationListener {
        /**
         * Notified when SDK initialization is completed.
         *
         * @param status The SDK initialization status report.
         */
        fun onInitializationComplete(status: InitializationStatus)
    }
}
