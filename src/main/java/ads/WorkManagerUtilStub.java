/*
 * Server-side dispatcher for IWorkManagerUtil. V0 reads the arguments for transaction code 1 or 2
 * from the incoming parcel, calls the subclass's enqueueWork or scheduleWork and writes the reply.
 */
package ads;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.v1_2;

public abstract class WorkManagerUtilStub extends u1_2 implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean V0(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        // Any code other than 1 or 2 returns false without reading the parcel.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            scheduleWork(k7.a_2.a_3.U(parcel.readStrongBinder()));
            parcel2.writeNoException();
        } else {
            // Arguments are read in the order the proxy writes them: the binder first, then the
            // two strings.
            boolean enqueueWork = enqueueWork(k7.a_2.a_3.U(parcel.readStrongBinder()), parcel.readString(), parcel.readString());
            parcel2.writeNoException();
            ClassLoader loader = v1_2.a;
            // The boolean is written as 1 or 0, which matches the proxy's nonzero check.
            parcel2.writeInt(enqueueWork ? 1 : 0);
        }
        return true;
    }
}
