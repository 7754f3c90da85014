/*
 * Renders a pay button into the views of one PayButtonBinding, choosing which of four views to
 * show from the button size, colour scheme, language and user state. bind is the entry point: it
 * syncs the plus-points view size, positions the logo, then dispatches on size and state to
 * showClassicButton, showCard, showAvatarButton or inline personalized code. Every path that shows
 * or hides views sets the visibility of all four views, so a reused button never keeps views from
 * an earlier state. Logo resources come from getLogoResId, which needs PaySdk to be initialized
 * first.
 */
package ui.paybutton

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.view.updateLayoutParams
import androidx.datastore.preferences.protobuf.getCurrentLocale
import androidx.datastore.preferences.protobuf.isDarkTheme
import androidx.datastore.preferences.protobuf.loadDisplayString
import androidx.datastore.preferences.protobuf.loadVectorDrawable

import app.locale.CardNumberFormatter
import app.locale.Language
import com.google.android.play.core.assetpacks.hide
import com.google.android.play.core.assetpacks.show
import com.obroto.bestvpn.bestvpn.R
import com.yandex.pay.core.ui.TelnoTiaButton.ColorScheme

import databinding.PayButtonBinding
import pay.model.Card
import sdk.PaySdk
import sdk.TextMode

/**
 * Отображает кнопку оплаты в зависимости от размера, цветовой схемы и состояния пользователя.
 */
public class PayButtonBinder(
    public val binding: PayButtonBinding,
) {
    /**
     * Masks card numbers for showCard and for the personalized branches of bind.
     */
    public val resourceHelper: CardNumberFormatter = CardNumberFormatter(1)

    /**
     * Holds the last state given to bind; it is overwritten on every call.
     */
    public var state: UserState = UserState.Empty

    /**
     * Taken from the root view on each access, so resource, theme and locale lookups follow that
     * view's current configuration.
     */
    public val context: Context
        get() = binding.root.context

    /**
     * SMALL ignores state and languageCode and shows only a centred logo. MEDIUM and LARGE render
     * by state and differ only in where the card number sits and whether the avatar is visible.
     */
    public fun bind(
        size: ButtonSize,
        colorScheme: ColorScheme,
        languageCode: Language,
        state: UserState,
    ) {
        this.state = state

        val plusPoints = binding.plusPoints
        val oldSize = plusPoints.size

        // When the size is unchanged, plusPoints is left untouched.
        if (oldSize != size) {
            // Между SMALL и MEDIUM размер меняется без отложенного обновления
            if (oldSize == ButtonSize.SMALL && size == ButtonSize.MEDIUM ||
                oldSize == ButtonSize.MEDIUM && size == ButtonSize.SMALL) {
                plusPoints.size = size
            } else {
                plusPoints.size = size
                // For any other change, for example LARGE to SMALL, the size is set now and set
                // again from the view's message queue, so it is reapplied after the layout pass
                // already pending.
                plusPoints.post { plusPoints.size = size }
            }
        }

        // Each branch assigns the modified params back to telnotiaLogo; that assignment is what
        // makes the view lay itself out again with the new constraints.
        when (size) {
            ButtonSize.SMALL -> with(binding) {
                val logoLayoutParams = telnotiaLogo.layoutParams as LayoutParams
                // Constraining the logo to both the start and end of root centres it horizontally.
                logoLayoutParams.startToStart = root.id
                logoLayoutParams.endToEnd = root.id
                telnotiaLogo.layoutParams = logoLayoutParams

                telnotiaLogo.setImageDrawable(context.loadVectorDrawable(getLogoResId(colorScheme)))
                telnotiaLogo.show()
                telnotiaPayNonePersonalizedText.hide()
                telnotiaCardNumber.hide()
                telnotiaAvatar.hide()
            }
            ButtonSize.MEDIUM -> with(binding) {
                val logoLayoutParams = telnotiaLogo.layoutParams as LayoutParams
                logoLayoutParams.startToStart = root.id
                // Clearing the end constraint set by a previous SMALL bind anchors the logo to the
                // start only.
                logoLayoutParams.endToEnd = LayoutParams.UNSET
                telnotiaLogo.layoutParams = logoLayoutParams

                when (state) {
                    is UserState.Empty -> showClassicButton(colorScheme, languageCode)

                    is UserState.OnlyCard -> showCard(card = state.card, colorScheme = colorScheme)

                    is UserState.OnlyAvatar -> showAvatarButton(state.avatar, colorScheme, languageCode)

                    is UserState.Personalized -> with(state) {
                        // Repeats showCard's card text and icon setup, but also loads the avatar
                        // image so the view already has it.
                        val cardNumber = resourceHelper
                            .getMaskedCardNumber(context.resources, state.card.number)
                        val icon = CardNumberFormatter.getCardIconRes(
                            state.card.tokenType,
                            isDarkTheme(colorScheme),
                        )

                        binding.telnotiaCardNumber.text = cardNumber
                        binding.telnotiaCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                        // A bias of 1 pushes the card number to the end edge of its constraints;
                        // LARGE uses 0.5 to centre it instead.
                        binding.telnotiaCardNumber.updateLayoutParams<LayoutParams> { horizontalBias = 1f }
                        binding.telnotiaLogo.setImageDrawable(context.loadVectorDrawable(getLogoResId(colorScheme)))
                        binding.telnotiaAvatar.setImageDrawable(this@with.avatar)

                        binding.telnotiaLogo.show()
                        binding.telnotiaPayNonePersonalizedText.hide()
                        binding.telnotiaCardNumber.show()
                        binding.telnotiaAvatar.hide()
                    }
                }
            }
            ButtonSize.LARGE -> with(binding) {
                val logoLayoutParams = telnotiaLogo.layoutParams as LayoutParams
                logoLayoutParams.startToStart = root.id
                logoLayoutParams.endToEnd = LayoutParams.UNSET
                telnotiaLogo.layoutParams = logoLayoutParams

                when (state) {
                    is UserState.Empty -> showClassicButton(colorScheme, languageCode)

                    is UserState.OnlyCard -> showCard(card = state.card, colorScheme = colorScheme)

                    is UserState.OnlyAvatar -> showAvatarButton(state.avatar, colorScheme, languageCode)

                    is UserState.Personalized -> with(state) {
                        val cardNumber = resourceHelper
                            .getMaskedCardNumber(context.resources, state.card.number)
                        val icon = CardNumberFormatter.getCardIconRes(
                            state.card.tokenType,
                            isDarkTheme(colorScheme),
                        )

                        binding.telnotiaCardNumber.text = cardNumber
                        binding.telnotiaCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                        binding.telnotiaCardNumber.updateLayoutParams<LayoutParams> { horizontalBias = 0.5f }
                        binding.telnotiaAvatar.setImageDrawable(this@with.avatar)
                        binding.telnotiaLogo.setImageDrawable(context.loadVectorDrawable(getLogoResId(colorScheme)))

                        binding.telnotiaLogo.show()
                        binding.telnotiaPayNonePersonalizedText.hide()
                        binding.telnotiaCardNumber.show()
                        // Unlike MEDIUM, LARGE shows logo, card number and avatar together.
                        binding.telnotiaAvatar.show()
                    }
                }
            }
        }
    }

    /**
     * Shows the logo and a masked card number with its card-type icon at the start of the text,
     * and hides the plain-text label and avatar.
     */
    public fun showCard(card: Card, colorScheme: ColorScheme) {
        val cardNumber = resourceHelper.getMaskedCardNumber(context.resources, card.number)
        val icon = CardNumberFormatter.getCardIconRes(card.tokenType, isDarkTheme(colorScheme))

        binding.telnotiaCardNumber.text = cardNumber
        binding.telnotiaCardNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        // Resets the bias as well, because a previous LARGE personalized bind may have left it at
        // 0.5.
        binding.telnotiaCardNumber.updateLayoutParams<LayoutParams> { horizontalBias = 1f }
        binding.telnotiaLogo.setImageDrawable(context.loadVectorDrawable(getLogoResId(colorScheme)))

        binding.telnotiaLogo.show()
        binding.telnotiaPayNonePersonalizedText.hide()
        binding.telnotiaCardNumber.show()
        binding.telnotiaAvatar.hide()
    }

    /**
     * Picks the logo by the SDK's configured text mode. Example: with AUTO, a locale language of
     * "uk" and the DARK scheme, the result is telnotia_ic_logo_dark_en; only "ru" selects the
     * Russian set.
     */
    public fun getLogoResId(colorScheme: ColorScheme): Int {
        // checkNotNull throws IllegalStateException with this message when the SDK instance is
        // null, so any bind path that loads a logo fails before initialization.
        val sdk = checkNotNull(PaySdk.instance) { "Yandex Pay must be initialized before use." }
        val textMode = sdk.components.config.textMode

        val resId = when (textMode) {
            TextMode.EN -> getEnLogoResId(colorScheme)
            TextMode.RU -> getRuLogoResId(colorScheme)
            TextMode.AUTO -> {
                val language = context.getCurrentLocale().language
                if (language == "ru") getRuLogoResId(colorScheme) else getEnLogoResId(colorScheme)
            }
        }

        return resId
    }

    /**
     * DARK and LIGHT map directly to a resource. For SYSTEM, the night bits of uiMode are masked
     * out, and night mode picks the light logo while any other value picks the dark one.
     */
    public fun getEnLogoResId(colorScheme: ColorScheme): Int {
        val resId = when (colorScheme) {
            ColorScheme.DARK -> R.drawable.telnotia_ic_logo_dark_en
            ColorScheme.LIGHT -> R.drawable.telnotia_ic_logo_light_en
            ColorScheme.SYSTEM -> {
                val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (mode == Configuration.UI_MODE_NIGHT_YES) {
                    R.drawable.telnotia_ic_logo_light_en
                } else {
                    R.drawable.telnotia_ic_logo_dark_en
                }
            }
        }

        return resId
    }

    /**
     * Mirrors getEnLogoResId with the Russian drawables, including the same SYSTEM night-mode
     * choice.
     */
    public fun getRuLogoResId(colorScheme: ColorScheme): Int {
        val resId = when (colorScheme) {
            ColorScheme.DARK -> R.drawable.telnotia_ic_logo_dark_ru
            ColorScheme.LIGHT -> R.drawable.telnotia_ic_logo_light_ru
            ColorScheme.SYSTEM -> {
                val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (mode == Configuration.UI_MODE_NIGHT_YES) {
                    R.drawable.telnotia_ic_logo_light_ru
                } else {
                    R.drawable.telnotia_ic_logo_dark_ru
                }
            }
        }

        return resId
    }

    /**
     * The result is passed to CardNumberFormatter.getCardIconRes to choose the card icon. SYSTEM
     * delegates to the resources' own theme check.
     */
    public fun isDarkTheme(colorScheme: ColorScheme): Boolean {
        val isDarkTheme = when (colorScheme) {
            ColorScheme.DARK -> false
            ColorScheme.LIGHT -> true
            ColorScheme.SYSTEM -> context.resources.isDarkTheme()
        }

        return isDarkTheme
    }

    /**
     * The logo is drawn as the text's right-hand compound drawable, so the standalone logo view is
     * hidden to avoid showing it twice.
     */
    public fun showClassicButton(colorScheme: ColorScheme, language: Language) {
        return with(binding) {
            telnotiaPayNonePersonalizedText.text = context.loadDisplayString(language, R.string.pay_classic_button_title)
            telnotiaPayNonePersonalizedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, getLogoResId(colorScheme), 0)
            telnotiaLogo.hide()
            telnotiaPayNonePersonalizedText.show()
            telnotiaCardNumber.hide()
            telnotiaAvatar.hide()
        }
    }

    /**
     * Shows the payment-button title beside the standalone logo and the given avatar, and hides
     * the card number.
     */
    public fun showAvatarButton(
        drawable: Drawable,
        colorScheme: ColorScheme,
        language: Language,
    ) {
        return with(binding) {
            telnotiaPayNonePersonalizedText.text = context.loadDisplayString(language, R.string.payment_button_title)
            // Clears all compound drawables so a logo left on this text view by showClassicButton
            // does not stay beside the title.
            telnotiaPayNonePersonalizedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            telnotiaAvatar.setImageDrawable(drawable)
            telnotiaLogo.setImageDrawable(context.loadVectorDrawable(getLogoResId(colorScheme)))
            telnotiaLogo.show()
            telnotiaPayNonePersonalizedText.show()
            telnotiaCardNumber.hide()
            telnotiaAvatar.show()
        }
    }
}
