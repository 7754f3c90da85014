/*
 * Carries the merchant and environment chosen by the caller, while locale is always 1 and testMode
 * is always false because the only constructor sets them directly.
 */
package pay.checkout;

import androidx.datastore.preferences.protobuf.i_2;

import com.yandex.pay.core.data.Merchant;

public final class PayConfig {

    public final Merchant merchant;

    public final int environment;

    public final int locale;

    public final boolean testMode;

    public PayConfig(Merchant merchant, int environment) {
        i_2.p(environment, "environment");
        i_2.p(1, "locale");
        this.merchant = merchant;
        this.environment = environment;
        this.locale = 1;
        this.testMode = false;
    }
}
