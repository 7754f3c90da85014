// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): holds the temporary profile that
// OpenVPNService starts; a profile that was not registered here is refused.
package de.ixvetix.openvpn.core;

import android.content.Context;

import de.ixvetix.openvpn.VpnProfile;

public class ProfileManager {
    private static VpnProfile temporaryProfile;

    public static synchronized void setTemporaryProfile(Context context, VpnProfile profile) {
        temporaryProfile = profile;
    }

    static synchronized VpnProfile get(String uuid) {
        return temporaryProfile != null && temporaryProfile.getUUIDString().equals(uuid) ? temporaryProfile : null;
    }
}
