/*
 * Binder interface for posting a notification across processes. The Proxy writes the call into a
 * Parcel in a fixed order: interface token, package name, id, tag, then a flag of 1 followed by
 * the notification, or 0 when it is null; the receiving side must read fields in that same order.
 */
package notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * INotificationSideChannel.
 */
public interface NotificationSideChannel extends IInterface {
	/**
	 * Built by replacing each '$' with '.' when the interface is initialized.
	 */
	static String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

	void notify(String packageName, int id, String tag, Notification notification) throws RemoteException;

	abstract class Stub extends Binder implements NotificationSideChannel {
		public static final int TRANSACTION_notify = 0;

		public static final class Proxy implements NotificationSideChannel {

			public final IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder() {
				return remote;
			}

			@Override
			public final void notify(String packageName, int id, String tag, Notification notification) throws RemoteException {
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(packageName);
					data.writeInt(id);
					data.writeString(tag);
					if (notification != null) {
						data.writeInt(1);
						notification.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// Sent one-way with no reply parcel, so the call returns without waiting for
					// the remote side; the parcel is recycled in finally even if transact throws.
					remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
				} finally {
					data.recycle();
				}
			}
		}
	}
}
