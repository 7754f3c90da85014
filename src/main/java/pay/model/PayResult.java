/*
 * Payment outcome in two variants: Success carries nothing, and Failure carries the error object
 * passed to its constructor.
 */
package pay.model;

public interface PayResult {

    final class Failure implements pay.model.PayResult {
        public Failure(com.yandex.pay.core.data.Error error) {
            this.error = error;
        }

        public final com.yandex.pay.core.data.Error error;
    }

    final class Success implements pay.model.PayResult {}
}
