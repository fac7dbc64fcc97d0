/*
 * Wires DowndetectorInitializer with real collaborators where values flow and object stubs where
 * only a start matters, on a Robolectric sw600dp configuration, then checks the effects of one
 * initialize call. The two stubs record their start in started; DDSubscriptionReporter carries the
 * repository's limit into SubscriptionStore; DowndetectorFeatureFlagInitializer turns a
 * remote-config default into a feature-store value; DowndetectorDisplayLayoutBridgeImpl sets the
 * layout's tablet flag from the context. Everything is asserted after initialize returns, so each
 * of these hand-offs completes within that call.
 */
package com.dranenor.mobile4.screens.main.downdetector

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.badoo.reaktive.observable.subscribe
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureStore
import com.dranenor.downdetectorcore.extras.SubscriptionStore
import com.dranenor.mobile4.app.DowndetectorModule
import com.dranenor.mobile4.app.data.downdetector.DDSubscription
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionReporter
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionWithFavoritesLimit
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManagerImpl
import com.dranenor.mobile4.screens.main.downdetector.navigation.DowndetectorDisplayLayoutBridgeImpl
import com.dranenor.mobile4.screens.main.downdetector.pro.DowndetectorFeatureFlagInitializer
import com.dranenor.mobile4.screens.main.maininternet.cards.TopOutagesBridge
import com.dranenor.speedtest.downdetector.presentation.navigation.DowndetectorPushNavigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Maybe
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Optional

/**
 * The outage part's start at app start (DowndetectorInitializer): the push navigator and the
 * top-outages bridge start, the subscription limit reaches the key store, the remote-config flag
 * the feature manager, and the screen's tablet flag the outage screens' layout.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "sw600dp")
class DowndetectorInitializerTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun startPublishesFlagsLimitsAndLayout() {
        val started = mutableListOf<String>()
        // No subscription is stored and the single limits value carries a favourites limit of 3
        // with no subscription; only observeLimits feeds the assertions.
        val repository = object : DDSubscriptionRepository {
            override fun loadSubscription(): Maybe<DDSubscription> = Maybe.empty()
            override fun initialize() = Unit
            override fun observeLimits() = Observable.just(DDSubscriptionWithFavoritesLimit(null, 3))
            override fun isProTier(ddSubscription: DDSubscription?) = false
            override fun observeSubscriptions() = Observable.empty<Optional<DDSubscription>>()
        }
        val keyStore = SubscriptionStore()
        val features = DowndetectorFeatureStore()
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Only a default is set and nothing is fetched, so true is the only value the flag can
        // reach the feature store with.
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("enableDowndetectorPro" to true))
        val layout = DowndetectorModule().providesDowndetectorDisplayLayout(context)
        // Starting at false means the final isTablet check can only pass if initialize set it from
        // the sw600dp qualifier.
        layout.setTablet(false)

        DowndetectorInitializer(
            object : DowndetectorPushNavigator { override fun initialize() { started += "push" } },
            object : TopOutagesBridge { override fun initialize() { started += "topOutages" } },
            DDSubscriptionReporter(repository, keyStore),
            DowndetectorFeatureFlagInitializer(features, FirebaseRemoteConfigManagerImpl(remoteConfig)),
            DowndetectorDisplayLayoutBridgeImpl(context, layout),
        ).initialize()

        val enabled = mutableListOf<Boolean>()
        // Subscribing after initialize still yields exactly one value, true, so the store hands
        // its current features to late subscribers.
        features.observeFeatures().subscribe { enabled += it }
        // The list order shows the push navigator is started before the top-outages bridge.
        assertEquals(listOf("push", "topOutages"), started)
        assertEquals(3, keyStore.getMaxFavorites())
        assertEquals(listOf(true), enabled)
        assertTrue(layout.isTablet())
    }
}
