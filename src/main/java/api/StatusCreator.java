/*
 * Rebuilds a Status from a parcel by walking tagged fields until the end offset and switching on
 * the low 16 bits of each header. Ids 1 to 4 give an int, a string, a PendingIntent and a
 * ConnectionResult, id 1000 gives a separate int, and unknown ids are skipped. Absent fields stay
 * 0 or null.
 */
package api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a7.a_2.x(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int n = parcel.readInt();
            switch ((char) n) {
                case 1:
                    i2 = a7.a_2.s(parcel, n);
                    break;
                case 2:
                    str = a7.a_2.g(parcel, n);
                    break;
                case 3:
                    pendingIntent = a7.a_2.f(parcel, n, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = a7.a_2.f(parcel, n, ConnectionResult.CREATOR);
                    break;
                // Id 1000 lands in i, which is the first constructor argument, while id 1 fills
                // i2, the second.
                case 1000:
                    i = a7.a_2.s(parcel, n);
                    break;
                default:
                    a7.a_2.w(parcel, n);
                    break;
            }
        }
        a7.a_2.l(parcel, end);
        // A parcel holding id 1 = 16 and id 1000 = 1 yields new Status(1, 16, str, pendingIntent,
        // connectionResult).
        return new Status(i, i2, str, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
