/*
 * Tracks the current ST user id from the account manager's summaries. It keeps the id in an atomic
 * for synchronous reads and emits it on a subject for observers. An empty summary publishes an
 * empty id. Otherwise the user's userId is published whether or not an identity is present.
 */
package com.dranenor.speedtest.vpn

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.speedtestapi.model.UserSummary
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference

class StAccountUserIdPublisherImpl : StAccountUserIdPublisher {

    /**
     * Holds the empty id until the first summary arrives, the same value that
     * publishNoneAccountUserId stores.
     */
    private val userId = AtomicReference("")
    private val userIdObservable: BehaviorSubject<String> = BehaviorSubject.create()

    private fun publishNoneAccountUserId() {
        publishAccountUserId("")
    }

    private fun publishAnonymousAccountUserId(userId: String) {
        publishAccountUserId(userId)
    }

    private fun publishIdentifiedAccountUserId(userId: String) {
        publishAccountUserId(userId)
    }

    /**
     * The atomic is set before the emit, so a subscriber that calls getUserId from onNext reads
     * the new id.
     */
    private fun publishAccountUserId(userId: String) {
        this.userId.set(userId)
        userIdObservable.onNext(userId)
    }

    override fun getUserId(): String = userId.get()

    override fun initialize(accountManager: AccountManager) {
        val subscription = accountManager.observeApiAccount().subscribeWith(
            object : AlarmingObserver<UserSummary>() {
                override fun onNext(stAccount: UserSummary) {
                    if (stAccount.isEmpty()) {
                        publishNoneAccountUserId()
                    } else {
                        // If the summary is not empty but has no user, nothing is published and
                        // the previous id stays.
                        stAccount.user?.let {
                            it.identity?.let { identity ->
                                publishIdentifiedAccountUserId(it.userId)
                            } ?: run {
                                publishAnonymousAccountUserId(it.userId)
                            }
                        }
                    }
                }
            })
        subscription.nop("app scoped")
    }

    override fun observeUserId(): Observable<String> {
        // Repeats are dropped, so two summaries carrying the same userId produce one emission.
        return userIdObservable.distinctUntilChanged()
    }
}
