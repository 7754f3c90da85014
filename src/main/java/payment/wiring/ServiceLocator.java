/*
 * Gives access to the payment provider, the router and the store.
 */
package payment.wiring;

import billing.PaymentProvider;
import pay.navigation.Router;
import storage.Store;

public interface ServiceLocator {

    PaymentProvider payments();
    Router router();
    Store store();

}
