/*
 * Holds one labelled amount with an integer kind and an optional icon.
 */
package app.payment.api

class LineItem constructor(
    val label: String,
    val amount: String,
    val kind: Int,
    val icon: androidx.appcompat.widget.l_2?
)
