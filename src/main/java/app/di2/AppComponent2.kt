/*
 * Wires storages, loaders, reducers and the facade together from injected services. The loaders
 * and the profile repository are lazy and get a lambda instead of a client, so the PaymentClient
 * is built only when one of them first calls getPaymentClient. The init block reads the resources
 * provider, loaders, repository and metrica to build PayFacade, so those lazies are all created
 * during construction. Both client getters cache their result in a nullable field and use the
 * token stored at the time of that first call.
 */
package app.di2

import android.content.Context
import com.google.android.gms.internal.measurement.b0_2
import app.payment.DiehardClientFactory
import app.locale.MainThreadExecutor
import executors.TaskExecutor
import facade.PayFacade
import app.flow.CardsLoader
import loaders.ClientLoader
import loaders.MerchantLoader
import app.flow.ProfileLoader
import pay.model.Card
import pay.model.OAuthToken
import model.Profile
import pay.checkout.PayConfig
import pay.checkout.PaymentClient
import platform.PlatformServices
import profile.ProfileRepository
import reducers.AuthReducer
import reducers.CardReducer
import reducers.CheckoutReducer
import reducers.NavigationReducer
import app.reducers.PaymentReducer
import reducers.ProfileReducer
import resources.AndroidResourcesProvider
import app.di2.ResourcesProvider
import storage.CardStorage
import storage.ProfileStorage
import storage.SharedStore
import storage.TokenStorage
import store.Reducer

/**
 * [AppComponent] представлен набором сервисов SDK и настроек.
 */
class AppComponent(
    cardStorage: CardStorage,
    val platformServices: PlatformServices,
    val analyticsModule: AnalyticsModule,
    val applicationContext: Context,
    profileStorage: ProfileStorage,
    val prefStorage: b0_2,
    val payConfig: PayConfig,
    tokenStorage: SharedStore,
    executor: MainThreadExecutor,
) {
    /**
     * Cache for getPaymentClient; it stays null until the first call unless code assigns this
     * public var.
     */
    var paymentIdHolder: PaymentClient? = null
    /**
     * Cache for getDiehardClientFactory, filled on its first call.
     */
    var networkSettings: DiehardClientFactory? = null

    /**
     * The constructor's objects are kept and exposed through the TokenStorage and TaskExecutor
     * types.
     */
    val cardStorage: TokenStorage<Card> = cardStorage
    val profileStorage: TokenStorage<Profile.Loaded> = profileStorage
    val tokenStorage: TokenStorage<OAuthToken> = tokenStorage
    val executor: TaskExecutor = executor

    val profileRepository by lazy {
        // The client lambda runs only when the repository calls it, so building the repository
        // does not create a PaymentClient.
        ProfileRepository(applicationContext, this.profileStorage, prefStorage) { getPaymentClient() }
    }

    private val resourcesProvider: ResourcesProvider by lazy {
        val resources = applicationContext.resources
        AndroidResourcesProvider(resources)
    }

    val clientLoader by lazy {
        ClientLoader { getPaymentClient() }
    }

    val cardsLoader by lazy {
        // Reads tokens from the same storage that the client getters read.
        CardsLoader({ getPaymentClient() }, this.tokenStorage)
    }

    private val merchantLoader by lazy {
        MerchantLoader({ getPaymentClient() }, payConfig.merchant)
    }

    val profileLoader by lazy {
        ProfileLoader(profileRepository, this.tokenStorage)
    }

    val facade: PayFacade

    /**
     * Runs after the lazy delegates above have been set up, because property initializers and init
     * blocks run in the order they are written.
     */
    init {
        val resources = resourcesProvider
        val cards = cardsLoader
        val profile = profileLoader
        val merchant = merchantLoader
        val repository = profileRepository
        val metrica = analyticsModule.metrica
        facade = PayFacade(resources, metrica, profile, cards, merchant, repository, platformServices)
    }

    /**
     * Built after the facade, in this fixed order, as a read-only list.
     */
    internal val updateHandlers: List<Reducer> = listOf(
        AuthReducer(),
        ProfileReducer(),
        PaymentReducer(),
        CardReducer(),
        CheckoutReducer(),
        NavigationReducer()
    )

    // Created on first use and cached afterwards.
    fun getDiehardClientFactory(): DiehardClientFactory {
        // The token and profile id are read only on the first call, with an empty string when
        // either is missing; later changes do not reach the cached factory.
        if (networkSettings == null) {
            val token = this.tokenStorage.load()?.token ?: ""
            val profileId = this.profileStorage.load()?.id ?: ""
            val resources = applicationContext.resources
            networkSettings = DiehardClientFactory(token, profileId, resources, analyticsModule.networkConfig)
        }
        return networkSettings!!
    }

    // Created on first use and cached afterwards.
    fun getPaymentClient(): PaymentClient {
        // Same caching as the factory getter: the client keeps the token loaded on the first call,
        // together with the environment, merchant and executor.
        if (paymentIdHolder == null) {
            paymentIdHolder = PaymentClient(
                this.tokenStorage.load()?.token ?: "",
                analyticsModule.networkConfig,
                payConfig.environment,
                payConfig.merchant,
                this.executor
            )
        }
        return paymentIdHolder!!
    }
}
