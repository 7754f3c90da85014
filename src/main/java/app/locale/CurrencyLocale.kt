/*
 * Pairs a nullable currency with a locale in one value.
 */
package app.locale

import java.util.Currency
import java.util.Locale

class CurrencyLocale(val currency: Currency?, val locale: Locale)
