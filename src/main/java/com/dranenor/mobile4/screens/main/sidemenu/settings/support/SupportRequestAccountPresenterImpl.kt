/*
 * Presenter for a support-account form that sends every state through one PublishSubject returned
 * by observe, so a subscriber sees only states emitted after it subscribes. onUserInfoUpdate emits
 * AccountIncomplete with a validated flag. onCreateAccount runs the interactor's Completable with
 * an observer whose callback emits AccountComplete. onReady must run before onCreateAccount
 * because it creates the disposable set.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support

import android.content.Context
import android.util.Patterns
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.rx.manageWith
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class SupportRequestAccountPresenterImpl(private val interactor: SupportAccountInteractor,
                                         private val validateEmail : (email: String) -> Boolean =
                                             { it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches() }) : SupportAccountPresenter {

    val uiAccountStateStream = PublishSubject.create<UiSupportAccountState>()

    lateinit var lifecycleDisposables: CompositeDisposable

    override fun observe(): Observable<UiSupportAccountState> {
        return uiAccountStateStream
    }

    override fun onCreateAccount(context: Context, name: String, email: String) {
        interactor
            .onCreateAccount(context, name, email)
            .subscribeWith(alarmingCompletableObserverOf {uiAccountStateStream.onNext(UiSupportAccountState.AccountComplete) })
            .manageWith(lifecycleDisposables)
    }

    override fun onReady() {
        lifecycleDisposables = CompositeDisposable()
    }

    override fun onUnready() {
        lifecycleDisposables.dispose()
    }

    override fun onUserInfoUpdate(name: String, email: String) {
        // The non-short-circuit `and` runs validateEmail even when the name is empty, and the
        // default check rejects an empty email before the pattern match.
        val validated = name.isNotEmpty() and validateEmail(email)

        uiAccountStateStream.onNext(UiSupportAccountState.AccountIncomplete(name, email, validated))

    }

}
