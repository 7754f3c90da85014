/*
 * Builds a CurrencyLocale from the currency code's string form and a locale; Currency.getInstance
 * throws for codes it does not recognise.
 */
package pay.ui.cards

import app.locale.CurrencyLocale
import pay.model.CurrencyCode
import java.util.Currency
import java.util.Locale

class MoneyFormatHolder(currencyCode: CurrencyCode, locale: Locale) {
   val formatter: CurrencyLocale

   init {
      val currency: Currency = Currency.getInstance(currencyCode.toString())
      this.formatter = CurrencyLocale(currency, locale)
   }
}
