/*
 * Builds the dialog manager the way the app module provides it, on a real favourites manager. The
 * sign-in delegate reports user-1 as signed in, a list-backed delegate keeps favourites, and a
 * shared permission object keeps push answers. Every dialog state the manager emits is recorded.
 * Emissions come through the main looper, so settle() idles it repeatedly before each assertion.
 * The tests check both the emitted dialogs and what the manager wrote to the permission object.
 */
package com.dranenor.downdetectorcore.business.favorites

import android.app.Application
import android.os.Looper
import com.badoo.reaktive.observable.subscribe
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerDelegate
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManagerImpl
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.downdetectorcore.extras.SubscriptionStore
import com.dranenor.downdetectorcore.extras.SubscriptionType
import com.dranenor.mobile4.app.DowndetectorModule
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The outage screens' dialogs: the push-permission prompt after adding a favourite, the push
 * onboarding and the heat-map dialog, as the graph's module builds the manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DowndetectorDialogManagerTest {

    /**
     * Reports a signed-in state as soon as bind() runs, so favourites are enabled from the first
     * fetch.
     */
    private class SignedIn : DowndetectorSignInManagerDelegate {
        lateinit var signIn: DowndetectorSignInManager.SignInListener
        override fun setListener(listener: DowndetectorSignInManager.SignInListener) {
            signIn = listener
        }
        override fun bind() {
            signIn.publishState(true, "user-1")
        }
    }

    /**
     * Saving and removing only change the list; ids are published back only when
     * fetchFavoriteSites is called.
     */
    private class Storage : DowndetectorFavoritesManagerDelegate {
        val saved = mutableListOf<Int>()
        lateinit var publisher: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener
        override fun clearDataSourceObservables() {}
        override fun fetchFavoriteSites() = publisher.onPublish(saved.toList())
        override fun saveFavoriteSite(siteId: Int) {
            saved.add(siteId)
        }
        override fun removeFavoriteSite(siteId: Int) {
            saved.remove(siteId)
        }
        override fun sendFavoritesCountAnalytic(isSignedIn: Boolean, userId: String) {}
        override fun setUserId(id: String) {}
        override fun setListener(listener: DowndetectorFavoritesManagerDelegate.DowndetectorFavoritesListener) {
            publisher = listener
        }
    }

    /** The app's push-permission answers, as the user would give them. */
    private class PushPermission : DowndetectorPushPermissionDelegate {
        /**
         * pending stays true until the manager marks the dialog shown. The dialog should appear
         * only while pending and not opted out.
         */
        var pending = true
        var dontAsk = false
        override fun shouldShowPushPermissionDialog() = pending && !dontAsk
        override fun setPushPermissionDialogShown() {
            pending = false
        }
        override fun setDontShowAgain(dontShowAgain: Boolean) {
            dontAsk = dontShowAgain
        }
    }

    /**
     * Only the push flag differs between the two tests.
     */
    private fun flags(pushEnabled: Boolean) = object : DowndetectorFlags {
        override val ddPushEnabled = pushEnabled
    }

    private val permission = PushPermission()
    private val states = CopyOnWriteArrayList<DowndetectorDialogState>()

    private fun manager(pushEnabled: Boolean): Pair<DowndetectorDialogManager, DowndetectorFavoritesManager> {
        // FREE with a limit of 3, so the two favourites added in the first test stay within the
        // tier.
        val subscription = SubscriptionStore().apply { setSubscription(SubscriptionType.FREE, 3) }
        val favourites = DowndetectorFavoritesManagerImpl(
            DowndetectorSignInManagerImpl(SignedIn()), Storage(), InMemoryFavoritesSiteIdsCache(), subscription
        )
        val module = DowndetectorModule()
        val dialogs = module.providesDowndetectorDialogManager(
            flags(pushEnabled), permission, favourites, module.providesAndroidDisposableScope()
        )
        // Subscribes before fetchFavorites so the first state is captured. The copy-on-write list
        // can be read while emissions are still being added.
        dialogs.observeDialogState().subscribe(onNext = { states.add(it) })
        favourites.fetchFavorites()
        return dialogs to favourites
    }

    /**
     * Idles the main looper 50 times with 10 ms pauses, about half a second, so that work posted
     * from other threads runs before the next assertion.
     */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun addingAFavouriteAsksForPushPermissionOnceAndTakesTheAnswer() {
        val (dialogs, favourites) = manager(pushEnabled = true)
        settle()
        // With push on and the permission pending, adding a favourite is expected to raise the
        // push-permission dialog and mark it shown.
        favourites.updateFavoriteSite(201, true)
        settle()
        assertTrue(states.toString(), DowndetectorDialogState.PushPermissionDialog in states)
        assertFalse(permission.pending)

        // The answer goes straight through to the permission object.
        dialogs.setPushPermissionDontAskAgain(true)
        assertTrue(permission.dontAsk)
        dialogs.dismissDialog()
        // A second add after dismissing must not show the dialog again, since pending is now false
        // and don't-ask is set.
        favourites.updateFavoriteSite(202, true)
        settle()
        assertEquals(1, states.count { it == DowndetectorDialogState.PushPermissionDialog })
        // Dismissing is expected to leave the state at None.
        assertEquals(DowndetectorDialogState.None, states.last())
    }

    @Test
    fun withPushOffNoPushDialogsAppear() {
        val (dialogs, favourites) = manager(pushEnabled = false)
        settle()
        // With push off, neither adding a favourite nor asking for push onboarding emits anything
        // but None, and the permission object is never told the dialog was shown.
        favourites.updateFavoriteSite(201, true)
        dialogs.displayPushOnboardingDialogState()
        settle()
        assertEquals(listOf(DowndetectorDialogState.None), states.distinct())
        assertTrue(permission.pending)

        // The heat-map dialog does not depend on the push flag.
        dialogs.displayHeatMapDialogState()
        assertEquals(DowndetectorDialogState.HeatmapDialog, states.last())
    }
}
