/*
 * Tracks the current user id from account summaries, in an AtomicReference for synchronous reads
 * and a BehaviorSubject for observers. initialize subscribes to the account manager's summary
 * stream for the app's lifetime. It maps an empty summary to the empty string and a summary with a
 * user to that user's id. Before any summary, getUserId returns the empty string while
 * observeUserId emits nothing.
 */
package com.dranenor.speedtest.useraccounts

import com.dranenor.extensions.retainDisposable
import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.speedtestapi.model.UserSummary
import com.dranenor.speedtest.vpn.AccountManager
import com.dranenor.speedtest.vpn.StAccountUserIdPublisher
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicReference

class UserIdHolder : StAccountUserIdPublisher {
    private val currentUserId = AtomicReference("")
    private val userIdSubject = io.reactivex.subjects.BehaviorSubject.create<String>()

    /**
     * The reference is set before emitting, so a subscriber calling getUserId during onNext
     * already sees the new id.
     */
    private fun publishUserId(userId: String) {
        currentUserId.set(userId)
        userIdSubject.onNext(userId)
    }

    private fun clearUserId() = publishUserId("")

    private fun storeUserId(userId: String) = publishUserId(userId)

    private fun storeIdentityUserId(userId: String) = publishUserId(userId)

    override fun initialize(accountManager: AccountManager) {
        accountManager
            .observeApiAccount()
            .subscribeWith(object : LoggingMaybeObserver<UserSummary>() {
                override fun onNext(stAccount: UserSummary) {
                    when {
                        stAccount.isEmpty() -> clearUserId()
                        // A summary without a user leaves the current id unchanged
                        else -> stAccount.user?.let { user ->
                            if (user.identity != null) storeIdentityUserId(user.userId) else storeUserId(user.userId)
                        }
                    }
                }
            })
            .retainDisposable("app scoped")
    }

    override fun observeUserId(): Observable<String> {
        // Repeating the same id, such as two empty summaries in a row, emits only once.
        return userIdSubject.distinctUntilChanged()
    }

    override fun getUserId(): String {
        return currentUserId.get()
    }
}
