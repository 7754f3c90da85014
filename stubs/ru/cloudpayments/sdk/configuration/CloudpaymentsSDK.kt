// Stand-in for the CloudPayments SDK (ru.cloudpayments.android:sdk, not served), as BillingServiceRussia and
// MainActivity call it. No payment can be made here: starting a payment opens a form that closes at once and
// reports a transaction that did not succeed.
package ru.cloudpayments.sdk.configuration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.cloudpayments.sdk.api.models.PaymentDataPayer

class PaymentData(
    val amount: String,
    val currency: String,
    val invoiceId: String,
    val description: String,
    val accountId: String,
    val email: String?,
    val payer: PaymentDataPayer,
    val jsonData: String
)

class PaymentConfiguration(
    val publicId: String,
    val paymentData: PaymentData,
    val scanner: Any?,
    val requireEmail: Boolean,
    val useDualMessagePayment: Boolean,
    val disableGPay: Boolean,
    val disableYandexPay: Boolean,
    val language: String = ""
)

class CloudpaymentsSDK private constructor() {
    enum class IntentKeys { TransactionId, TransactionStatus, TransactionReasonCode }

    enum class TransactionStatus { Succeeded, Failed }

    /** Opens the payment form for [configuration]; its result comes back to [activity] under [requestCode]. */
    fun start(configuration: PaymentConfiguration, activity: AppCompatActivity, requestCode: Int) {
        val intent = Intent(activity, PaymentActivity::class.java)
            .putExtra("invoiceId", configuration.paymentData.invoiceId)
        activity.startActivityForResult(intent, requestCode)
    }

    /** The payment form. No card can be charged here, so it closes with a transaction that failed. */
    class PaymentActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setResult(RESULT_CANCELED, Intent().putExtra(IntentKeys.TransactionStatus.name, TransactionStatus.Failed))
            finish()
        }
    }

    companion object {
        private val instance = CloudpaymentsSDK()

        fun getInstance() = instance
    }
}
