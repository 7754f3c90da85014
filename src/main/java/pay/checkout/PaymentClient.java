/*
 * Builds one payment API client per instance. An HTTP chain aimed at a URL derived from the
 * environment is wrapped by an AuthorizationInterceptor built from authToken and a
 * DefaultUidInterceptor, in that array order. Responses go to a ResponseHandler that shares the
 * same NetworkFactory instance, and the merchant and listener are only stored.
 */
package pay.checkout;

import androidx.datastore.preferences.protobuf.t0_2;

import com.yandex.pay.core.data.Merchant;

import app.async.HttpChain;
import app.async.Interceptor2;
import app.async.InterceptorChain;
import app.async.NetworkConfig;
import app.async.NetworkFactory;
import app.locale.Dispatcher;
import app.payment.api.AuthorizationInterceptor;
import app.payment.api.DefaultUidInterceptor;
import app.payment.api.PaymentApi;
import app.payment.api.ResponseHandler;

import java.net.URL;

public final class PaymentClient {

    public final Merchant merchant;

    public final Dispatcher listener;

    public final PaymentApi api;

    public PaymentClient(String authToken, NetworkConfig networkConfig, int environment, Merchant merchant, Dispatcher listener) {
        try {
            this.merchant = merchant;
            this.listener = listener;
            NetworkFactory networkFactory = new NetworkFactory();
            this.api = new PaymentApi(new InterceptorChain(new HttpChain(new URL(t0_2.a(environment)), networkConfig, networkFactory), com.google.android.play.core.appupdate.d_2.d0(new Interceptor2[]{new AuthorizationInterceptor(authToken), new DefaultUidInterceptor()})), new ResponseHandler(networkFactory));
        } catch (Throwable thrown) {
            // Any failure, including the checked exception that new URL throws for a malformed
            // string, leaves the constructor as the original throwable, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (e.g. a malformed URL) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
