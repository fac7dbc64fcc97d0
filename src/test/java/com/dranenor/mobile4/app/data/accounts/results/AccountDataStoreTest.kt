/*
 * Wires the real DataStoreManagerImpl, DataStoreDisposerImpl, OidcAuthProviderImpl and
 * AmplifyInitializerImpl over the Amplify DataStore and Hub. The sign-in subject is driven by the
 * test, and the app counts as visible at once. The first test pushes a successful sign-in and then
 * a sign-out through the subject. It checks the token the OIDC provider returns, the store's
 * availability states, the initial-sync flag, and that favorites are cleared once. The second test
 * drives AmplifyHubPublisherImpl over a private HubCategory to see which hub events it forwards
 * and that it ignores events after it is stopped.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.app.Application
import com.amplifyframework.core.Amplify
import com.amplifyframework.hub.HubCategory
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisherImpl
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.generated.model.DowndetectorFavorite
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account's result store follows sign-in: started and synced on sign-in, cleared on sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountDataStoreTest {

    /**
     * signOutRequested pushes SignOut onto the same subject the manager observes, so a sign-out
     * reaches it through the normal stream.
     */
    private class SignIn(val states: BehaviorSubject<SignInState>) : AccountSignInManager {
        override fun signOutRequested() = states.onNext(SignInState.SignOut)
        override fun signInRequested() = Unit
        override fun socialSignInRequested(type: IdentityType) = Unit
        override fun clearErrorState() = Unit
        override fun clearUnverifiedState() = Unit
        override fun observeSignInState(): Observable<SignInState> = states
    }

    private val visible = object : AppVisibilityDetector {
        override fun initialize() = Unit
        // Completes at once, so the manager never waits for visibility.
        override fun onAppVisible(): Completable = Completable.complete()
    }

    @Test
    fun signInStartsTheStoreAndSignOutClearsIt() {
        val signIn = SignIn(BehaviorSubject.createDefault(SignInState.Idle))
        val hubPublisher = AmplifyHubPublisherImpl(Amplify.Hub)
        var favoritesCleared = 0
        val favorites = object : DowndetectorFavoritesDataSource {
            override fun fetchFavorites(predicate: QueryPredicate?) = Unit
            override fun observeFavorites(): Observable<List<DowndetectorFavorite>> = Observable.never()
            override fun clearObservables() { favoritesCleared++ }
            override fun getFavoritesCount(userId: String): Single<Int> = Single.just(0)
            override fun saveFavorite(favorite: DowndetectorFavorite): Completable = Completable.complete()
            override fun deleteFavorite(siteId: String): Completable = Completable.complete()
        }
        // The favorites source and the account results source reach the manager only through this
        // disposer, which is how sign-out clears favorites.
        val disposer = DataStoreDisposerImpl(favorites, AccountResultsDataSourceImpl(Amplify.DataStore), hubPublisher)
        val manager = DataStoreManagerImpl(visible, signIn, Amplify.DataStore, disposer)
        // The OIDC provider reads its token from the manager, so key-1, the second SignInSuccess
        // argument, becomes the latest auth token.
        val oidc = OidcAuthProviderImpl(manager)
        val initializer = AmplifyInitializerImpl(RuntimeEnvironment.getApplication(), oidc)
        val states = manager.observeDataStoreState().test()
        val synced = hubPublisher.observeIsInitialSynced().test()
        hubPublisher.startObservingDataStoreHub()

        manager.initialize(initializer)
        signIn.states.onNext(SignInState.SignInSuccess("a@b.c", "key-1", "user-1", "h", IdentityType.EMAIL_PASSWORD))

        assertEquals("key-1", oidc.getLatestAuthToken())
        // The sync flag starts false and turns true once the store has synced after sign-in.
        synced.assertValues(false, true)

        signIn.signOutRequested()

        // Sign-out sets the token to an empty string instead of keeping the old one.
        assertEquals("", oidc.getLatestAuthToken())
        // The first UnAvailable is the default, the second the Idle sign-in state.
        states.assertValues(
            DataStoreState.UnAvailable,
            DataStoreState.UnAvailable,
            DataStoreState.Available("user-1"),
            DataStoreState.UnAvailable,
        )
        // The sync flag drops back to false on sign-out.
        synced.assertValues(false, true, false)
        // The account key is emptied too, and favorites are cleared exactly once.
        manager.observeAccountKey().test().assertValue("")
        assertEquals(1, favoritesCleared)
    }

    @Test
    fun hubPublisherForwardsKnownEventsAndSkipsUnknownOnes() {
        val hub = HubCategory()
        val publisher = AmplifyHubPublisherImpl(hub)
        val events = publisher.observeDataStoreEvents().test()
        publisher.startObservingDataStoreHub()

        hub.publish(HubChannel.DATASTORE, HubEvent.create("modelSynced"))
        hub.publish(HubChannel.DATASTORE, HubEvent.create("somethingElse"))
        hub.publish(HubChannel.API, HubEvent.create("ready"))
        publisher.stopObservingDataStoreHub(true)
        hub.publish(HubChannel.DATASTORE, HubEvent.create("ready"))

        // Only MODEL_SYNCED gets through: somethingElse is not a known event, the API event is on
        // another channel, and ready arrives after the stop.
        events.assertValues(com.amplifyframework.datastore.DataStoreChannelEventName.MODEL_SYNCED)
        // The ready published after the stop did not set the sync flag, so it stays false.
        publisher.observeIsInitialSynced().test().assertValue(false)
    }
}
