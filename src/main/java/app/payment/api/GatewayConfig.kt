/*
 * Describes a payment gateway: its name, merchant id, accepted token types and card networks; type
 * is fixed at 1.
 */
package app.payment.api

class GatewayConfig(cardTypes: ArrayList<TokenType>,
                    val gateway: String,
                    allowedNetworks: ArrayList<CardBrand>,
                    val gatewayMerchantId: String) {
    val cardTypes: List<TokenType> = cardTypes
    val type: Int = 1
    val allowedNetworks: List<CardBrand> = allowedNetworks

}
