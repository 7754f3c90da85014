// Stand-in for the OpenVPN core (de.ixvetix.openvpn, not served): asks the system for VPN permission and
// returns the answer to the activity that started it.
package de.ixvetix.openvpn.api;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

public class GrantPermissionsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent request = VpnService.prepare(this);
        if (request == null) {
            setResult(RESULT_OK);
            finish();
        } else {
            startActivityForResult(request, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(resultCode);
        finish();
    }
}
