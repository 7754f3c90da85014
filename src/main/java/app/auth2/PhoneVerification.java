/*
 * Immutable value holding a phone number, its PhoneAuthCredential and whether verification
 * completed automatically, with equals, hashCode and toString built from all three fields.
 */
package app.auth2;

import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneVerification {
    public final PhoneAuthCredential credential;
    public final boolean mIsAutoVerified;

    public final String number;
    public PhoneVerification(String number, PhoneAuthCredential phoneAuthCredential, boolean isAutoVerified) {
        this.number = number;
        this.credential = phoneAuthCredential;
        this.mIsAutoVerified = isAutoVerified;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Matching requires the exact same class, so a subclass instance is never equal. The
        // number and credential are dereferenced, so both must be non-null here and in hashCode.
        if (obj != null && PhoneVerification.class == obj.getClass()) {
            PhoneVerification phoneVerification = (PhoneVerification) obj;
            if (this.mIsAutoVerified != phoneVerification.mIsAutoVerified || !this.number.equals(phoneVerification.number) || !this.credential.equals(phoneVerification.credential)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (number * 31 + credential) * 31 + flag. For example, number hash
        // 2 and credential hash 5 give (62 + 5) * 31 + 1 = 2078 when auto verified.
        return ((this.credential.hashCode() + (this.number.hashCode() * 31)) * 31) + (this.mIsAutoVerified ? 1 : 0);
    }

    @Override
    public String toString() {
        // Output uses the m-prefixed names, for example PhoneVerification{mNumber='…',
        // mCredential=…, mIsAutoVerified=true}.
        StringBuilder sb = new StringBuilder("PhoneVerification{mNumber='");
        sb.append(this.number);
        sb.append("', mCredential=");
        sb.append(this.credential);
        sb.append(", mIsAutoVerified=");
        sb.append(this.mIsAutoVerified);
        sb.append('}');
        return sb.toString();
    }

}
