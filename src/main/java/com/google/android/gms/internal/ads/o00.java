/*
 * Remote interface with two calls, one taking a ParcelFileDescriptor and the other a zzbc result,
 * both able to throw RemoteException.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzbc;

public interface o00 extends IInterface {

    void Z3(ParcelFileDescriptor fd) throws RemoteException;

    void b6(zzbc result) throws RemoteException;
}
