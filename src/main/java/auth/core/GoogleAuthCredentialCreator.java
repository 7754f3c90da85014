/*
 * Rebuilds a GoogleAuthCredential from a SafeParcel-layout Parcel. Field 1 becomes the ID token
 * and field 2 the access token; other fields are skipped until the end offset from
 * SafeParcelReader.x.
 */
package auth.core;

import com.google.firebase.auth.GoogleAuthCredential;

import a7.SafeParcelReader;

public final class GoogleAuthCredentialCreator implements android.os.Parcelable.Creator
{
  @Override
  public final Object createFromParcel(android.os.Parcel parcel)
  {
    int end = SafeParcelReader.x(parcel);
    // Either token stays null when its field is absent, so a parcel holding only field 2 yields a
    // credential with a null ID token.
    String idToken = null;
    String accessToken = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      switch ((char) header) {
        case 1: {
          idToken = SafeParcelReader.g(parcel, header);
          break;
        }
        case 2: {
          accessToken = SafeParcelReader.g(parcel, header);
          break;
        }
        default: {
          SafeParcelReader.w(parcel, header);
        }
      }
    }
    SafeParcelReader.l(parcel, end);
    return new GoogleAuthCredential(idToken, accessToken);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new GoogleAuthCredential[size];
  }
}
