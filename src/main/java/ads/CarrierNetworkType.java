/*
 * Derives a network type code from permission and mobile-data state.
 */
package ads;

import android.content.Context;
import android.telephony.TelephonyManager;

import adsinternal.ServiceRegistry;

public class CarrierNetworkType extends NetworkTypeProvider {

	@Override
	public final int getNetworkType(Context context, TelephonyManager telephony_manager) {
		AdUtils utils = ServiceRegistry.instance.utils;
		// Permission is checked first, so isDataEnabled runs only when ACCESS_NETWORK_STATE is
		// granted; either check failing yields 1.
		if (!AdUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") ||
				!telephony_manager.isDataEnabled()) {
			return 1;
		}
		return 2;
	}

}
