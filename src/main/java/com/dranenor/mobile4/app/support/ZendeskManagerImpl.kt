/*
 * Connects the Zendesk SDK to the VPN account and to stored support preferences. initialize sets
 * the SDK identity from the stored name and email. It then combines a ticket flag with the VPN
 * account stream into an internal state that getState exposes. Until initialize runs, that state
 * stays at no tickets with creation disabled. launchGetSupportFlow reads this state to open the
 * identity form, the ticket history or ticket creation. createAccountAndLaunchCreateTicketFlow
 * stores the identity that form collects.
 */
package com.dranenor.mobile4.app.support

import android.content.Context

import com.dranenor.framework.rx.AlarmingSingleObserver
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.data.ZendeskUser
import com.dranenor.mobile4.app.data.ZendeskUserPrefs
import com.dranenor.speedtest.vpn.FreeVpnAccount
import com.dranenor.speedtest.vpn.NoVpnAccount
import com.dranenor.speedtest.vpn.PaidVpnAccount
import com.dranenor.speedtest.vpn.VpnAccount
import com.dranenor.speedtest.vpn.VpnAccountManager

import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable

import zendesk.core.AnonymousIdentity
import zendesk.core.Identity

class ZendeskManagerImpl(
    private val zendeskSdk: ZendeskSdk,
    private val zendeskSupport: ZendeskSupportManager,
    private val zendeskUserPrefs: ZendeskUserPrefs,
    private val vpnAccountManager: VpnAccountManager
) : ZendeskManager {
    /**
     * vpnAccountName is left out of the public ZendeskState and is used only to tag new tickets.
     */
    private data class State(
        val hasTickets: Boolean,
        val createTicketEnabled: Boolean,
        val vpnAccountName: String? = null
    )

    /**
     * Fed by stored preferences and by the remote history check, then combined with the VPN
     * account in initialize.
     */
    private val rxHasTickets = BehaviorSubject.createDefault<Boolean>(false)
    /**
     * An error from the combined stream terminates this subject permanently, and later reads of it
     * fail.
     */
    private val rxState = BehaviorSubject.createDefault<State>(State(false, false))
    /**
     * True once a stored or newly entered name and email were given to the SDK; it decides whether
     * the support flow asks for them first.
     */
    private var identityAlreadySet = false
    /**
     * Kept so a repeated initialize disposes the previous combined subscription instead of running
     * two.
     */
    private var stateDisposable: Disposable? = null

    private fun toExternalState(state: State) = ZendeskState(state.hasTickets, state.createTicketEnabled)

    override fun getState(): Observable<ZendeskState> =
            rxState.distinctUntilChanged().map { state -> toExternalState(state) }

    override fun initialize(context: Context) {
        zendeskSdk.initialize(context)
        // Zendesk identity is not yet set. Try to set it now
        val identity: Identity = zendeskUserPrefs.getZendeskIdentity().let { userData ->
            if (userData.email.isNotEmpty() && userData.name.isNotEmpty()) {
                // Both stored fields must be non-empty. Otherwise an anonymous identity without
                // name or email is set, and the flag keeps its previous value.
                identityAlreadySet = true
                AnonymousIdentity.Builder()
                        .withNameIdentifier(userData.name)
                        .withEmailIdentifier(userData.email)
                        .build()
            } else {
                AnonymousIdentity.Builder().build()
            }
        }

        zendeskSdk.setIdentity(identity)

        stateDisposable?.dispose()
        // combineLatest waits for both sources, and rxHasTickets emits at once. Example: tickets
        // false with a free account gives State(false, false, its username), because only a paid
        // account enables creation.
        stateDisposable = Observable.combineLatest(rxHasTickets, vpnAccountManager.observeVpnAccount()) { hasTickets: Boolean, vpnAccount: VpnAccount ->
            val createTicketEnabled = vpnAccount is PaidVpnAccount
            // NoVpnAccount is the only case that leaves the name null, which later blocks ticket
            // creation in launchGetSupportFlow.
            val vpnAccountName = when (vpnAccount) {
                NoVpnAccount -> null
                is FreeVpnAccount -> vpnAccount.username
                is PaidVpnAccount -> vpnAccount.username
            }
            State(hasTickets, createTicketEnabled, vpnAccountName)
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state -> rxState.onNext(state) }, { error -> rxState.onError(error) })

        loadTicketHistoryState()
    }

    override fun refreshTicketHistoryState() {
        val hasTicketsSingle = zendeskUserPrefs.hasTickets()
        val shouldReloadSingle = zendeskUserPrefs.shouldReloadTicketHistory()

        Single.zip(hasTicketsSingle, shouldReloadSingle) { hasTickets: Boolean, shouldReloadTicketHistory: Boolean ->
            Pair(hasTickets, shouldReloadTicketHistory)
        }
                .flatMap {
                    // Example: stored true gives true with no network call. Stored false with
                    // reload false gives false. Stored false with reload true asks Zendesk.
                    if (it.first) {
                        return@flatMap Single.just(true)
                    }

                    if (!it.second) {
                        return@flatMap Single.just(false)
                    }

                    return@flatMap zendeskSupport.hasTicketHistory()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alarmingSingleObserverOf { hasTickets: Boolean ->
                    zendeskUserPrefs.setReloadTicketHistory(false)
                    // The reload request is cleared on every success, and a true result is saved
                    // so later refreshes stop at the first check. If any step fails, the reload
                    // flag stays set.
                    if (hasTickets) {
                        zendeskUserPrefs.setUserCreatedTicket()
                    }
                    rxHasTickets.onNext(hasTickets)
                })
    }

    override fun loadTicketHistoryState() {
        // Reads only the stored flag, makes no remote call, and pushes the result into the
        // combined state.
        zendeskUserPrefs.hasTickets()
                .doOnSuccess { hasTickets -> rxHasTickets.onNext(hasTickets) }
                .subscribe()
    }

    override fun launchKnowledgeBase(context: Context) {
        zendeskSdk.launchKnowledgeBase(context)
    }

    override fun launchGetSupportFlow(context: Context) {
        rxState.firstOrError().subscribe(object : AlarmingSingleObserver<State>() {
            override fun onSuccess(state: State) {
                // Set before launching so the next refreshTicketHistoryState asks Zendesk about
                // tickets made during this flow.
                zendeskUserPrefs.setReloadTicketHistory(true)
                when {
                    // With a known identity, existing tickets open the history. Otherwise a VPN
                    // username is needed to tag a new ticket, and without an account the state is
                    // reported through onError.
                    identityAlreadySet -> {
                        when {
                            state.hasTickets ->
                                zendeskSdk.launchTicketHistoryScreen(context)
                            state.vpnAccountName != null ->
                                zendeskSdk.launchTicketCreationScreen(context, state.vpnAccountName)
                            else ->
                                onError(RuntimeException("Unexpected state: $state"))
                        }
                    }
                    else ->
                        zendeskSdk.launchRequestIdentityScreen(context)
                }
            }
        })
    }

    /**
     * Reads the current account once. With no account the Single fails, which also fails the
     * Completable below.
     */
    private fun getVpnUserName(): Single<String> {
        return vpnAccountManager.observeVpnAccount()
                .firstOrError()
                .map { vpnAccount ->
                    when (vpnAccount) {
                        is PaidVpnAccount -> vpnAccount.username
                        is FreeVpnAccount -> vpnAccount.username
                        else -> throw RuntimeException("Unexpected account type: ${vpnAccount::class.simpleName}")
                    }
                }
    }

    /**
     * Stores and applies the entered identity on the main thread, then opens ticket creation
     * tagged with the VPN username. Nothing runs until the Completable is subscribed.
     */
    override fun createAccountAndLaunchCreateTicketFlow(context: Context, name: String, email: String): Completable =
            Completable.fromAction {
                zendeskUserPrefs.storeZendeskIdentity(ZendeskUser(email, name))
                val identity = AnonymousIdentity.Builder()
                        .withNameIdentifier(name)
                        .withEmailIdentifier(email)
                        .build()
                zendeskSdk.setIdentity(identity)
                identityAlreadySet = true
            }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .andThen(getVpnUserName())
                    .flatMapCompletable { vpnUserName -> Completable.fromAction { zendeskSdk.launchTicketCreationScreen(context, vpnUserName) } }
}
