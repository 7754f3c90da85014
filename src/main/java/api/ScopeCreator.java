/*
 * Rebuilds a Scope from a parcel by reading tagged fields until the end offset. Field 1 is an int,
 * field 2 is a string, and unknown fields are skipped, so a missing field keeps its default of 0
 * or null.
 */
package api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = a7.a_2.x(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int n = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, the part the cases match as a
            // field id.
            switch ((char) n) {
                case 1:
                    i = a7.a_2.s(parcel, n);
                    break;
                case 2:
                    str = a7.a_2.g(parcel, n);
                    break;
                default:
                    a7.a_2.w(parcel, n);
                    break;
            }
        }
        a7.a_2.l(parcel, end);
        return new Scope(i, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
