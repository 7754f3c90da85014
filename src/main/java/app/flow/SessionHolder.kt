/*
 * Holds the session provider, typed as a function that yields a PaymentClient.
 */
package app.flow

import pay.checkout.PaymentClient
import com.yandex.pay.core.data.Merchant
import app.di2.SessionProvider

internal class SessionHolder(
    sessionProvider: SessionProvider,
    merchant: Merchant
) {
    val sessionProvider: () -> PaymentClient = sessionProvider
}
