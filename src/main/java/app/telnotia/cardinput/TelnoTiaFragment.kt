/*
 * Displays a payment screen with a header and avatar, the selected card or an add-card item, a
 * checkout button, and a license text with a tappable link. onViewCreated looks up the four views,
 * stores them in binding, attaches observers and the avatar click listener, and binds the header
 * and license text. The update methods then redraw single views from PaymentViewModel state, and
 * they work only while binding is set. PaymentViewModel is built lazily from the activity, the
 * shared parent view model, and services taken from SdkHolder and the scoped service locator.
 * onStart dispatches a payment start or a busy change to the parent store while cards are
 * unloaded, and requests a profile load until a user is known.
 */
package app.telnotia.cardinput

import android.app.Application
import android.os.Bundle
import android.os.Vibrator
import android.text.Annotation
import android.text.SpannableString
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.l_2
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.datastore.preferences.protobuf.a1_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.e1_2
import app.di2.CoreComponentFactory
import app.payment.ui.AddCardAction
import app.payment.ui.LoadProfileAction
import app.payment.ui.OpenCardListAction
import app.payment.ui.OpenLicenseAction
import app.payment.ui.PaymentViewModel
import app.payment.ui.StartCheckoutAction
import com.google.android.gms.internal.ads.z_2
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.ui.getpremium.AvatarStateObserver
import com.obroto.bestvpn.bestvpn.ui.getpremium.UiStateObserver
import com.yandex.pay.core.ui.views.CardItemView
import com.yandex.pay.core.ui.views.CheckoutButton
import com.yandex.pay.core.ui.views.HeaderView
import pay.callbacks.ErrorCallback
import pay.model.PayError
import pay.ui.cards.AvatarBinder
import pay.ui.cards.ButtonCheckedOut
import pay.ui.cards.ButtonCheckingOut
import pay.ui.cards.ButtonError
import pay.ui.cards.ButtonLoading
import pay.ui.cards.ButtonNormal
import pay.ui.cards.CardItemBinder
import pay.ui.cards.ClickableLinkSpan
import pay.ui.cards.HeaderBinder
import pay.ui.cards.LicenseTextBinder
import pay.views.CheckoutButtonContract
import payment.SetBusy
import payment.StartPayment
import pay.checkout.SdkHolder
import payment.wiring.ScopedLazy
import payment.wiring.ServiceLocator
import payment.wiring.scopeOf
import java.text.NumberFormat

/**
 * Passing the layout id lets Fragment inflate it; onViewCreated expects its root to be a
 * ConstraintLayout holding the four views looked up there.
 */
class TelnoTiaFragment : BaseViewModelFragment<PaymentViewModel>(R.layout.telnotia_payment_fragment) {

    /**
     * Set at the end of onViewCreated and cleared in onDestroyView; null means there is no view
     * hierarchy.
     */
    var binding: z_2? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from a single thread;
     * that first read happens inside the viewModel factory.
     */
    val coreComponent = (lazy(LazyThreadSafetyMode.NONE) { CoreComponentFactory.get() })

    /**
     * The factory runs only on the first access of viewModel, and requireActivity throws if the
     * fragment is not attached by then; paymentViewModelLazy, declared below, is initialized
     * before that access. An IllegalStateException is thrown while SdkHolder.instance is null.
     */
    val viewModel: PaymentViewModel by viewModels {
        val application = requireActivity().application
        val activity = requireActivity()
        val locale = a1_2.L(activity)
        val parentViewModel = sharedViewModel
        val sdkHolder = checkNotNull(SdkHolder.instance) { "Yandex Pay must be initialized before use." }
        val profileRepository = sdkHolder.components().profileRepository.value
        // The scoped value must implement ServiceLocator, or this cast throws ClassCastException.
        val router = (paymentViewModelLazy.value as ServiceLocator).router()
        val analytics = coreComponent.value.a()
        PaymentViewModel.PaymentViewModelFactory(
            application,
            locale,
            parentViewModel,
            profileRepository,
            router,
            analytics
        )
    }
    val paymentViewModelLazy = ScopedLazy(this) { scopeOf(this) }

    /**
     * Throws IllegalArgumentException outside the window from onViewCreated to onDestroyView;
     * every update method reads its views through it.
     */
    val requireBinding: z_2
        get() = requireNotNull(binding)

    /**
     * Does nothing while avatarState is null. Empty shows a blank, disabled avatar with no image.
     * User shows the name and image, and is disabled exactly when the recomputed isAvatarEnabled
     * is false.
     */
    fun updateAvatar() {
        val model = viewModel
        val avatar = (requireBinding.e as HeaderView).avatar
        var state = model.avatarState.value
        if (state != null) {
            // Refresh the enabled flag of a signed-in user before drawing
            state = when (state) {
                AvatarBinder.State.Empty -> state
                is AvatarBinder.State.User -> AvatarBinder.State.User(state.user, model.isAvatarEnabled())
            }
            when (state) {
                is AvatarBinder.State.Empty -> {
                    avatar.setName("")
                    avatar.setDisabled(true)
                    avatar.setImage(null)
                    avatar.refresh()
                }
                is AvatarBinder.State.User -> {
                    val user = state.user
                    avatar.setName(user.name)
                    avatar.setDisabled(!state.isEnabled)
                    avatar.setImage(user.image)
                    avatar.refresh()
                }
            }
        }
    }

    /**
     * Runs on every start, so the dispatch repeats on each return until cardsState.cards becomes
     * non-null.
     */
    override fun onStart() {
        super.onStart()
        val model = viewModel
        if (!model.parentViewModel.isLoading()) {
            // The !! requires cardsState to hold a value. A null cards list, as opposed to an
            // empty one, is what triggers a dispatch.
            val cardsState = model.getCheckoutData().cardsState.value!!
            if (cardsState.cards == null) {
                val newCardState = model.getCheckoutData().newCardState.value!!
                val hasNewCard = !newCardState.isProcessing && newCardState.newCard != null
                val parent = model.parentViewModel
                val store = parent.store
                // A finished new card (present and not processing) leads to SetBusy, built from a
                // second read of newCardState. Otherwise StartPayment is sent, and requireNotNull
                // throws if the parent has no order details.
                val action = if (hasNewCard) {
                    val currentNewCardState = model.getCheckoutData().newCardState.value!!
                    val stillHasNewCard = !currentNewCardState.isProcessing && currentNewCardState.newCard != null
                    SetBusy(!stillHasNewCard)
                } else {
                    val orderDetails = requireNotNull(parent.orderDetails)
                    StartPayment(orderDetails)
                }
                store.dispatch(action)
            }
        }
        // Independent of the branch above: a profile load starts whenever avatarState is not a
        // User, including when it is null.
        val currentModel = viewModel
        if (currentModel.avatarState.value !is AvatarBinder.State.User) {
            currentModel.profileLoader.load(LoadProfileAction(currentModel))
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // missingId always holds the id being looked up, so the exception names the first view not
        // found. For example, if the card item and button exist but the header does not, the
        // exception reports telnotia_header_view.
        var missingId = R.id.telnotia_card_item
        val cardItem = e0_2.E(view, R.id.telnotia_card_item) as CardItemView?
        if (cardItem != null) {
            missingId = R.id.telnotia_checkout_button
            val checkoutButton = e0_2.E(view, R.id.telnotia_checkout_button) as CheckoutButton?
            if (checkoutButton != null) {
                missingId = R.id.telnotia_header_view
                val headerView = e0_2.E(view, R.id.telnotia_header_view) as HeaderView?
                if (headerView != null) {
                    missingId = R.id.telnotia_license_agreement_text
                    val licenseTextView = e0_2.E(view, R.id.telnotia_license_agreement_text) as TextView?
                    if (licenseTextView != null) {
                        val layout = view as ConstraintLayout
                        binding = z_2(layout, cardItem, checkoutButton, headerView, licenseTextView)

                        // Bound to viewLifecycleOwner, so both observers are removed together with
                        // the view.
                        e1_2.i(viewModel.avatarState).observe(viewLifecycleOwner, AvatarStateObserver(this, 5))
                        e1_2.i(viewModel.uiState).observe(viewLifecycleOwner, UiStateObserver(this, 2))

                        (requireBinding.e as HeaderView).setOnAvatarClickListener(AvatarClickListener(this))

                        val headerModel = viewModel
                        val boundHeaderView = requireBinding.e as HeaderView
                        headerModel.headerBinder.bind(HeaderBinder.ProfileScreen.RootHeader, boundHeaderView)

                        val licenseModel = viewModel
                        // getText keeps the resource's markup. The SpannedString cast below needs
                        // the string to carry annotations, because a plain resource comes back as
                        // a String and the cast fails.
                        val message = getText(R.string.license_agreement_text)
                        val licenseText = requireBinding.f as TextView
                        val activity = requireActivity()
                        val openLicense = OpenLicenseAction(licenseModel, activity)
                        val licenseData = LicenseTextBinder.LicenseText(message, openLicense)
                        val licenseBinder = licenseModel.licenseTextBinder
                        val spanned = message as SpannedString
                        val spannable = SpannableString(spanned)
                        // The annotation's value decides which range becomes the link.
                        val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
                        val linkSpan = ClickableLinkSpan(licenseData)
                        if (annotations != null) {
                            // Only the first annotation marked as the link gets styled
                            val annotation = annotations.firstOrNull { it.value == licenseBinder.linkAnnotation }
                            // If no annotation matches linkAnnotation, the text is shown with
                            // neither a link nor the link colour.
                            if (annotation != null) {
                                // The click span and the colour span cover the same range. Offsets
                                // are read from the original text, and the copy shares them.
                                spannable.setSpan(
                                    linkSpan,
                                    spanned.getSpanStart(annotation),
                                    spanned.getSpanEnd(annotation),
                                    33
                                )
                                val linkColor = ResourcesCompat.getColor(
                                    licenseBinder.resources,
                                    R.color.telnotia_license_agreement_link,
                                    licenseBinder.theme
                                )
                                spannable.setSpan(
                                    ForegroundColorSpan(linkColor),
                                    spanned.getSpanStart(annotation),
                                    spanned.getSpanEnd(annotation),
                                    0
                                )
                            }
                        }
                        licenseText.text = spannable
                        // LinkMovementMethod forwards taps to clickable spans in a TextView;
                        // without it the link would not react.
                        licenseText.movementMethod = LinkMovementMethod.getInstance()
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Chooses the button state by priority: error, then a payment result, then parent loading,
     * then checking out, otherwise normal. An error therefore hides a finished payment.
     */
    fun updateCheckoutButton() {
        val model = viewModel
        val checkoutButton = requireBinding.d as CheckoutButton
        val error = model.errorState.value
        val application = model.getApplication<Application>()
        val parent = model.parentViewModel
        val data: Any
        if (error != null) {
            data = ButtonError
            // The hide callback depends on the error kind and is passed to parent.postDelayed with
            // the timeout resource each time this branch runs.
            val hideError = when (error) {
                is PayError.Simple -> l_2(model, 3)
                is PayError.WithDetails -> ErrorCallback(11, model, error)
            }
            val resources = application.resources
            val timeout = resources.getInteger(R.integer.telnotia_short_error_hide_timeout).toLong()
            parent.postDelayed(timeout, hideError)
        } else if (model.paymentResult() != null) {
            data = ButtonCheckedOut
            val applicationContext = application.applicationContext
            // getSystemService may return null, and the ?. then skips vibration.
            val vibrator = ContextCompat.getSystemService(applicationContext, Vibrator::class.java)
            vibrator?.vibrate(
                applicationContext.resources.getInteger(R.integer.telnotia_vibro_duration).toLong()
            )
        } else if (parent.isLoading()) {
            data = ButtonLoading
        } else if (model.isCheckingOut()) {
            data = ButtonCheckingOut
        } else {
            val orderDetails = requireNotNull(parent.orderDetails)
            val amount = orderDetails.b.c
            val cards = model.getCheckoutData().cardsState.value!!.cards
            // The button is disabled when the card list is null or empty.
            val noCards = !(cards != null && cards.isNotEmpty())
            data = ButtonNormal(amount, noCards, StartCheckoutAction(model))
        }

        when (data) {
            is ButtonNormal -> {
                checkoutButton.setState(CheckoutButtonContract.State.NORMAL)
                checkoutButton.setDisabled(data.isDisabled)
                val formatter = model.checkoutButtonBuilder.formatter
                val amount = data.amount
                var formatted: String? = null
                // An amount that parses as BigDecimal is formatted as currency in the formatter's
                // locale and currency. For example, 1234.5 with a US locale and US dollars becomes
                // $1,234.50. An unparsable amount, such as abc, is shown as given.
                val decimal = amount.toBigDecimalOrNull()
                if (decimal != null) {
                    val currencyInstance = NumberFormat.getCurrencyInstance(formatter.locale)
                    currencyInstance.currency = formatter.currency
                    formatted = currencyInstance.format(decimal)
                }
                checkoutButton.setValue(formatted ?: amount)
                checkoutButton.setOnClick(data.onClick)
                checkoutButton.b()
            }
            is ButtonCheckingOut -> {
                // Every non-normal state disables the button, clears its value and installs an
                // empty click handler, which replaces the one set in the normal state.
                checkoutButton.setState(CheckoutButtonContract.State.CHECKING_OUT)
                checkoutButton.setDisabled(true)
                checkoutButton.setValue("")
                checkoutButton.setOnClick {}
                checkoutButton.b()
            }
            is ButtonLoading -> {
                checkoutButton.setState(CheckoutButtonContract.State.LOADING)
                checkoutButton.setDisabled(true)
                checkoutButton.setValue("")
                checkoutButton.setOnClick {}
                checkoutButton.b()
            }
            is ButtonCheckedOut -> {
                checkoutButton.setState(CheckoutButtonContract.State.CHECKED_OUT)
                checkoutButton.setDisabled(true)
                checkoutButton.setValue("")
                checkoutButton.setOnClick {}
                checkoutButton.b()
            }
            is ButtonError -> {
                checkoutButton.setState(CheckoutButtonContract.State.ERROR)
                checkoutButton.setDisabled(true)
                checkoutButton.setValue("")
                checkoutButton.setOnClick {}
                checkoutButton.b()
            }
        }
    }

    /**
     * Shows the selected card if any cards exist. Otherwise it shows a loading item while the
     * parent loads, and an add-card item after that.
     */
    fun updateCardItem() {
        val addCardItemText = getString(R.string.payment_card_list_new_card_action)
        val model = viewModel
        val cardItemView = requireBinding.c as CardItemView
        val cards = model.getCheckoutData().cardsState.value!!.cards
        val item: CardItemBinder.Item
        if (cards != null && cards.isNotEmpty()) {
            val cardsState = model.getCheckoutData().cardsState.value!!
            val currentCards = cardsState.cards
            val card = if (currentCards != null) {
                // An out-of-range selectedIndex gives null, and the method returns without
                // binding, which leaves the view as it was. For example, two cards with
                // selectedIndex 2.
                currentCards.getOrNull(cardsState.selectedIndex)
            } else {
                null
            }
            if (card == null) {
                return
            }
            item = CardItemBinder.Item.Card(card, true, OpenCardListAction(model))
        } else {
            item = if (model.parentViewModel.isLoading()) {
                CardItemBinder.Item.Loading
            } else {
                CardItemBinder.Item.AddCard(addCardItemText, AddCardAction(model))
            }
        }
        model.cardListBuilder.bind(item, cardItemView)
    }

    /**
     * Toggles only the license text, header and card item. updateAvatar then reapplies the
     * avatar's disabled flag from isAvatarEnabled, whatever value was passed here.
     */
    fun setControlsEnabled(enabled: Boolean) {
        val currentBinding = requireBinding
        (currentBinding.f as TextView).run {
            isEnabled = enabled
        }
        (currentBinding.e as HeaderView).apply {
            isEnabled = enabled
        }
        (currentBinding.c as CardItemView).apply {
            isEnabled = enabled
        }
        // Redraw the avatar after toggling the controls
        updateAvatar()
    }

    /**
     * From here until the next onViewCreated, requireBinding throws.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object
}
