// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): the binder interface of OpenVPNService.
// The service runs in the app's own process, so the Stub is a local binder and asInterface hands the
// service's own object back; there is no remote proxy.
package de.ixvetix.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {
    /** Ends the running session; false when there was none. */
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    /** Adds minutes to the running session's limit and returns the minutes left (0 without a limited session). */
    int extendDurationLimit(int minutes) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceInternal {
        private static final String DESCRIPTOR = "de.ixvetix.openvpn.core.IOpenVPNServiceInternal";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNServiceInternal asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IOpenVPNServiceInternal) {
                return (IOpenVPNServiceInternal) local;
            }
            throw new IllegalArgumentException("OpenVPNService must run in the app's own process");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
