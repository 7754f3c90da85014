/*
 * Rebuilds a zzz from a safe-parcel by reading field headers until the end position that x
 * returns. Each of the twelve known ids, taken from the low 16 bits of its header, goes into its
 * own local. Nested objects are decoded with the CREATOR of their own type, strings and string
 * lists are read directly, and unknown ids are skipped. Once the loop ends, the locals are passed
 * to zzz in id order.
 */
package auth.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.firebase.auth.internal.zzab;
import com.google.firebase.auth.internal.zzbe;
import com.google.firebase.auth.internal.zzv;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.auth.zze;

import java.util.ArrayList;

import a7.SafeParcelReader;

public final class FirebaseUserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        zzadg tokenResponse = null;
        zzv userInfo = null;
        String text3 = null;
        String text4 = null;
        ArrayList infoList = null;
        ArrayList<String> stringList = null;
        String text7 = null;
        Boolean optionalFlag = null;
        zzab metadata = null;
        zze credential = null;
        zzbe extraInfo = null;
        // Field 10 is a primitive boolean, so it is false when the parcel does not contain it.
        // Every other local starts as null.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the field id, but each reader call is still given the whole
            // header.
            switch ((char) header) {
                case 1:
                    tokenResponse = SafeParcelReader.f(parcel, header, zzadg.CREATOR);
                    break;
                case 2:
                    userInfo = SafeParcelReader.f(parcel, header, zzv.CREATOR);
                    break;
                case 3:
                    text3 = SafeParcelReader.g(parcel, header);
                    break;
                case 4:
                    text4 = SafeParcelReader.g(parcel, header);
                    break;
                case 5:
                    infoList = SafeParcelReader.k(parcel, header, zzv.CREATOR);
                    break;
                case 6:
                    stringList = SafeParcelReader.i(parcel, header);
                    break;
                case 7:
                    text7 = SafeParcelReader.g(parcel, header);
                    break;
                // Field 8 is an optional Boolean that is decoded inline. v gives the field's size.
                // A size of zero means a null was written, so optionalFlag stays null. Otherwise y
                // is given that size and an expected 4 bytes, and then one int is read: 1 gives
                // TRUE and 0 gives FALSE.
                case '\b':
                    int size = SafeParcelReader.v(parcel, header);
                    if (size != 0) {
                        SafeParcelReader.y(parcel, size, 4);
                        optionalFlag = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    } else {
                        optionalFlag = null;
                        break;
                    }
                case '\t':
                    metadata = SafeParcelReader.f(parcel, header, zzab.CREATOR);
                    break;
                case '\n':
                    flag = SafeParcelReader.m(parcel, header);
                    break;
                case 11:
                    credential = SafeParcelReader.f(parcel, header, zze.CREATOR);
                    break;
                case '\f':
                    extraInfo = SafeParcelReader.f(parcel, header, zzbe.CREATOR);
                    break;
                // Unknown ids are skipped with w, so the fields after them stay aligned.
                default:
                    SafeParcelReader.w(parcel, header);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        // The arguments follow the field ids 1 to 12 in order. Any field the parcel lacks keeps
        // its default of null, or false for the boolean.
        return new zzz(tokenResponse, userInfo, text3, text4, infoList, stringList, text7, optionalFlag, metadata, flag, credential, extraInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzz[i];
    }
}
