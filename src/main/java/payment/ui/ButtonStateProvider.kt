/*
 * Supplies, on each call, the current buttonState read from TelnoTiaButton.r(button).
 */
package payment.ui

import com.yandex.pay.core.ui.TelnoTiaButton

internal class ButtonStateProvider(private val button: TelnoTiaButton) : () -> Any? {
  override fun invoke(): Any? {
    return TelnoTiaButton.r(button).buttonState
  }
}
