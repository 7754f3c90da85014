/*
 * Holds one process-wide SDK instance with the dependency graph and observable card state, built
 * once by SdkInitializer.initialize. Initialization starts analytics and builds the analytics
 * module, publishing it to CoreComponentFactory. It then wires stores that share that module's
 * preferences into an AppComponent, and seeds the card LiveData with the stored result. Initialize
 * must run before the lateinit fields are read, or access throws.
 */
package pay.checkout

import ads.ResultStoreWrapper
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.e1_2
import app.analytics.Analytics
import app.di2.AnalyticsModule
import app.di2.AppComponent
import app.di2.CoreComponentFactory
import app.locale.MainThreadExecutor
import com.google.android.gms.internal.measurement.b0_2
import java.util.concurrent.Executors
import pay.model.Card
import store.ConfigStore
import store.ResultStore
import store.SettingsStore
import store.ThemeStore

internal class SdkHolder private constructor() {

    val resultLiveData = MutableLiveData<Card?>()

    val resultFlow = e1_2.i(resultLiveData)

    val drawableLiveData = MutableLiveData<Drawable>()
    val intLiveData = MutableLiveData<Int?>()

    lateinit var componentsHolder: AppComponent

    lateinit var coreComponent: AnalyticsModule

    companion object {

        /**
         * Instance is assigned only after the also block has set every field, so readers that skip
         * the lock never see a half-built holder.
         */
        @Volatile
        var instance: SdkHolder? = null
    }

    internal object SdkInitializer {

        fun initialize(context: Context, config: PayConfig) {
            // Double-checked locking so the holder is built only once
            if (instance == null) {
                synchronized(SdkHolder::class) {
                    if (instance == null) {
                        Analytics.sink.init(context.applicationContext, config.testMode)

                        instance = SdkHolder().also { holder ->
                            CoreComponentFactory.coreComponent = AnalyticsModule(context.applicationContext, config).also { component ->
                                holder.coreComponent = component
                            }

                            // The result, config and theme stores all read the same preferences
                            // value from the analytics module.
                            val resultStore = ResultStore(holder.resultLiveData, SettingsStore(holder.coreComponent.preferences.value))
                            holder.componentsHolder = AppComponent(
                                resultStore,
                                ResultStoreWrapper(resultStore),
                                holder.coreComponent,
                                context.applicationContext,
                                ConfigStore(holder.coreComponent.preferences.value),
                                b0_2(context, Executors.newSingleThreadExecutor()),
                                config,
                                ThemeStore(holder.coreComponent.preferences.value),
                                MainThreadExecutor()
                            )

                            // Unlike setValue, postValue is allowed from any thread, and it
                            // delivers the loaded card to observers later on the main thread.
                            holder.resultLiveData.postValue(resultStore.source.load())
                        }
                    }
                }
            }
        }
    }
}
