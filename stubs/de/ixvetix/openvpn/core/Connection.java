// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): one `remote` entry of a profile.
package de.ixvetix.openvpn.core;

public class Connection {
    public String mServerName;
    public String mServerPort;
    public boolean mUseUdp;

    Connection(String serverName, String serverPort, boolean useUdp) {
        mServerName = serverName;
        mServerPort = serverPort;
        mUseUdp = useUdp;
    }
}
