/*
 * Draws a pay button as a ConstraintLayout whose look depends on three things: a color scheme and
 * a corner radius read from XML attributes, and a size range taken from its width. PayButtonBinder
 * renders the inflated child views. Each change of scheme or size, and each call to
 * setPaymentMethod, rebinds it with the size range, scheme, language and user state. On attach the
 * button registers three observers on SdkHolder's data holders and subscribes the facade's event
 * streams; on detach it removes the observers. Attaching and the language lookup throw while
 * SdkHolder.instance is null.
 */
package com.yandex.pay.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.h_2
import androidx.appcompat.app.e0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.a1_2
import androidx.room.x_2
import com.obroto.bestvpn.bestvpn.R
import com.obroto.bestvpn.bestvpn.ui.getpremium.PaymentStateObserver
import com.obroto.bestvpn.bestvpn.ui.getpremium.SwitchObserver
import com.yandex.pay.core.ui.views.YandexPlusPointsView
import app.analytics.AnalyticsEvent
import app.di2.AppComponent2
import app.locale.Language
import binding.PayButtonBinding
import enums.EnumOrdinals
import payment.ui.ButtonStateProvider
import payment.ui.ClickForwarder
import payment.ui.NoOpClickListener
import payment.ui.ObserverAdapter
import pay.checkout.SdkHolder
import pay.checkout.ThemeAttrs
import pay.model.Card
import pay.model.PaymentState
import payfacade.PayFacade
import payfacade.SdkEventListener
import payfacade.SdkUpdateListener
import predraw.PreDrawActions
import ui.paybutton.ButtonSize
import ui.paybutton.PayButtonBinder
import ui.paybutton.UserState
import ru.cloudpayments.sdk.ui.dialogs.PaymentOptionsFragment
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Yandex Pay button. Its look follows [colorScheme], [cornerRadiusAttr] and the measured width,
 * and it shows the user's card and avatar once they are known.
 */
public class TelnoTiaButton constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Ordinals match the integer read from attribute index 0, so 0 is BY_THEME, 1 is LIGHT and 2
     * is DARK.
     */
    public enum class ColorScheme {
        BY_THEME,

        LIGHT,

        DARK
    }

    public interface OnPayClickListener

    // Inflates the layout and fails with the missing view's resource name if a child is absent.
    private val binding: PayButtonBinding = run {
        LayoutInflater.from(context).inflate(R.layout.telnotia_pay_button, this)
        // missingId is updated before each lookup, so the exception at the end names the first
        // child that came back null.
        var missingId = R.id.telnotia_avatar
        val avatar = e0_2.E(this, missingId) as ImageView?
        if (avatar != null) {
            missingId = R.id.telnotia_card_number
            val cardNumber = e0_2.E(this, missingId) as TextView?
            if (cardNumber != null) {
                missingId = R.id.telnotia_logo
                val logo = e0_2.E(this, missingId) as ImageView?
                if (logo != null) {
                    missingId = R.id.telnotia_pay_none_personalized_text
                    val payNoneText = e0_2.E(this, missingId) as TextView?
                    if (payNoneText != null) {
                        missingId = R.id.ypay_plus_text
                        val plusPoints = e0_2.E(this, missingId) as YandexPlusPointsView?
                        if (plusPoints != null) {
                            return@run PayButtonBinding(this, avatar, cardNumber, logo, payNoneText, plusPoints)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
    /**
     * Holds the last bound user state, which scheme and size changes reuse through renderer.state.
     */
    private val renderer = PayButtonBinder(binding)

    /**
     * Reads attribute index 0 with a default of 0 (BY_THEME), and recycles the typed array even if
     * reading fails. A value of 3 or more, or a negative one, has no enum entry, so construction
     * fails.
     */
    public var colorScheme: ColorScheme = run {
        val styledAttributes = context.obtainStyledAttributes(attrs, ThemeAttrs.attrs, 0, 0)
        val schemeIndex = try {
            styledAttributes.getInt(0, 0)
        } finally {
            styledAttributes.recycle()
        }
        ColorScheme.values().getOrNull(schemeIndex) ?: error("Unsupported color scheme: $schemeIndex")
    }
        set(value) {
            // Setting the same scheme again skips the rebind and both restyles.
            if (field == value) return
            field = value
            renderer.bind(sizeRange, value, languageCode, renderer.state)
            applyTextStyles()
            applyBackground()
        }
    /**
     * Stays LARGE until the first onSizeChanged, so code that runs before layout sees LARGE.
     */
    private var sizeRange = ButtonSize.LARGE

    private val minWidthPx = resources.getDimension(R.dimen.telnotia_button_min_width).roundToInt()

    /**
     * Created on first access of facade, using ButtonStateProvider as the initializer.
     */
    private val facadeLazy: Lazy<PayFacade> = lazy(ButtonStateProvider(this@TelnoTiaButton))

    private val componentsHolder: AppComponent2
        get() = (SdkHolder.instance ?: error("Yandex Pay must be initialized before use.")).components

    private val langIndex get() = componentsHolder.apiSettings.languageIndex

    /**
     * Ordinal 0 follows the device locale: "en" gives EN and any other language gives RU, for
     * example "de" gives RU.
     */
    private val languageCode: Language
        get() = when (EnumOrdinals.ordinal(langIndex)) {
            0 -> if (Locale.getDefault().language == "en") Language.EN else Language.RU
            1 -> Language.RU
            2 -> Language.EN
            else -> throw NoWhenBranchMatchedException()
        }

    private val facade: PayFacade get() = facadeLazy.value

    private var componentsObserver: ObserverAdapter? = null
    private var facadeObserver: SwitchObserver? = null
    private var stateObserver: PaymentStateObserver? = null

    private var paymentMethod: Card? = null
    /**
     * Never reset, so the facade event subscriptions below are made on the first attach only.
     */
    private var observersAttached = false
    /**
     * Reads attribute index 1 from a second typed array, and falls back to the
     * telnotia_pay_button_corner_radius dimension when the attribute is absent.
     */
    public var cornerRadiusAttr: Float = context.obtainStyledAttributes(attrs, ThemeAttrs.attrs, 0, 0).run {
        val radius = this@TelnoTiaButton.resources.getDimension(R.dimen.telnotia_pay_button_corner_radius)
        try {
            getDimension(1, radius)
        } finally {
            recycle()
        }
    }
        set(value) {
            if (field != value) {
                field = value
                applyBackground()
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Drops observers left from an earlier attach, so that repeated attaches never register an
        // observer twice.
        unsubscribeObservers()

        componentsObserver = ObserverAdapter(this, 0).also {
            (SdkHolder.instance?.resultFlow ?: error("Yandex Pay must be initialized before use.")).observeForever(it)
        }
        facadeObserver = SwitchObserver(this, 3).also {
            (SdkHolder.instance?.drawableLiveData ?: error("Yandex Pay must be initialized before use."))
                .observeForever(it)
        }
        stateObserver = PaymentStateObserver(this, 1).also {
            (SdkHolder.instance?.intLiveData ?: error("Yandex Pay must be initialized before use."))
                .observeForever(it)
        }
        // Seeds drawableLiveData from the current payment state: the avatar, or null when
        // hideAvatar is set.
        val current = facade.paymentStates.current
        if (current is PaymentState.WithAvatar) {
            (SdkHolder.instance?.drawableLiveData ?: error("Yandex Pay must be initialized before use."))
                .setValue(if (!current.hideAvatar) current.avatar else null)
        }
        if (observersAttached.not()) {
            facade.sdkEvents.subscribe(SdkEventListener(facade))
            facade.sdkUpdates.subscribe(SdkUpdateListener(facade))
        }
        observersAttached = true

        applyBackground()
        applyTextStyles()

        // Analytics theme code: 1 is light and 2 is dark; BY_THEME resolves by the facade's
        // current night mode.
        val themeCode = when (colorScheme) {
            ColorScheme.BY_THEME -> if (facade.uiMode.currentUiMode == Configuration.UI_MODE_NIGHT_YES) 2 else 1
            ColorScheme.LIGHT -> 1
            ColorScheme.DARK -> 2
        }
        // Size code 1 to 3 from sizeRange, which may still be the LARGE default if no size change
        // has happened yet.
        val sizeCode = when (sizeRange) {
            ButtonSize.SMALL -> 1
            ButtonSize.MEDIUM -> 2
            ButtonSize.LARGE -> 3
        }
        facade.analytics.track(
            AnalyticsEvent.PayButtonShownEvent(
                themeCode,
                sizeCode
            )
        )
    }

    /**
     * Even a null listener gets a ClickForwarder, so handleClick still tracks the click event.
     */
    public fun setOnClickListener(listener: OnPayClickListener?) {
        super.setOnClickListener(ClickForwarder(this, listener))
    }

    /**
     * Hidden from Kotlin callers; a Java call to this overload throws.
     */
    @Deprecated("Use setOnClickListener(TelnoTiaButton.OnClickListener) override for setting the listener",
        level = DeprecationLevel.HIDDEN)
    public override fun setOnClickListener(listener: View.OnClickListener?) {
        error("Use setOnClickListener(TelnoTiaButton.OnClickListener) override for setting the listener")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Converts pixels to dp. For example, 720 px at density 3 is 240 dp, which gives MEDIUM.
        // 450 px at density 2 is 225 dp, which gives SMALL. 660 px at density 2 is 330 dp, which
        // gives LARGE. Both 240 and 300 fall in MEDIUM.
        val widthDips = w.toFloat() / Resources.getSystem().displayMetrics.density
        sizeRange = when {
            widthDips < 240f -> ButtonSize.SMALL
            widthDips in 240f..300f -> ButtonSize.MEDIUM
            else -> ButtonSize.LARGE
        }
        // Defers the rebind to ThemeRefreshTask so that the renderer picks up the new size range.
        PreDrawActions.add(this, ThemeRefreshTask(this, this))
    }

    /**
     * Maps the four null/non-null combinations of card and avatar to a UserState; with both null,
     * the button shows the empty state.
     */
    fun setPaymentMethod(card: Card?, drawable: Drawable?) {
        when {
            (card != null && drawable == null) ->
                renderer.bind(sizeRange, colorScheme, languageCode, UserState.OnlyCard(card))
            (card == null && drawable != null) ->
                renderer.bind(sizeRange, colorScheme, languageCode, UserState.OnlyAvatar(drawable))
            (card != null && drawable != null) ->
                renderer.bind(sizeRange, colorScheme, languageCode, UserState.Personalized(card, drawable))
            else -> renderer.bind(sizeRange, colorScheme, languageCode, UserState.Empty.EMPTY)
        }
    }

    /**
     * Removes the observers of the SDK's live data from this button.
     */
    override fun onDetachedFromWindow() {
        unsubscribeObservers()
        super.onDetachedFromWindow()
    }

    init {
        // Clips the avatar to its outline.
        binding.avatar.also { it.clipToOutline = true }
        // Installed through super because the View.OnClickListener overload of this class throws.
        super.setOnClickListener(NoOpClickListener())
    }

    /**
     * Measures the button with [minWidthPx] when the offered width is smaller than it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Compares only the size and ignores the mode. An UNSPECIFIED spec carrying size 0 is
        // therefore also forced to an exact minWidthPx.
        if (View.MeasureSpec.getSize(widthMeasureSpec) < minWidthPx) {
            post(h_2(this, 9))
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(minWidthPx, View.MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Background shape for each scheme; applyBackground requires each to be a <shape> drawable.
     */
    private val backgroundRes: Int
        get() = when (colorScheme) {
            ColorScheme.BY_THEME -> R.drawable.telnotia_pay_button_by_theme
            ColorScheme.LIGHT -> R.drawable.telnotia_pay_button_light
            ColorScheme.DARK -> R.drawable.telnotia_pay_button_dark
        }

    /**
     * Background behind the card number text for each scheme.
     */
    private val subTitleBackgroundRes: Int
        get() = when (colorScheme) {
            ColorScheme.BY_THEME -> R.drawable.telnotia_pay_button_card_number_background_by_theme
            ColorScheme.LIGHT -> R.drawable.telnotia_pay_button_card_number_background_light
            ColorScheme.DARK -> R.drawable.telnotia_pay_button_card_number_background_dark
        }

    /**
     * Text color for the card number and the non-personalized label for each scheme.
     */
    private val textColorRes: Int
        get() = when (colorScheme) {
            ColorScheme.BY_THEME -> R.color.telnotia_primary_text
            ColorScheme.LIGHT -> R.color.telnotia_black
            ColorScheme.DARK -> R.color.telnotia_white
        }

    private fun applyBackground() {
        val drawable = a1_2.K(context, backgroundRes)
        // An XML <shape> inflates to a GradientDrawable; any other drawable type is rejected,
        // because only GradientDrawable exposes cornerRadius.
        if (drawable !is GradientDrawable) {
            throw IllegalStateException(
                "Wrong drawable res for TelnoTiaButton. " +
                        "You should define in an XML file with the <shape> element "
            )
        }

        // Mutating first keeps the radius change from reaching other drawables that share the same
        // loaded state.
        drawable.mutate()
        drawable.cornerRadius = cornerRadiusAttr
        val colorStateList = ColorStateList.valueOf(
            resources.getColor(R.color.telnotia_edge_effect, context.theme)
        )

        // Wraps the shape in a ripple tinted with telnotia_edge_effect, with no mask layer.
        background = RippleDrawable(colorStateList, drawable, null)
    }

    private fun applyTextStyles() {
        // The text appearance is applied before setTextColor, so that the scheme color overrides
        // any color the style sets.
        binding.cardNumber.setTextAppearance(R.style.TelnoTiaTextAppearance_PayButtonCardNumber)
        val color = resources.getColor(textColorRes, context.theme)
        binding.cardNumber.also {
            it.setTextColor(color)
            it.background = a1_2.K(context, subTitleBackgroundRes)
        }
        binding.payNoneText.also {
            it.setTextAppearance(R.style.TelnoTiaTextAppearance_Pay)
            it.setTextColor(resources.getColor(textColorRes, context.theme))
        }
    }

    /**
     * Each observer is removed and nulled only if it is held, so a second call does nothing; with
     * an observer held, the call throws if SdkHolder.instance is null.
     */
    private fun unsubscribeObservers() {
        componentsObserver?.let {
            (SdkHolder.instance?.resultFlow ?: error("Yandex Pay must be initialized before use.")).removeObserver(it)
            componentsObserver = null
        }

        facadeObserver?.let {
            (SdkHolder.instance?.drawableLiveData ?: error("Yandex Pay must be initialized before use."))
                .removeObserver(it)
            facadeObserver = null
        }

        stateObserver?.let {
            (SdkHolder.instance?.intLiveData ?: error("Yandex Pay must be initialized before use.")).removeObserver(it)
            stateObserver = null
        }
    }

    /**
     * Rebinds with the button's current size range, scheme, language and existing user state.
     */
    private class ThemeRefreshTask(private val view: View, private val button: TelnoTiaButton) : Runnable {
        override fun run() {
            button.renderer.bind(
                button.sizeRange,
                button.colorScheme,
                language(button),
                button.renderer.state
            )
        }
    }

    public companion object {
        const val DEFAULT_FLAG = 0

        /** Reports the click, then hands it on to the listener. */
        @JvmStatic
        fun handleClick(button: TelnoTiaButton, listener: OnPayClickListener?) {
            // The click is tracked even when no listener was given.
            button.facade.analytics.track(AnalyticsEvent.PayClassicButtonClickEvent.instance)
            if (listener != null) {
                PaymentOptionsFragment.i((listener as x_2).c as PaymentOptionsFragment)
            }
        }

        /**
         * Static accessors give Java code and the nested task access to the private component
         * holder and language.
         */
        @JvmStatic
        fun componentsHolder(button: TelnoTiaButton): AppComponent2 = button.componentsHolder

        @JvmStatic
        fun language(button: TelnoTiaButton): Language = button.languageCode
    }
}
