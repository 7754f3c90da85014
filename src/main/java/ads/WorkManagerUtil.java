/*
 * Binder interface with two remote calls that each take a wrapped k7 object. enqueueWork also
 * takes two strings and returns a boolean; scheduleWork returns nothing.
 */
package ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface WorkManagerUtil extends IInterface {
    boolean enqueueWork(k7.a_2 wrapper, String str, String str2) throws RemoteException;

    void scheduleWork(k7.a_2 wrapper) throws RemoteException;
}
