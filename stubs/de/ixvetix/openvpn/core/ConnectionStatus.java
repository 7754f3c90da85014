// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): the connection levels that VpnStatus reports.
package de.ixvetix.openvpn.core;

public enum ConnectionStatus {
    LEVEL_CONNECTED,
    /** The session is held, e.g. when its connect-time limit has run out. */
    LEVEL_VPNPAUSED,
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    /** The server's host name could not be resolved. */
    LEVEL_NONETWORK,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED
}
