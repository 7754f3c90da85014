/*
 * Runs a two-step card entry screen: the card number comes first, then the expiration date and
 * CVN, and then a bind request. onViewCreated builds the view binding and observes the view
 * model's step, errors, bind result and events. It then restores the step and attaches the view
 * model's three input controllers to the inputs, and onDestroyView detaches them again. The step,
 * card details and controllers live in the view model, so they outlive any one view, and each
 * controller accepts only one view at a time. The button moves CARD_NUMBER to CARD_DETAILS, or
 * starts bindNewCard once both detail fields validate.
 */
package app.telnotia.cardinput

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Transformations
import api.BindCardResponseDispatcher
import api.ResponseDecoder
import api.ResponseValidator
import com.google.android.play.core.assetpacks.y0_2
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.ui.connectinfo.FragmentDataObserver
import com.obroto.bestvpn.bestvpn.ui.connectinfo.FragmentEventObserver
import com.obroto.bestvpn.bestvpn.ui.getpremium.SwitchObserver
import com.yandex.pay.core.data.CardDetails
import com.yandex.pay.core.ui.views.BindCardButton
import com.yandex.pay.core.ui.views.CardNumberInput
import com.yandex.pay.core.ui.views.CvnInput
import com.yandex.pay.core.ui.views.ExpirationDateInput
import com.yandex.pay.core.ui.views.HeaderView
import common.CardNetwork
import common.SdkError
import common.Tracing
import controllers.CardNumberContentFormatter
import controllers.CardNumberController
import controllers.CardNumberFinishEditingListener
import controllers.CvnFinishEditingListener
import controllers.ExpirationDateContentFormatter
import controllers.ExpirationDateFinishEditingListener
import controllers.HeaderBinder
import app.di2.CoreComponentFactory
import databinding.CardBindingBinding
import flows.BindCardErrorHandler
import flows.BindCardStartedAction
import flows.BindCardStatusHandler
import flows.BindCardSuccessHandler
import kotlin.jvm.internal.Ref
import model.NewCardData
import observers.FragmentResultObserver
import promises.JsonBuilder
import promises.Promise
import promises.PromiseExecutors
import promises.Promises
import service.BindCardErrorConsumer
import service.BindCardErrorMapper
import service.BindCardResponseHandler
import session.RequestSession
import viewmodels.BindCardCompletion
import viewmodels.BindCardProgressReporter
import viewmodels.CardNumberErrorListener
import viewmodels.CardNumberListener
import viewmodels.CvnErrorListener
import viewmodels.CvnListener
import viewmodels.ExpirationDateErrorListener
import viewmodels.ExpirationDateListener
import viewmodels.HeaderBackAction
import viewmodels.PrefilledCardNumberListener
import viewmodels.SdkComponentHolder
import app.payment.ui.TelnoTiaViewModel

/**
 * Inflates R.layout.telnotia_bind_card_fragment; the binding exists only between onViewCreated and
 * onDestroyView, so requireBinding throws outside that window.
 */
class CardBindingFragment :
    BaseViewModelFragment<TelnoTiaViewModel>(R.layout.telnotia_bind_card_fragment),
    SharedElementFragment {

    /**
     * Set at the end of view lookup in onViewCreated and cleared in onDestroyView; read it only
     * through requireBinding.
     */
    private var binding: CardBindingBinding? = null

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads;
     * in practice it is first read when the view model factory runs.
     */
    private val coreComponent = lazy(LazyThreadSafetyMode.NONE, CoreComponentFactory::get)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * The factory runs on first access and calls requireActivity(), so the view model must not be
     * touched before the fragment is attached.
     */
    private val viewModel: TelnoTiaViewModel by viewModels {
        TelnoTiaViewModel.Factory(
            application = requireActivity().application,
            sharedViewModel = sharedViewModel,
            eventSender = coreComponent.value.eventSender
        )
    }

    /**
     * Stores the step name and the card details under the keys that onViewCreated reads back; the
     * !! throws if the step LiveData has no value yet.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val state = viewModel.state.value!!
        outState.putString("com.yandex.pay.CardBindingState", state.name)
        outState.putParcelable("com.yandex.pay.CardDetails", viewModel.cardDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup sets missingId to its own id first, so the exception below names the first
        // id that came back null. For example, if telnotia_cvn_input is absent, missingId was set
        // just before that lookup and the message names telnotia_cvn_input.
        var missingId = R.id.telnotia_bind_card_button
        // The labelled run returns null from the first null lookup, and the elvis operator after
        // it turns that null into the exception.
        binding = run findViews@{
            val bindCardButton = e0_2.E(view, R.id.telnotia_bind_card_button) as BindCardButton?
                ?: return@findViews null
            missingId = R.id.telnotia_card_binding_layout
            // Only checked for presence; this view and the prompt below are not passed to
            // CardBindingBinding.
            e0_2.E(view, R.id.telnotia_card_binding_layout) as LinearLayout? ?: return@findViews null
            missingId = R.id.telnotia_card_details_prompt
            e0_2.E(view, R.id.telnotia_card_details_prompt) as TextView? ?: return@findViews null
            missingId = R.id.telnotia_card_number_input
            val cardNumberInput = e0_2.E(view, R.id.telnotia_card_number_input) as CardNumberInput?
                ?: return@findViews null
            missingId = R.id.telnotia_card_number_to_expiration_date_space
            val cardNumberToExpirationDateSpace =
                e0_2.E(view, R.id.telnotia_card_number_to_expiration_date_space) as Space?
                    ?: return@findViews null
            missingId = R.id.telnotia_cvn_input
            val cvnInput = e0_2.E(view, R.id.telnotia_cvn_input) as CvnInput?
                ?: return@findViews null
            missingId = R.id.telnotia_error_text
            val errorText = e0_2.E(view, R.id.telnotia_error_text) as TextView?
                ?: return@findViews null
            missingId = R.id.telnotia_expiration_date_input
            val expirationDateInput = e0_2.E(view, R.id.telnotia_expiration_date_input) as ExpirationDateInput?
                ?: return@findViews null
            missingId = R.id.telnotia_expiration_date_to_cvn_space
            val expirationDateToCvnSpace = e0_2.E(view, R.id.telnotia_expiration_date_to_cvn_space) as Space?
                ?: return@findViews null
            missingId = R.id.telnotia_header_view
            val headerView = e0_2.E(view, R.id.telnotia_header_view) as HeaderView?
                ?: return@findViews null
            // Casting the root to ConstraintLayout throws ClassCastException if the layout's root
            // is any other type.
            CardBindingBinding(
                view as ConstraintLayout,
                bindCardButton,
                cardNumberInput,
                cardNumberToExpirationDateSpace,
                cvnInput,
                errorText,
                expirationDateInput,
                expirationDateToCvnSpace,
                headerView
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // distinctUntilChanged lets the step and error observers fire only when the value differs
        // from the last one, so posting the same step twice runs them once. bindResult and events
        // are observed without that filter. All four observers stop with viewLifecycleOwner.
        Transformations.distinctUntilChanged(viewModel.state)
            .observe(viewLifecycleOwner, FragmentEventObserver(this, 5))
        Transformations.distinctUntilChanged(viewModel.errors)
            .observe(viewLifecycleOwner, FragmentDataObserver(this, 2))
        viewModel.bindResult.observe(viewLifecycleOwner, FragmentResultObserver(this, 1))
        viewModel.events.observe(viewLifecycleOwner, SwitchObserver(this, 4))

        val errorViewModel = viewModel
        val resources = errorViewModel.getApplication<Application>().resources
        // The timeout comes from the integer resource telnotia_long_error_hide_timeout; the
        // delayed work is scheduled on the shared view model and built from this view model.
        val errorHideTimeout = resources.getInteger(R.integer.telnotia_long_error_hide_timeout).toLong()
        errorViewModel.sharedViewModel.postDelayed(errorHideTimeout, androidx.room.n_2(errorViewModel, 3))

        val restoringViewModel = viewModel
        // With a saved bundle, the saved step wins, with CARD_NUMBER when none was saved. A saved
        // BINDING step with nothing to resume falls back to CARD_DETAILS. Without a bundle,
        // CARD_DETAILS is chosen when the view model's card details differ from CardDetails.f, and
        // CARD_NUMBER otherwise.
        var initialState = TelnoTiaViewModel.CardBindingState.CARD_NUMBER
        val detailsState = TelnoTiaViewModel.CardBindingState.CARD_DETAILS
        val state = restoringViewModel.state
        if (savedInstanceState != null) {
            val savedState = savedInstanceState.getString("com.yandex.pay.CardBindingState", null)?.let {
                // valueOf throws IllegalArgumentException if the saved name matches no
                // CardBindingState constant.
                TelnoTiaViewModel.CardBindingState.valueOf(it)
            }
            if (savedState != null) {
                initialState = savedState
            }

            // A binding that left neither a result nor an error behind can't be resumed
            val bindingLost = if (initialState == TelnoTiaViewModel.CardBindingState.BINDING) {
                // If bindingData itself is null, both safe calls yield null, so a saved BINDING
                // counts as lost and the step becomes CARD_DETAILS.
                val bindingData = restoringViewModel.sharedViewModel.cardBindingRepository.store.bindingData.value
                bindingData?.result == null && bindingData?.error == null
            } else {
                false
            }

            state.value = if (bindingLost) detailsState else initialState

            // The step is set before the card details are restored; with no saved parcel the
            // details become CardDetails.f.
            restoringViewModel.cardDetails =
                savedInstanceState.getParcelable("com.yandex.pay.CardDetails") ?: CardDetails.f

        } else {
            state.value = if (restoringViewModel.cardDetails != CardDetails.f) detailsState else initialState
        }

        val headerViewModel = viewModel
        val headerView = requireBinding().telnotiaHeaderView
        // The header is put in its back state, whose action goes to the view model through
        // HeaderBackAction.
        val backState = HeaderBinder.State.Back(HeaderBackAction(headerViewModel))
        headerViewModel.headerBinder.bind(backState, headerView)

        val cardNumberViewModel = viewModel
        val cardNumberInput = requireBinding().telnotiaCardNumberInput
        // A non-blank cardDetails.b selects the Prefilled config carrying that text; an empty or
        // whitespace-only value selects Empty.
        val cardNumberConfig = if (!cardNumberViewModel.cardDetails.b.isBlank()) {
            CardNumberController.Config.Prefilled(
                cardNumberViewModel.cardDetails.b,
                PrefilledCardNumberListener(cardNumberViewModel)
            )
        } else {
            CardNumberController.Config.Empty(CardNumberListener(cardNumberViewModel))
        }
        val cardNumberController = cardNumberViewModel.cardNumberController
        val boundCardNumberInput = cardNumberController.view
        // The controllers live in the view model, so rebinding to the same input is allowed but a
        // different input throws. onDestroyView must null the view for a recreated input to bind.
        if (boundCardNumberInput != null && boundCardNumberInput != cardNumberInput) {
            throw IllegalStateException("Controller is already bound to another view. Unbind first.")
        }
        // Clears the stored formatted and raw text before attaching, so text from an earlier view
        // does not carry over; the Prefilled branch then fills them again.
        cardNumberController.formattedNumber = ""
        cardNumberController.rawNumber = ""
        cardNumberController.view = cardNumberInput
        cardNumberController.listener = cardNumberConfig.listener
        cardNumberController.requireView().setContentFormatter(CardNumberContentFormatter(cardNumberController))
        cardNumberController.requireView().setOnFinishEditing(CardNumberFinishEditingListener(cardNumberController))
        // The network is cleared and then derived from digits only. For example, "4111 1111" gives
        // "41111111" for CardNetwork.fromNumber and the formatter, a null format result becomes
        // "", and update still receives the unfiltered text.
        if (cardNumberConfig is CardNumberController.Config.Prefilled) {
            cardNumberController.setCardNetwork(null)
            val number = cardNumberConfig.number
            val digits = number.filter { it.isDigit() }
            cardNumberController.setCardNetwork(CardNetwork.fromNumber(digits))
            cardNumberController.formattedNumber = cardNumberController.formatter.format(digits) ?: ""
            cardNumberController.update(cardNumberController.inputState, number)
        }
        // Focus-gained goes to the view model, while keyboard actions and value changes go back to
        // this fragment.
        cardNumberInput.setOnError(CardNumberErrorListener(cardNumberViewModel))
        cardNumberInput.setOnFocusGained(CardNumberFocusGainedListener(viewModel))
        cardNumberInput.setOnKeyboardAction(CardNumberKeyboardActionListener(this))
        cardNumberInput.setOnValueChanged(CardNumberValueChangedListener(this))

        val expirationViewModel = viewModel
        val expirationDateInput = requireBinding().telnotiaExpirationDateInput
        val savedDetails = expirationViewModel.cardDetails
        // Unboxes the saved expiration date; the values themselves are not used
        val month = savedDetails.c
        if (month != null) {
            val year = savedDetails.d
            if (year != null) {
                month.toInt()
                year.toInt()
            }
        }
        val expirationDateListener = ExpirationDateListener(expirationViewModel)
        // Follows the same one-view rule as the card number, but without resetting stored text and
        // without a prefill.
        val expirationDateController = expirationViewModel.expirationDateController
        val boundExpirationDateInput = expirationDateController.view
        if (boundExpirationDateInput != null && boundExpirationDateInput != expirationDateInput) {
            throw IllegalStateException("Controller is already bound to another view. Unbind first.")
        }
        expirationDateController.view = expirationDateInput
        expirationDateController.listener = expirationDateListener
        expirationDateController.requireView().setContentFormatter(ExpirationDateContentFormatter(expirationDateController))
        expirationDateController.requireView().setOnFinishEditing(ExpirationDateFinishEditingListener(expirationDateController))
        expirationDateController.requireView().c()
        expirationDateInput.setOnError(ExpirationDateErrorListener(expirationViewModel))
        expirationDateInput.setOnKeyboardAction(ExpirationDateKeyboardActionListener(this))
        expirationDateInput.setOnValueChanged(ExpirationDateValueChangedListener(this))

        val cvnViewModel = viewModel
        val cvnInput = requireBinding().telnotiaCvnInput
        val cvnListener = CvnListener(cvnViewModel)
        val cvnController = cvnViewModel.cvnController
        val boundCvnInput = cvnController.view
        if (boundCvnInput != null && boundCvnInput != cvnInput) {
            throw IllegalStateException("Controller is already bound to another view. Unbind first.")
        }
        cvnController.view = cvnInput
        cvnController.listener = cvnListener
        cvnController.requireView().setOnFinishEditing(CvnFinishEditingListener(cvnController))
        // Passes the CVN length from the controller's current card-network state.
        cvnController.requireView().c(cvnController.cardNetworkState.cvnLength)
        cvnInput.setOnError(CvnErrorListener(cvnViewModel))
        cvnInput.setOnKeyboardAction(CvnKeyboardActionListener(this))
        cvnInput.setOnValueChanged(CvnValueChangedListener(this))
        // Called last, so the button is wired only after all three inputs are attached.
        setupBindCardButton()
    }

    /**
     * Detaches the card number, CVN and expiration controllers in that order. A controller whose
     * view is already null passes the check, while one bound to some other input throws.
     */
    override fun onDestroyView() {
        val cardNumberViewModel = viewModel
        val cardNumberInput = requireBinding().telnotiaCardNumberInput
        cardNumberInput.setOnError(null)
        val cardNumberController = cardNumberViewModel.cardNumberController
        val boundCardNumberInput = cardNumberController.view
        if (boundCardNumberInput != null && boundCardNumberInput != cardNumberInput) {
            throw IllegalStateException("Controller is actually bound to another view.")
        }
        cardNumberController.formattedNumber = ""
        cardNumberController.rawNumber = ""
        cardNumberController.listener = null
        cardNumberController.view?.let {
            it.setContentFormatter(null)
            it.setOnFinishEditing(null)
        }
        cardNumberController.view = null

        val cvnViewModel = viewModel
        val cvnInput = requireBinding().telnotiaCvnInput
        cvnInput.setOnError(null)
        val cvnController = cvnViewModel.cvnController
        val boundCvnInput = cvnController.view
        if (boundCvnInput != null && boundCvnInput != cvnInput) {
            throw IllegalStateException("Controller is actually bound to another view.")
        }
        cvnController.listener = null
        cvnController.view?.setOnFinishEditing(null)
        cvnController.view = null

        val expirationViewModel = viewModel
        val expirationDateInput = requireBinding().telnotiaExpirationDateInput
        expirationDateInput.setOnError(null)
        val expirationDateController = expirationViewModel.expirationDateController
        val boundExpirationDateInput = expirationDateController.view
        if (boundExpirationDateInput != null && boundExpirationDateInput != expirationDateInput) {
            throw IllegalStateException("Controller is actually bound to another view.")
        }
        expirationDateController.listener = null
        expirationDateController.view?.let {
            it.setContentFormatter(null)
            it.setOnFinishEditing(null)
            // On the expiration input this also drops the value-changed listener that
            // onViewCreated set on the same view.
            it.setOnValueChanged(null)
        }
        expirationDateController.view = null

        // Cleared before super, so any requireBinding call after this point throws.
        binding = null
        super.onDestroyView()
    }

    /**
     * Always returns true; focus and the keyboard are cleared before the view model handles the
     * back action.
     */
    override fun allowsBackNavigation(): Boolean {
        clearInputFocus()
        viewModel.onBackPressed()
        return true
    }

    override fun prepareSharedElements() {
        // Runs after 250 ms unless onStop removes it first.
        handler.postDelayed(androidx.emoji2.text.m_2(this, 7), 250L)
    }

    override fun onStop() {
        super.onStop()
        // A null token removes every pending callback and message on this handler, including the
        // shared-element callback.
        handler.removeCallbacksAndMessages(null)
    }

    fun setupBindCardButton() {
        // refresh runs before the button is bound, and taps are routed to bindCardButtonTapped.
        viewModel.refresh()
        viewModel.bindButton(requireContext(), requireBinding().telnotiaBindCardButton, ::bindCardButtonTapped)
    }

    /**
     * Acts on the current step; the !! throws if the step has no value, and BINDING or any other
     * step ignores the tap.
     */
    fun bindCardButtonTapped() {
        val state = viewModel.state.value!!

        when (state) {
            TelnoTiaViewModel.CardBindingState.CARD_NUMBER -> {
                val cardNumberError = viewModel.cardNumberController.validate()

                if (cardNumberError == null) {
                    // postValue delivers later on the main thread, so state.value still reads
                    // CARD_NUMBER right after this call.
                    viewModel.state.postValue(TelnoTiaViewModel.CardBindingState.CARD_DETAILS)
                } else {
                    // The validation error is passed to the card number input and the step stays
                    // CARD_NUMBER.
                    requireBinding().telnotiaCardNumberInput.b(cardNumberError)
                }

            }
            TelnoTiaViewModel.CardBindingState.CARD_DETAILS -> {
                val isValidExpirationForm = viewModel.run {
                    // && skips the CVN check when the expiration date already fails; the else
                    // branch validates again as needed.
                    expirationDateController.validate() == null && cvnController.validate() == null
                }

                if (isValidExpirationForm) {
                    clearInputFocus()
                    bindNewCard()
                } else {
                    // Shows the error of the focused field, if it has one
                    val errorShown = when {
                        // Only the first focused field in this order is checked. For example, a
                        // focused, valid expiration date gives false, and focusNextEmptyField then
                        // moves focus to the CVN.
                        requireBinding().telnotiaExpirationDateInput.hasFocus ->
                            viewModel.expirationDateController.validate()
                                ?.also { requireBinding().telnotiaExpirationDateInput.b(it) } != null
                        requireBinding().telnotiaCvnInput.hasFocus ->
                            viewModel.cvnController.validate()
                                ?.also { requireBinding().telnotiaCvnInput.b(it) } != null
                        requireBinding().telnotiaCardNumberInput.hasFocus ->
                            viewModel.cardNumberController.validate()
                                ?.also { requireBinding().telnotiaCardNumberInput.b(it) } != null
                        else -> false
                    }

                    if (!errorShown) {
                        focusNextEmptyField()
                    }
                }
            }
            else -> {
            }
        }
    }

    // Sends the entered card details to the binding endpoint and tracks the outcome
    private fun bindNewCard() {
        val bindingViewModel = viewModel
        // BINDING is set synchronously before the request is built, so the step observer sees it
        // first.
        bindingViewModel.state.value = TelnoTiaViewModel.CardBindingState.BINDING
        val bindingSharedViewModel = bindingViewModel.sharedViewModel
        val repository = bindingSharedViewModel.cardBindingRepository
        val cardDetails = bindingViewModel.cardDetails
        val newCardData = NewCardData(
            cardDetails.b,
            cardDetails.c.toString(),
            cardDetails.d.toString(),
            cardDetails.e
        )
        val eventBus = SdkComponentHolder.get().eventBus
        val service = SdkComponentHolder.get().cardBindingService
        val progressReporter = BindCardProgressReporter(bindingSharedViewModel.cardBindingRepository)
        val runnerComponent = SdkComponentHolder.get()
        val completion = BindCardCompletion(bindingViewModel)
        val runner = runnerComponent.runner
        val finished = kotlin.jvm.internal.w_2()
        // The status handler refers to itself through this holder
        val statusHandler = Ref.ObjectRef<Any?>()
        // The handler receives the holder before the holder's element is assigned, so it must not
        // read it during construction; the success and error handlers share the same holder.
        statusHandler.element = BindCardStatusHandler(statusHandler, progressReporter, finished, completion)
        val successHandler = BindCardSuccessHandler(runner, finished, progressReporter, null, statusHandler)
        val errorHandler = BindCardErrorHandler(runner, progressReporter, eventBus, statusHandler)
        val responseHandler = BindCardResponseHandler(service, successHandler)
        val api = service.api
        // Each bind attempt gets a new RequestSession on the service's API.
        api.session = RequestSession()
        val trace = Tracing.start("bind_new_card")
        // A missing OAuth token yields an already rejected promise, so nothing is sent and the
        // failure reaches the same error handling below.
        val request = if (api.credentials.oauthToken == null) {
            Promises.rejected(SdkError("Unable to bind a new card: OAuth token is empty.", 1))
        } else {
            // The body carries the CVN, card number, expiration year and month; a failed
            // serialization becomes a rejected promise holding its error.
            val body = JsonBuilder(null)
            body.put("cvn", newCardData.cvn)
            body.put("card_number", newCardData.cardNumber)
            body.put("expiration_year", newCardData.expirationYear)
            body.put("expiration_month", newCardData.expirationMonth)
            val serialized = api.serializer.serialize(body)
            if (!serialized.isFailure()) {
                val response = api.transport.send(serialized.value() as String)
                // The send result passes through the validator, then the decoder, then the
                // dispatcher, which hands the response to responseHandler and from there to
                // successHandler.
                val validated = Promise.chain(response, ResponseValidator(api), null, 5)
                val decoded = Promise.chain(validated, ResponseDecoder(api), null, 5)
                Promise.chain(decoded, BindCardResponseDispatcher(api, responseHandler), null, 5)
            } else {
                Promises.rejected(serialized.error!!)
            }
        }
        // Tracing covers the whole chain, including the rejected cases.
        trace.track(request)
        // Failures are mapped through errorHandler, and the result is consumed on the direct
        // executor by a consumer that also uses errorHandler.
        val handled = request.then(BindCardErrorMapper(errorHandler))
        Promise.subscribe(handled, PromiseExecutors.direct, BindCardErrorConsumer(errorHandler), 1)
        // The started action is dispatched only after the request chain is built and subscribed.
        repository.dispatch(BindCardStartedAction(newCardData))
    }

    /**
     * All three inputs and the button are switched together; setDisabled takes the negated flag.
     */
    fun setInputsEnabled(enabled: Boolean) {
        requireBinding().run {
            telnotiaBindCardButton.setDisabled(!enabled)
            telnotiaCardNumberInput.setDisabled(!enabled)
            telnotiaExpirationDateInput.setDisabled(!enabled)
            telnotiaCvnInput.setDisabled(!enabled)
        }
    }

    /**
     * Covers the two detail inputs and both spacers only; the card number input and the button are
     * left as they are.
     */
    fun setFieldsVisible(visible: Boolean) {
        requireBinding().run {
            y0_2.d0(telnotiaExpirationDateInput, visible)
            y0_2.d0(telnotiaCardNumberToExpirationDateSpace, visible)
            y0_2.d0(telnotiaCvnInput, visible)
            y0_2.d0(telnotiaExpirationDateToCvnSpace, visible)
        }
    }

    /**
     * When both detail fields are valid nothing changes. For example, with neither field focused
     * and both invalid, focus goes to the expiration date; with only the CVN valid and focused, it
     * moves to the expiration date.
     */
    fun focusNextEmptyField() {
        val expirationDateInput = requireBinding().telnotiaExpirationDateInput
        val isValidExpirationDate = viewModel.expirationDateController.isValid()
        val cvnInput = requireBinding().telnotiaCvnInput
        val isValidCvn = viewModel.cvnController.isValid()

        if (isValidExpirationDate && isValidCvn) {
            return
        }

        // Focus moves away from a valid field that is currently focused, to the other field. When
        // neither field is focused, focus goes to the first one that is not valid.
        // In every other case focus is left alone.
        if (isValidExpirationDate && expirationDateInput.hasFocus) {
            val textField = cvnInput.b.c
            // Each branch requests focus on the target field's text view and then posts follow-up
            // work on that same view.
            textField.requestFocus()
            textField.post(androidx.activity.h_2(textField, 8))
        } else if (isValidCvn && cvnInput.hasFocus) {
            val textField = expirationDateInput.b.c
            textField.requestFocus()
            textField.post(androidx.activity.h_2(textField, 8))
        } else if (!expirationDateInput.hasFocus && !cvnInput.hasFocus) {
            if (!isValidExpirationDate) {
                val textField = expirationDateInput.b.c
                textField.requestFocus()
                textField.post(androidx.activity.h_2(textField, 8))
            } else {
                val textField = cvnInput.b.c
                textField.requestFocus()
                textField.post(androidx.activity.h_2(textField, 8))
            }
        }
    }

    /**
     * Clears focus from the inner text views of all three inputs and hides the soft keyboard using
     * the root view's window token.
     */
    fun clearInputFocus() {
        requireBinding().run {
            (telnotiaCardNumberInput.b.d as EditText).clearFocus()
            telnotiaExpirationDateInput.b.c.clearFocus()
            telnotiaCvnInput.b.c.clearFocus()
            (root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(root.windowToken, 0)
        }
    }

    fun requireBinding(): CardBindingBinding {
        // Throws IllegalArgumentException when called before onViewCreated finishes lookup or
        // after onDestroyView, for example from a late callback.
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }

    companion object
}
