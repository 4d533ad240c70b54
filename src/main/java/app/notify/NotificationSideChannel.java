/*
 * Binder interface for sending one notification to another process. Proxy writes the package name,
 * id, tag and optional Notification into a Parcel and sends it as a one-way transaction through
 * the remote binder, while Stub is the abstract Binder base for an implementation.
 */
package app.notify;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends android.os.IInterface {

    /**
     * Replacing each dollar sign with a dot gives the interface token written before every call's
     * arguments.
     */
    public static final java.lang.String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    void notify(java.lang.String packageName, int id, java.lang.String tag, android.app.Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements NotificationSideChannel
    {

        public static final int FIRST_TRANSACTION;

        static
        {

            FIRST_TRANSACTION = 0;
        }

        public static final class Proxy implements NotificationSideChannel

        {

            public IBinder remote;

            @Override
            public final IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public final void notify(java.lang.String packageName, int id, java.lang.String tag, android.app.Notification notification) throws RemoteException
            {

                Parcel _data = Parcel.obtain();

                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(id);
                    _data.writeString(tag);

                    // A leading int marks whether a Notification follows, with 1 when present and
                    // 0 for null, so the reading side knows whether to unparcel one.
                    if (notification != null) {

                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    } else {

                        _data.writeInt(0);
                    }

                    // FLAG_ONEWAY with a null reply makes transact return without waiting for the
                    // remote side to handle the call.
                    this.remote.transact(1, _data, null, IBinder.FLAG_ONEWAY);
                }
                finally
                {
                    // The parcel is recycled in finally, even when transact throws
                    // RemoteException.
                    _data.recycle();
                }
            }
        }
    }
}
