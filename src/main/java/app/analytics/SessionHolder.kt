/*
 * Holds the merchant and a session state shared across threads through @Volatile.
 */
package app.analytics

import com.yandex.pay.core.data.Merchant

internal class SessionHolder(
    val merchantDetails: Merchant
) {

    @Volatile
    var state = "out_from_session"
}
