/*
 * Rebuilds a zzag from a safe-parcel. It reads field headers until the end position from x and
 * keeps fields 1 to 6: a PhoneMultiFactorInfo list, a zzai, a string, a zze, a zzz and a zzas
 * list. Any other id is skipped with w. Nested objects are decoded through the CREATOR of each
 * field's type, and the results go to zzag in id order.
 */
package auth.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.internal.zzag;
import com.google.firebase.auth.internal.zzai;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.auth.zzas;
import com.google.firebase.auth.zze;

import java.util.ArrayList;

import a7.SafeParcelReader;

public final class MultiFactorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        // Every local starts as null, so a parcel that lacks an id passes null for that argument.
        ArrayList phoneFactors = null;
        zzai enrollmentInfo = null;
        String str = null;
        zze credential = null;
        zzz user = null;
        ArrayList otherFactors = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id. The full
            // header is still passed to each reader call.
            switch ((char) header) {
                case 1:
                    phoneFactors = SafeParcelReader.k(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    enrollmentInfo = SafeParcelReader.f(parcel, header, zzai.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.g(parcel, header);
                    break;
                case 4:
                    credential = SafeParcelReader.f(parcel, header, zze.CREATOR);
                    break;
                case 5:
                    user = SafeParcelReader.f(parcel, header, zzz.CREATOR);
                    break;
                case 6:
                    // Field 6 is decoded with zzas.CREATOR, while field 1 uses
                    // PhoneMultiFactorInfo.CREATOR, so the two lists hold different element types.
                    otherFactors = SafeParcelReader.k(parcel, header, zzas.CREATOR);
                    break;
                default:
                    SafeParcelReader.w(parcel, header);
                    break;
            }
        }
        // This runs only after the loop has consumed every field up to end.
        SafeParcelReader.l(parcel, end);
        return new zzag(phoneFactors, enrollmentInfo, str, credential, user, otherFactors);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzag[i];
    }
}
