/*
 * Rebuilds a GithubAuthCredential from a SafeParcel-layout Parcel, keeping field 1 as the token
 * and skipping every other field up to the end offset.
 */
package auth.core;

import com.google.firebase.auth.GithubAuthCredential;

import a7.SafeParcelReader;

public final class GithubAuthCredentialCreator implements android.os.Parcelable.Creator
{
  @Override
  public final Object createFromParcel(android.os.Parcel parcel)
  {
    int end = SafeParcelReader.x(parcel);
    String token = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // If field 1 is missing the token stays null; if it appears twice, the later value wins.
      if ((char) header != 1)
      {
          SafeParcelReader.w(parcel, header);
      }
      else
      {
          token = SafeParcelReader.g(parcel, header);
      }
    }
    SafeParcelReader.l(parcel, end);
    return new GithubAuthCredential(token);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new GithubAuthCredential[size];
  }
}
