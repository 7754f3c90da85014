/*
 * Rebuilds a zzas from a Parcel in the SafeParcel field layout. It reads field headers until the
 * end offset from SafeParcelReader.x, keeps fields 1 to 4 by id and skips the rest, then passes
 * the four values to the zzas constructor.
 */
package auth.core;

import com.google.android.gms.internal.firebase_auth_api.zzaea;
import com.google.firebase.auth.zzas;

import a7.SafeParcelReader;

public final class AuthTokenCreator implements android.os.Parcelable.Creator
{
  @Override
  public final Object createFromParcel(android.os.Parcel parcel)
  {
    int end = SafeParcelReader.x(parcel);
    // Fields absent from the parcel keep these defaults: 0 for the long and null for the strings
    // and the zzaea.
    long longField3 = 0L;
    String stringField1 = null;
    String stringField2 = null;
    zzaea objectField4 = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header as the field id; ids other than 1 to 4
      // are skipped, not rejected.
      switch ((char) header) {
        case 1: {
          stringField1 = SafeParcelReader.g(parcel, header);
          break;
        }
        case 2: {
          stringField2 = SafeParcelReader.g(parcel, header);
          break;
        }
        case 3: {
          longField3 = SafeParcelReader.t(parcel, header);
          break;
        }
        case 4: {
          objectField4 = SafeParcelReader.f(parcel, header, zzaea.CREATOR);
          break;
        }
        default: {
          SafeParcelReader.w(parcel, header);
        }
      }
    }
    SafeParcelReader.l(parcel, end);
    return new zzas(stringField1, stringField2, longField3, objectField4);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new zzas[size];
  }
}
