/*
 * Configures a HeaderView from a header state. The root header clears the back handler, while a
 * back header installs the state's callback. Both then call b() to apply the change.
 */
package pay.ui.cards

import com.yandex.pay.core.ui.views.HeaderView

object HeaderBinding {
   @JvmStatic
   fun bind(data: HeaderState, view: HeaderView) {
      if (data is HeaderState.RootHeader) {
         view.root = true
         view.onBackButtonClick = null
         view.b()
      } else if (data is HeaderState.BackHeader) {
         view.root = false
         view.onBackButtonClick = data.onBackClick
         view.b()
      }
   }

   sealed interface HeaderState {
      class BackHeader(val onBackClick: () -> Unit) : HeaderState
      object RootHeader : HeaderState
   }
}
