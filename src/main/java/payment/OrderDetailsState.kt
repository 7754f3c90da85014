/*
 * Action2 that carries one set of order details.
 */
package payment

import com.yandex.pay.core.data.OrderDetails

internal class OrderDetailsState(val details: OrderDetails) : Action2
