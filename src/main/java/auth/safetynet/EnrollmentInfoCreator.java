/*
 * Rebuilds a zzai from a safe-parcel. Each field header is read in turn, and its low 16 bits,
 * taken by the char cast, give the field id: ids 1 and 2 fill two strings, id 3 fills a
 * PhoneMultiFactorInfo list, and any other id is skipped.
 */
package auth.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzai;

import java.util.ArrayList;

import a7.SafeParcelReader;

public final class EnrollmentInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value x returns is the parcel position where this object's data ends, and the loop
        // reads headers until it gets there.
        int end = SafeParcelReader.x(parcel);
        String str = null;
        String str2 = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                str = SafeParcelReader.g(parcel, header);
            } else if (c == 2) {
                str2 = SafeParcelReader.g(parcel, header);
            } else if (c != 3) {
                // Unknown ids are skipped with w, so the fields after them are still read from the
                // right position.
                SafeParcelReader.w(parcel, header);
            } else {
                arrayList = SafeParcelReader.k(parcel, header, PhoneMultiFactorInfo.CREATOR);
            }
        }
        SafeParcelReader.l(parcel, end);
        // A field missing from the parcel stays null and is passed to zzai as null.
        return new zzai(str, str2, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzai[i];
    }
}
