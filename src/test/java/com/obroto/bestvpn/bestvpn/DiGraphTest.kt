/*
 * Checks the Dagger graph. It builds DaggerAppComponent with the same modules MyApplication uses.
 * It then injects the app, services, a receiver, activities and fragments through the component
 * and its subcomponents. assertInjected reads the static inject methods of each generated
 * MembersInjector to learn which fields Dagger sets, and requires each of them to be non-null.
 * MainActivity's screens are found from MainActivityComponent's inject overloads, so any fragment
 * added there is checked without editing the test.
 */
package com.obroto.bestvpn.bestvpn

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obroto.bestvpn.bestvpn.di.ActivityCoroutineModule
import com.obroto.bestvpn.bestvpn.di.AdsModule
import com.obroto.bestvpn.bestvpn.di.ContextModule
import com.obroto.bestvpn.bestvpn.di.DaggerAppComponent
import com.obroto.bestvpn.bestvpn.di.MainActivityComponent
import com.obroto.bestvpn.bestvpn.services.AlwaysNotifyService
import com.obroto.bestvpn.bestvpn.services.WGConnectionService
import com.obroto.bestvpn.bestvpn.services.WireguardService
import com.obroto.bestvpn.bestvpn.services.ads.AppOpenManager
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingActivity
import com.obroto.bestvpn.bestvpn.ui.loading.LoadingFragment
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyActivity
import com.obroto.bestvpn.bestvpn.ui.privacy.PrivacyFragment
import com.obroto.bestvpn.bestvpn.utils.AdsGlobalObj
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/**
 * The shipped Dagger code is the graph (no annotation processor runs): built as MyApplication
 * builds it, it hands every member its shipped injector sets.
 */
@RunWith(RobolectricTestRunner::class)
class DiGraphTest {

    /** Each field that [target]'s shipped MembersInjector sets is set. */
    private fun assertInjected(target: Any) {
        // Generated injector names replace '$' of nested classes with '_'. For example,
        // WireguardService$IntentReceiver becomes WireguardService_IntentReceiver_MembersInjector.
        // A class without an injector throws ClassNotFoundException here.
        val injector = Class.forName(target.javaClass.name.replace('$', '_') + "_MembersInjector")
        // Each static injectX method sets one field. Removing the prefix and lowering the first
        // letter gives its name, so injectLogService becomes logService.
        val fields = injector.declaredMethods
            .filter { Modifier.isStatic(it.modifiers) && it.name.startsWith("inject") }
            .map { it.name.removePrefix("inject").replaceFirstChar(Char::lowercaseChar) }
        // Keeps the check from passing with nothing to check.
        assertTrue(fields.isNotEmpty())
        for (name in fields) {
            // Walks up the superclasses, since an injected field may be declared in a base class.
            // It throws NoSuchElementException if no class declares the name.
            val field = generateSequence<Class<*>>(target.javaClass) { it.superclass }
                .firstNotNullOf { runCatching { it.getDeclaredField(name) }.getOrNull() }
            // Injected fields may be private.
            field.isAccessible = true
            assertNotNull("${target.javaClass.simpleName}.$name", field.get(target))
        }
    }

    @Test
    fun graphBuiltAsMyApplicationDoesInjectsEveryMember() {
        // Runs MyApplication's full start as in its ":app" process before its graph is rebuilt
        // here.
        val app = startAppInItsProcess()
        // One AdsModule is shared by the app graph and the loading and main subcomponents, which
        // take it in create.
        val adsModule = AdsModule(AdsGlobalObj())
        val component = DaggerAppComponent.builder()
            .contextModule(ContextModule(app))
            .adsModule(adsModule)
            .build()

        component.inject(app)
        assertInjected(app)
        WGConnectionService().also { component.inject(it); assertInjected(it) }
        WireguardService.IntentReceiver().also { component.inject(it); assertInjected(it) }
        AppOpenManager(app).also { component.inject(it); assertInjected(it) }
        AlwaysNotifyService().also { component.alwaysNotifyComponent().create().inject(it); assertInjected(it) }
        // buildActivity(...).get() makes the instance without running its lifecycle, so only the
        // injection below can fill its fields.
        Robolectric.buildActivity(PrivacyActivity::class.java).get().also { component.privacyComponent().create().inject(it); assertInjected(it) }

        // One loading subcomponent serves LoadingActivity and both of its fragments.
        val loading = component.loadingComponent().create(adsModule)
        Robolectric.buildActivity(LoadingActivity::class.java).get().also { loading.inject(it); assertInjected(it) }
        LoadingFragment().also { loading.inject(it); assertInjected(it) }
        PrivacyFragment().also { loading.inject(it); assertInjected(it) }

        // MainActivity and each of its screens, view models made by their shipped factories
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java).get()
        // The coroutine module takes the activity's lifecycleScope, so that activity must exist
        // first.
        val main = component.mainActivityComponent().create(ActivityCoroutineModule(mainActivity.lifecycleScope), adsModule)
        main.inject(mainActivity)
        assertInjected(mainActivity)
        // Only inject overloads whose single parameter is a Fragment subclass count. single()
        // throws if any inject takes another number of parameters.
        val screens = MainActivityComponent::class.java.methods.filter { it.name == "inject" }
            .map { it.parameterTypes.single() }.filter { Fragment::class.java.isAssignableFrom(it) }
        // A lower bound, so a reflection filter that matched too little fails instead of checking
        // a few screens.
        assertTrue(screens.size >= 20)
        for (screen in screens) {
            // Each screen needs a no-argument constructor.
            val fragment = screen.getDeclaredConstructor().newInstance()
            // Looks up the exact overload by parameter type, since inject is overloaded.
            MainActivityComponent::class.java.getMethod("inject", screen).invoke(main, fragment)
            assertInjected(fragment)
        }
    }
}
