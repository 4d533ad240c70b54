/*
 * Holds an advertising id, a limit-ad-tracking flag and an app set id, and serves them through
 * AdvertisingIdProvider, withholding the id when cached preference flags say so.
 * AdvertisingIdServiceProxy sends raw binder transactions to the remote advertising id service.
 * BinderQueueConnection passes the binder received in onServiceConnected to a single caller
 * blocked in takeBinder. The companion holds an EMPTY default and a mutable shared instance slot.
 */
package app.cyvevik

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import storage.PrefsHolder
import identity.AdvertisingIdProvider

class AdvertisingIdInfo(
    @JvmField val advertisingId: String?,
    @JvmField val limitAdTracking: Boolean,
    @JvmField val appSetId: String?
) : AdvertisingIdProvider {

    @JvmField
    var timestamp: Long = 0L

    override fun isLimitAdTracking(): Boolean {
        return this.limitAdTracking
    }

    // The id is withheld when it is limited or the cached child-directed / under-age flags are set.
    override fun getAdvertisingId(): String? {
        val prefs = PrefsHolder.prefs

        // Each flag is read only when its key exists. If prefs is null or the key is missing,
        // limited falls back to false, while tfcd and tfua stay null.
        val limited = prefs?.takeIf { it.contains("com.naver.ads.cached.limitedId") }
            ?.getBoolean("com.naver.ads.cached.limitedId", false) ?: false

        val tfcd = prefs?.takeIf { it.contains("com.naver.ads.cached.tfcd") }
            ?.getBoolean("com.naver.ads.cached.tfcd", false)

        val tfua = prefs?.takeIf { it.contains("com.naver.ads.cached.tfua") }
            ?.getBoolean("com.naver.ads.cached.tfua", false)

        // Null flags fail the == true test. For example, limited false, tfcd absent and tfua true
        // returns null.
        return if (limited || tfcd == true || tfua == true) {
            null
        } else {
            advertisingId
        }
    }

    override fun getAppSetId(): String? {
        return appSetId
    }

    class AdvertisingIdServiceProxy(@JvmField val binder: IBinder) : IInterface {

        override fun asBinder(): IBinder {
            return binder
        }

        // Transaction 1 of the advertising id service returns the id.
        @Throws(RemoteException::class)
        fun getId(): String? {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                // The interface token is written first because the remote AIDL stub checks it
                // before reading any arguments.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                binder.transact(1, data, reply, 0)
                // readException rethrows an exception raised on the remote side before any reply
                // payload is read.
                reply.readException()
                return reply.readString()
            } finally {
                // The finally block recycles both parcels even when transact or readException
                // throws.
                reply.recycle()
                data.recycle()
            }
        }

        // Transaction 2 of the advertising id service returns the limit-ad-tracking flag.
        @Throws(RemoteException::class)
        fun isLimitAdTrackingEnabled(): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                // This writes the int 1 as the single argument of transaction 2.
                data.writeInt(1)
                binder.transact(2, data, reply, 0)
                reply.readException()
                // Any nonzero reply int counts as enabled.
                return reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

    }

    class BinderQueueConnection : ServiceConnection {

        /**
         * The compareAndSet in takeBinder lets only the first caller wait on the queue. Later
         * calls throw IllegalStateException.
         */
        @JvmField
        val consumed = AtomicBoolean(false)
        @JvmField
        val binderQueue = LinkedBlockingQueue<IBinder>()

        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            if (!consumed.compareAndSet(false, true)) {
                throw IllegalStateException("Binder already consumed")
            }
            // take blocks until onServiceConnected queues a binder, and it throws
            // InterruptedException if the waiting thread is interrupted.
            return binderQueue.take()
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A null binder is not queued, so a caller in takeBinder keeps waiting.
            if (service != null) {
                try {
                    binderQueue.put(service)
                } catch (e: InterruptedException) {
                }
            }
        }

        /**
         * A disconnect does nothing, so a binder already queued stays available.
         */
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    companion object {

        /**
         * EMPTY carries no ids and reports limitAdTracking as false.
         */
        @JvmField
        val EMPTY = AdvertisingIdInfo(null, false, null)

        @JvmField
        var instance: AdvertisingIdInfo? = null

    }

}
