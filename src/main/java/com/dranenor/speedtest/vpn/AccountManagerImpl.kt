/*
 * Gives one entry point to the ST account actions, and every call is delegated to a single
 * AccountManagerActionsImpl. The stream that the delegate builds is passed through
 * rxSerializer.execute before it goes back to the caller. The manager owns the UserSummary subject
 * and hands it to the delegate, so both share it. Readers get account changes from that subject
 * through observeApiAccount.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.RxSerializer
import com.dranenor.framework.rx.RxSerializerImpl
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.fcm.FcmTokenManager
import com.dranenor.speedtest.purchase.Receipt
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtestapi.model.VpnAccount
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.reporting.models.DeviceReport
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

@OpenForTesting
internal open class AccountManagerImpl @JvmOverloads constructor(
    stUserAccessStore: StUserAccessStore,
    vpnApiProvider: VpnApiProvider,
    deviceReportFactory: DeviceReport.Factory,
    backgroundLocationRefresher: CurrentLocationManager.BackgroundLocationRefresher,
    fcmTokenManager: FcmTokenManager,
    private val rxSerializer: RxSerializer = RxSerializerImpl("accountRxSerializer")
) : AccountManager {

    /**
     * A BehaviorSubject gives each new subscriber the latest summary at once, and every later one
     * after that.
     */
    private val apiAccountRx = BehaviorSubject.create<UserSummary>()

    private val actions = AccountManagerActionsImpl(
        stUserAccessStore,
        vpnApiProvider,
        deviceReportFactory,
        backgroundLocationRefresher,
        apiAccountRx,
        fcmTokenManager
    )

    /**
     * Each override calls the delegate right away to build its stream. What the caller subscribes
     * to is the result of rxSerializer.execute on that stream.
     */
    override fun initialize(): Completable =
        rxSerializer.execute(actions.initialize())

    override fun getOrCreateVpnAccount(allowVpnAccountCreation: Boolean): Single<VpnAccount> =
        rxSerializer.execute(actions.getOrCreateVpnAccount(allowVpnAccountCreation))

    override fun syncStAccountState(): Completable =
        rxSerializer.execute(actions.syncStAccountState())

    override fun observeApiAccount(): Observable<UserSummary> {
        // distinctUntilChanged compares each summary with the one before it using equals and drops
        // repeats. observeOn then sends delivery to the io scheduler.
        return apiAccountRx
            // this does not need to be filtered but just to make sure each new api account is
            // unique to prevent excessive accountManager calls.
            .distinctUntilChanged()
            .observeOn(Schedulers.io())
    }

    override fun signOutAccount(): Completable =
        rxSerializer.execute(actions.signOutAccount())

    override fun deleteAccount(password: CharSequence): Completable =
        rxSerializer.execute(actions.deleteAccount(password))

    override fun signInAccount(
        identityType: IdentityType,
        email: CharSequence,
        password: CharSequence,
        newsletterSubscription: Boolean
    ): Completable = rxSerializer.execute(
        actions.signInAccount(identityType, email, password, newsletterSubscription)
    )

    override fun uploadReceipts(receipts: List<Receipt>): Completable =
        rxSerializer.execute(actions.uploadReceipts(receipts))
}
