/*
 * Turns an order, its payment methods and a country and currency into a JSON request for Google
 * Pay. Builder.buildRequest converts the payment-package types into the Google Pay model enums and
 * wraps them in a GooglePayRequest. toJson then writes that request, together with a Merchant
 * supplied at call time, as a tree of JsonObjectNode and JsonArrayNode values. The request must be
 * built before toJson is called, and toJson reads the stored values without changing them.
 */
package pay.googlepay

import androidx.appcompat.widget.l_2
import com.android.billingclient.api.r_2
import com.google.android.gms.internal.ads.e90
import com.yandex.pay.core.data.Merchant
import com.yandex.pay.core.data.Order
import com.yandex.pay.core.data.PaymentMethod
import json.JsonArrayNode
import json.JsonObjectNode
import json.JsonString
import model.GooglePayAuthMethod
import model.GooglePayCardNetwork
import model.GooglePayCountryCode
import model.GooglePayCurrencyCode
import model.GooglePayItem
import model.GooglePayItemType
import model.GooglePayPaymentMethod
import model.GooglePayPaymentMethodType
import payment.AuthMethod
import payment.CardNetwork
import payment.CountryCode
import payment.CurrencyCode
import payment.OrderItemType
import payment.PaymentMethodType
import pricing.TotalPrice
import util.MapExtensions

/**
 * Holds the converted order, currency, country and payment-method list that toJson serializes. The
 * order is typed as e90 and its parts are reached through casts inside toJson.
 */
internal class GooglePayRequest(
    val order: e90,
    val currencyCode: GooglePayCurrencyCode,
    val countryCode: GooglePayCountryCode,
    val paymentMethods: ArrayList<GooglePayPaymentMethod>
) {

    /**
     * Builds the whole tree inside one apply block. putString takes the key first, while
     * putElement and putInt take the value first and the key second, so new fields must follow the
     * matching order.
     */
    fun toJson(merchantDetails: Merchant): JsonObjectNode = JsonObjectNode(null).apply {
        putString(
            "country_code",
            when (countryCode) {
                // Each country constant is written as its own name. Because this when is an
                // expression over an enum, adding a constant without a branch here fails to
                // compile.
                GooglePayCountryCode.US -> "US"
                GooglePayCountryCode.RU -> "RU"
            }
        )
        putString(
            "currency_code",
            when (currencyCode) {
                // The currency string always equals the enum constant's name, for example RUB
                // gives "RUB".
                GooglePayCurrencyCode.AMD -> "AMD"
                GooglePayCurrencyCode.AUD -> "AUD"
                GooglePayCurrencyCode.AZN -> "AZN"
                GooglePayCurrencyCode.BRL -> "BRL"
                GooglePayCurrencyCode.BYN -> "BYN"
                GooglePayCurrencyCode.CAD -> "CAD"
                GooglePayCurrencyCode.EUR -> "EUR"
                GooglePayCurrencyCode.ZAR -> "ZAR"
                GooglePayCurrencyCode.AED -> "AED"
                GooglePayCurrencyCode.BGN -> "BGN"
                GooglePayCurrencyCode.CHF -> "CHF"
                GooglePayCurrencyCode.CNY -> "CNY"
                GooglePayCurrencyCode.CZK -> "CZK"
                GooglePayCurrencyCode.GBP -> "GBP"
                GooglePayCurrencyCode.GEL -> "GEL"
                GooglePayCurrencyCode.HKD -> "HKD"
                GooglePayCurrencyCode.INR -> "INR"
                GooglePayCurrencyCode.KGS -> "KGS"
                GooglePayCurrencyCode.KZT -> "KZT"
                GooglePayCurrencyCode.PLN -> "PLN"
                GooglePayCurrencyCode.RON -> "RON"
                GooglePayCurrencyCode.RUB -> "RUB"
                GooglePayCurrencyCode.SEK -> "SEK"
                GooglePayCurrencyCode.TRY -> "TRY"
                GooglePayCurrencyCode.USD -> "USD"
                GooglePayCurrencyCode.UAH -> "UAH"
                GooglePayCurrencyCode.UZS -> "UZS"
            }
        )

        // The merchant object's id and name come from the r_2 value built from two merchant
        // fields. Both casts need non-null String values.
        val gmm = r_2(merchantDetails.b, merchantDetails.c)
        putElement(JsonObjectNode(null).apply {
            putString("id", gmm.c as String)
            putString("name", gmm.d as String)
        }, "merchant")

        // The cast checks only that the value is a List. Element types are checked when each
        // item's label, amount, type and quantity are read in the map below.
        val items = order.d as List<GooglePayItem>
        // An empty item list gives null here, so the "items" key is left out of the order object
        // rather than written as an empty array.
        val orderItems: JsonArrayNode? = if (items.isNotEmpty()) {
            JsonArrayNode(
                items.map { item ->
                    JsonObjectNode(null).apply {
                        putString("label", item.label)
                        putString("amount", item.amount)
                        // A null item type gives a null string, and the "type" key is then skipped
                        // for that item.
                        val type = when (item.type) {
                            GooglePayItemType.DISCOUNT -> "DISCOUNT"
                            GooglePayItemType.SHIPPING -> "SHIPPING"
                            GooglePayItemType.PICKUP -> "PICKUP"
                            GooglePayItemType.PROMOCODE -> "PROMOCODE"
                            null -> null
                        }
                        if (type != null) {
                            putString("type", type)
                        }
                        // Quantity becomes a nested object with a required "count" string and an
                        // optional "label". For a count "3" with no label, the result is {"count":
                        // "3"}.
                        val quantity = item.quantity?.let {
                            JsonObjectNode(null).apply {
                                putString("count", it.c as String)
                                (it.d as String?)?.let { label ->
                                    putString("label", label)
                                }
                            }
                        }
                        if (quantity != null) {
                            // The quantity object is attached through MapExtensions.putEntry on
                            // this node's content, not through putElement.
                            MapExtensions.putEntry(content, "quantity", quantity)
                        }
                    }
                }
            )
        } else null
        // The order object always has "id" and "total". For example, it has the shape {"id": ...,
        // "total": {"amount": ..., "label": ...}, "items": [...]}, with "items" present only when
        // there are items.
        putElement(JsonObjectNode(null).apply {
            putString("id", order.b as String)
            val total = order.c as TotalPrice
            putElement(JsonObjectNode(null).apply {
                putString("amount", total.amount)
                // The total's label is optional, and no "label" key is written when it is null.
                total.label?.let {
                    putString("label", it)
                }
            }, "total")

            if (orderItems != null) {
                MapExtensions.putEntry(content, "items", orderItems)
            }
        }, "order")

        // One JSON object is written per payment method, in list order. An empty list still writes
        // "payment_methods" as an empty array.
        putElement(
            JsonArrayNode(
                paymentMethods.map { pm ->
                    JsonObjectNode(null).apply {
                        putElement(
                            JsonArrayNode(
                                pm.authMethods.map {
                                    JsonString(
                                        when (it) {
                                            GooglePayAuthMethod.PAN_ONLY -> "PAN_ONLY"
                                            GooglePayAuthMethod.CLOUD_TOKEN -> "CLOUD_TOKEN"
                                        }
                                    )
                                }
                            ),
                            "allowed_auth_methods"
                        )
                        // Only the CARD branch writes "type", "gateway", "allowed_card_networks"
                        // and "gateway_merchant_id". Any other branch added here must write its
                        // own keys.
                        when (pm.type) {
                            GooglePayPaymentMethodType.CARD -> {
                                putString("type", "CARD")
                                putString("gateway", pm.gateway)
                                putElement(
                                    JsonArrayNode(
                                        pm.cardNetworks.map {
                                            JsonString(
                                                when (it) {
                                                    // Network names are upper-cased with no separators,
                                                    // so unionPay gives "UNIONPAY" and visaElectron
                                                    // gives "VISAELECTRON".
                                                    GooglePayCardNetwork.jcb -> "JCB"
                                                    GooglePayCardNetwork.amex -> "AMEX"
                                                    GooglePayCardNetwork.maestro -> "MAESTRO"
                                                    GooglePayCardNetwork.discover -> "DISCOVER"
                                                    GooglePayCardNetwork.mir -> "MIR"
                                                    GooglePayCardNetwork.unionPay -> "UNIONPAY"
                                                    GooglePayCardNetwork.masterCard -> "MASTERCARD"
                                                    GooglePayCardNetwork.visa -> "VISA"
                                                    GooglePayCardNetwork.visaElectron -> "VISAELECTRON"
                                                    GooglePayCardNetwork.uzCard -> "UZCARD"
                                                }
                                            )
                                        }
                                    ),
                                    "allowed_card_networks"
                                )
                                putString("gateway_merchant_id", pm.gatewayMerchantId)
                            }
                        }
                    }
                }
            ),
            "payment_methods"
        )

        // Every request carries the integer 2 under "version".
        putInt(2, "version")
    }

    /**
     * Collects the payment-package inputs needed to create a GooglePayRequest. The conversion
     * happens only when buildRequest is called.
     */
    class Builder(
        val countryCode: CountryCode,
        val currencyCode: CurrencyCode,
        val order: Order,
        val paymentMethods: List<PaymentMethod>
    ) {

        /**
         * Maps each input enum to its Google Pay counterpart with exhaustive whens. Each list is
         * copied into a new ArrayList, so later changes to the caller's lists do not reach the
         * request.
         */
        fun buildRequest(): GooglePayRequest {
            val googleOrderItems =
                order.e?.map {
                    GooglePayItem(
                        label = it.b,
                        amount = it.c,
                        type = when (it.d) {
                            OrderItemType.PICKUP -> GooglePayItemType.PICKUP
                            OrderItemType.SHIPPING -> GooglePayItemType.SHIPPING
                            OrderItemType.DISCOUNT -> GooglePayItemType.DISCOUNT
                            OrderItemType.PROMOCODE -> GooglePayItemType.PROMOCODE
                            null -> null
                        },
                        quantity = it.e?.let { quantity ->
                            l_2(quantity.b.toString(), quantity.c)
                        }
                    )
                } ?: emptyList()
            // TotalPrice is built from two order fields and the constant 1.
            val o = TotalPrice(order.c, order.d, 1)
            val googleOrder =
                e90(order.b, o, ArrayList(googleOrderItems))
            // currencyCode.value and countryCode.value supply the Google Pay enum values that
            // toJson later turns into strings.
            return GooglePayRequest(
                googleOrder, currencyCode.value, countryCode.value,
                ArrayList(
                    paymentMethods.map { method ->
                        val authMethods = ArrayList(
                            method.b.map {
                                // Auth methods map by identical names, so the PAN_ONLY and
                                // CLOUD_TOKEN values keep their input order.
                                when (it) {
                                    AuthMethod.PAN_ONLY -> GooglePayAuthMethod.PAN_ONLY
                                    AuthMethod.CLOUD_TOKEN -> GooglePayAuthMethod.CLOUD_TOKEN
                                }
                            }
                        )
                        when (method.c) {
                            PaymentMethodType.CARD -> GooglePayPaymentMethod(
                                authMethods,
                                method.d,
                                ArrayList(
                                    method.e.map {
                                        // Card networks map one-to-one onto GooglePayCardNetwork
                                        // constants of the same name, and their order is
                                        // preserved.
                                        when (it) {
                                            CardNetwork.amex -> GooglePayCardNetwork.amex
                                            CardNetwork.discover -> GooglePayCardNetwork.discover
                                            CardNetwork.jcb -> GooglePayCardNetwork.jcb
                                            CardNetwork.masterCard -> GooglePayCardNetwork.masterCard
                                            CardNetwork.visa -> GooglePayCardNetwork.visa
                                            CardNetwork.mir -> GooglePayCardNetwork.mir
                                            CardNetwork.unionPay -> GooglePayCardNetwork.unionPay
                                            CardNetwork.uzCard -> GooglePayCardNetwork.uzCard
                                            CardNetwork.maestro -> GooglePayCardNetwork.maestro
                                            CardNetwork.visaElectron -> GooglePayCardNetwork.visaElectron
                                        }
                                    }
                                ),
                                method.f
                            )
                        }
                    }
                )
            )
        }
    }
}
