// Stand-in for the CloudPayments SDK (not served): the payer details of a payment; the app passes an empty one.
package ru.cloudpayments.sdk.api.models

class PaymentDataPayer
