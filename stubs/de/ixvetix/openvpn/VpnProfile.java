// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): what ConfigParser read from an OpenVPN
// config, and the check that it can be started.
package de.ixvetix.openvpn;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.UUID;

import de.ixvetix.openvpn.core.Connection;

public class VpnProfile {
    private final String uuid = UUID.randomUUID().toString();
    public String mName = "";
    /** The `port` of the config, used by every `remote` that names none. */
    public String mServerPort = "1194";
    public Connection[] mConnections = new Connection[0];
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();
    public boolean mAllowedAppsVpnAreDisallowed = true;
    /** Each of these holds the PEM text of an inline block, or the file name the config gives. */
    public String mCaFilename;
    public String mClientCertFilename;
    public String mClientKeyFilename;
    /** Set by `auth-user-pass`; the inline block gives the user name and the password. */
    public boolean mAuthUserPass;
    public String mUsername;
    public String mPassword;
    public String mCipher;

    public String getUUIDString() {
        return uuid;
    }

    /**
     * @return the string resource no_error_found when the profile can be started, else the resource
     * that names what is missing (no_remote_defined, missing_certificates, missing_ca_certificate)
     */
    public int checkProfile(Context context) {
        String problem = problem();
        return context.getResources().getIdentifier(problem == null ? "no_error_found" : problem, "string",
                context.getPackageName());
    }

    /** The name of the string resource that tells what is missing, or null when nothing is. */
    public String problem() {
        if (mConnections.length == 0) {
            return "no_remote_defined";
        }
        boolean cert = mClientCertFilename != null;
        if (cert != (mClientKeyFilename != null) || (!cert && !mAuthUserPass)) {
            return "missing_certificates";
        }
        return mCaFilename == null ? "missing_ca_certificate" : null;
    }

    /** True when `auth-user-pass` asks for a user name or password that neither the profile nor the caller has. */
    public boolean needUserPWInput(String transientCertOrPkcs12Password, String transientAuthPassword) {
        return mAuthUserPass && (TextUtils.isEmpty(mUsername)
                || (TextUtils.isEmpty(mPassword) && TextUtils.isEmpty(transientAuthPassword)));
    }
}
