/*
 * Checks that ComScore holds off starting the Analytics SDK until the consent manager's
 * initializationState emits InitializationSucceed. After that it copies the comScore consent
 * stream into the publisher's cs_ucfr label. The consent manager is a reflection Proxy that
 * answers three methods and throws on any other. initializationState is a BehaviorSubject starting
 * at NotInitialized, and later consent changes arrive through a PublishSubject.
 */
package com.dranenor.mobile4.app

import android.app.Application
import com.comscore.Analytics
import com.dranenor.speedtest.app.ConsentManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The comScore wrapper starts the SDK only once consent is initialized, then keeps its consent
 * label in step (the SDK is the stand-in in stubs/).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComScoreTest {

    /**
     * A BehaviorSubject replays its latest value to new subscribers, so ComScore sees
     * NotInitialized as soon as it subscribes.
     */
    private val initialization = BehaviorSubject.createDefault<ConsentManager.InitializationState>(
        ConsentManager.InitializationState.NotInitialized
    )
    /**
     * A PublishSubject delivers only values sent after subscription, so the starting status comes
     * from getComscoreConsentStatus instead.
     */
    private val comscoreConsent = PublishSubject.create<Boolean>()

    /** Answers only what ComScore asks of the consent manager. */
    private val consentManager = Proxy.newProxyInstance(
        ConsentManager::class.java.classLoader, arrayOf(ConsentManager::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "initializationState" -> initialization as Observable<*>
            "getComscoreConsentStatus" -> true
            "observeComscoreConsentStatus" -> comscoreConsent as Observable<*>
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ConsentManager

    @Test
    fun startsAfterConsentInitializationAndFollowsConsentChanges() {
        // Only the constructor is called. Everything checked afterwards happens through the
        // consent streams it reads.
        ComScore(Application(), consentManager)
        // Before initialization succeeds, no publisher configuration exists under this id.
        assertNull(Analytics.getConfiguration().getPublisherConfiguration("YOUR_COMSCORE_PUBLISHER_ID"))

        initialization.onNext(ConsentManager.InitializationState.InitializationSucceed)

        assertTrue(Analytics.isStarted())
        val publisher = Analytics.getConfiguration().getPublisherConfiguration("YOUR_COMSCORE_PUBLISHER_ID")
        // The starting consent of true from getComscoreConsentStatus shows up as the label "1".
        assertEquals("1", publisher.getPersistentLabel("cs_ucfr"))
        assertTrue(publisher.isSecureTransmission())

        // Taking the count first makes the check relative: one consent change must add exactly one
        // hidden event.
        val hiddenBefore = Analytics.getHiddenEventCount()
        comscoreConsent.onNext(false)
        // false maps to "0" on the same publisher object fetched earlier.
        assertEquals("0", publisher.getPersistentLabel("cs_ucfr"))
        assertEquals(hiddenBefore + 1, Analytics.getHiddenEventCount())
    }
}
