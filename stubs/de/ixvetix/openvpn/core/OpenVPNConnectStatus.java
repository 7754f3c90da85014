// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): implemented by the application, which
// OpenVPNService tells when a session connects and when a connected session ends.
package de.ixvetix.openvpn.core;

public interface OpenVPNConnectStatus {
    void openVPNConnected();

    void openVPNNotConnected();
}
