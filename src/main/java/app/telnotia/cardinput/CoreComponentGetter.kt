/*
 * Function object that supplies the core component from its factory; CardsListFragment uses it as
 * the initializer of a lazy value.
 */
package app.telnotia.cardinput

import app.di2.CoreComponentFactory
import com.yandex.pay.core.di.CoreComponent

class CoreComponentGetter(
    @JvmField val receiver: CoreComponentFactory,
) : () -> CoreComponent {

    override fun invoke(): CoreComponent = receiver.get()
}
