// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): starts a checked profile in OpenVPNService.
package de.ixvetix.openvpn.core;

import android.content.Context;

import de.ixvetix.openvpn.VpnProfile;

public class VPNLaunchHelper {
    /**
     * @param limitMinutes connect-time limit of the session in minutes; 0 or less means no limit
     */
    public static void startOpenVpn(VpnProfile profile, Context context, int limitMinutes) {
        OpenVPNService.start(profile, context, limitMinutes);
    }
}
