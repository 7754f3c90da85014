/*
 * Rebuilds a PhoneAuthCredential from a SafeParcel-layout Parcel. It reads headers until the end
 * offset, stores fields 1 to 7 as five strings and two booleans by field id, and skips unknown
 * ids. The values then go to the constructor in field-id order.
 */
package auth.core;

import com.google.firebase.auth.PhoneAuthCredential;

import a7.SafeParcelReader;

public final class PhoneAuthCredentialCreator implements android.os.Parcelable.Creator
{
  @Override
  public final Object createFromParcel(android.os.Parcel parcel)
  {
    int end = SafeParcelReader.x(parcel);
    // Absent fields keep null or false, so a parcel holding only field 1 yields a credential whose
    // other six values are null or false.
    String stringField1 = null;
    String stringField2 = null;
    String stringField4 = null;
    String stringField6 = null;
    String stringField7 = null;
    boolean flagField3 = false;
    boolean flagField5 = false;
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
          // Fields 3 and 5 are the booleans, read with SafeParcelReader.m; the other five fields
          // are strings.
          flagField3 = SafeParcelReader.m(parcel, header);
          break;
        }
        case 4: {
          stringField4 = SafeParcelReader.g(parcel, header);
          break;
        }
        case 5: {
          flagField5 = SafeParcelReader.m(parcel, header);
          break;
        }
        case 6: {
          stringField6 = SafeParcelReader.g(parcel, header);
          break;
        }
        case 7: {
          stringField7 = SafeParcelReader.g(parcel, header);
          break;
        }
        default: {
          SafeParcelReader.w(parcel, header);
        }
      }
    }
    SafeParcelReader.l(parcel, end);
    // Arguments follow field ids 1 to 7; reordering them would swap string values or the two
    // booleans without any error.
    return new PhoneAuthCredential(stringField1, stringField2, flagField3, stringField4, flagField5, stringField6, stringField7);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new PhoneAuthCredential[size];
  }
}
