/*
 * Rebuilds a zzab from a safe-parcel that holds two long fields, ids 1 and 2, each read with t.
 * Unknown ids are skipped, and a missing field stays 0.
 */
package auth.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.internal.zzab;

import a7.SafeParcelReader;

public final class TimestampsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        long firstTimestamp = 0;
        long secondTimestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                firstTimestamp = SafeParcelReader.t(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.w(parcel, header);
            } else {
                secondTimestamp = SafeParcelReader.t(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        // The arguments follow the field ids, with id 1 first and id 2 second.
        return new zzab(firstTimestamp, secondTimestamp);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzab[i];
    }
}
