/*
 * Reacts to LiveData changes for one of two targets, chosen by type. Type 0 pushes the new card
 * into a button, and any other type refreshes a card-binding fragment's error text and bind
 * button.
 */
package payment.ui

import androidx.lifecycle.Observer
import app.telnotia.cardinput.BindCardButtonTappedRef
import app.telnotia.cardinput.CardBindingFragment
import com.google.android.play.core.assetpacks.y0_2
import com.yandex.pay.core.ui.TelnoTiaButton
import pay.checkout.SdkHolder
import pay.model.Card

class ObserverAdapter(private val target: Any, private val type: Int) : Observer<Any?> {

  override fun onChanged(p0: Any?) {
    when (type) {
      0 -> {
        val content1 = target as TelnoTiaButton
        val content2 = p0 as Card?
        content1.z = content2
        val instance = SdkHolder.instance
        // Throws IllegalStateException when the holder has no instance; the drawable value read
        // next may still be null.
        checkNotNull(instance) { "Yandex Pay must be initialized before use." }
        val value = instance.drawableLiveData.value
        content1.w(content2, value)
      }
      else -> {
        (target as CardBindingFragment).apply {
          // The emitted value is ignored here, and the error resource id is read from the view
          // model instead; requireContext throws when the fragment is not attached.
          val model = viewModel
          val context = requireContext()
          val content4 = requireBinding.telnotiaErrorText
          val resId = model.errorTextResId.value
          val string = if (resId != null) context.getString(resId) else null
          // Hide the error text when there is none, else show it
          if (string == null) {
            y0_2.Q(content4)
          } else {
            content4.text = string
            y0_2.e0(content4)
          }
          // The bind button is rebound on every change, each time with a new tap reference to this
          // fragment.
          viewModel.bindCardButton(requireContext(), requireBinding.telnotiaBindCardButton, BindCardButtonTappedRef(this))
        }
      }
    }
  }
}
