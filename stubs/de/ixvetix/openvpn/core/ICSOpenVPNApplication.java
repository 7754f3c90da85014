// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): the application base class the core expects.
// The stand-in core needs nothing set up at start, so it is a plain Application.
package de.ixvetix.openvpn.core;

import android.app.Application;

public class ICSOpenVPNApplication extends Application {
}
