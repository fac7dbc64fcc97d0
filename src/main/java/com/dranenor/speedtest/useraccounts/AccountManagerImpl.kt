/*
 * Exposes account operations (initialize, sign-in, sign-out, summary fetch, receipt linking and
 * more) by building each one from an AccountManagerActionsImpl. Each operation is then passed
 * through the injected WorkRunner before it is returned. The actions object receives every
 * collaborator plus a BehaviorSubject of UserSummary that this class creates and keeps private.
 * That means observeUserSummary reads from the same subject the actions were given.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.TimeoutWorkRunner
import com.dranenor.framework.rx.WorkRunner
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@OpenForTesting
internal open class AccountManagerImpl @JvmOverloads constructor(
    stUserAccessStore: StUserAccessStore,
    userApiProviderImpl: UserApiProvider,
    deviceReportFactory: DeviceReport.Factory,
    backgroundLocationRefresher: CurrentLocationManager.BackgroundLocationRefresher,
    fcmTokenManager: FcmTokenManager,
    private val rxSerializer: WorkRunner = TimeoutWorkRunner("accountRxSerializer")
) : AccountManager {
    /**
     * Replays its latest summary to each new subscriber of observeUserSummary; outside this class
     * only the actions object holds it.
     */
    private val userSummarySubject = io.reactivex.subjects.BehaviorSubject.create<UserSummary>()
    private val actions = AccountManagerActionsImpl(
        stUserAccessStore,
        userApiProviderImpl,
        deviceReportFactory,
        backgroundLocationRefresher,
        userSummarySubject,
        fcmTokenManager,
    )

    /**
     * Each public operation builds its Rx source from actions and hands it to
     * rxSerializer.execute, returning the wrapped result rather than the raw action.
     */
    override fun initialize(): Completable = rxSerializer.execute(actions.initialize())

    override fun reset(): Completable = rxSerializer.execute(actions.syncAccount())

    override fun fetchUserSummary(): Single<UserSummary> = rxSerializer.execute(actions.fetchUserSummary())

    /**
     * Consecutive equal summaries are dropped, so re-emitting an unchanged summary reaches no
     * subscriber, and delivery moves to the io scheduler instead of the emitting thread.
     */
    override fun observeUserSummary(): Observable<UserSummary> =
        userSummarySubject
            .distinctUntilChanged()
            .observeOn(Schedulers.io())

    override fun signOut(): Completable = rxSerializer.execute(actions.signOut())

    override fun signIn(
        identityType: IdentityType,
        email: CharSequence,
        password: CharSequence,
        keepSignedIn: Boolean
    ): Completable {
        return rxSerializer.execute(
            actions.signIn(identityType, email, password, keepSignedIn)
        )
    }

    override fun confirmPassword(password: CharSequence): Completable {
        return rxSerializer.execute(
            actions.deleteAccount(password)
        )
    }

    override fun linkReceipts(receipts: List<Receipt>): Completable {
        return rxSerializer.execute(
            actions.linkPurchases(receipts)
        )
    }
}
