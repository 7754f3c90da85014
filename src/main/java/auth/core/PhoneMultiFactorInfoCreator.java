/*
 * Rebuilds a PhoneMultiFactorInfo from a SafeParcel-layout Parcel. It reads string fields 1, 2 and
 * 4 and long field 3, skipping other ids until the end offset.
 */
package auth.core;

import com.google.firebase.auth.PhoneMultiFactorInfo;

import a7.SafeParcelReader;

public final class PhoneMultiFactorInfoCreator implements android.os.Parcelable.Creator
{
  @Override
  public final Object createFromParcel(android.os.Parcel parcel)
  {
    int end = SafeParcelReader.x(parcel);
    // The long defaults to 0 and the strings to null when their fields are missing.
    long longField3 = 0L;
    String stringField1 = null;
    String stringField2 = null;
    String stringField4 = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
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
          stringField4 = SafeParcelReader.g(parcel, header);
          break;
        }
        default: {
          SafeParcelReader.w(parcel, header);
        }
      }
    }
    SafeParcelReader.l(parcel, end);
    // The constructor takes the long first, so the arguments run in field order 3, 1, 2, 4 rather
    // than by id.
    return new PhoneMultiFactorInfo(longField3, stringField1, stringField2, stringField4);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new PhoneMultiFactorInfo[size];
  }
}
