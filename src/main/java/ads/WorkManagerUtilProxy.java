/*
 * Client-side proxy for the IWorkManagerUtil binder interface. Each method fills the parcel from
 * S() with its arguments in a fixed order and sends it with a transaction code: 1 for enqueueWork
 * and 2 for scheduleWork. These codes must match what WorkManagerUtilStub reads.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.v1_2;

public final class WorkManagerUtilProxy extends t1_2 implements WorkManagerUtil {
    public WorkManagerUtilProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final void scheduleWork(k7.a_2 wrapper) throws RemoteException {
        Parcel data = S();
        v1_2.d(data, wrapper);
        X(data, 2);
    }

    @Override
    public final boolean enqueueWork(k7.a_2 wrapper, String str, String str2) throws RemoteException {
        Parcel data = S();
        v1_2.d(data, wrapper);
        data.writeString(str);
        data.writeString(str2);
        Parcel reply = U(data, 1);
        // The remote side writes the boolean as an int, and any nonzero value means true.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
