/*
 * Builds the results screen state by feeding interactor streams into one MediatorLiveData. The
 * speed list and sign-in state together produce SPEED states, and video results produce VIDEO
 * states. Whichever source emitted last sets the current state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.rx.toLiveData
import io.reactivex.Observable

class MainResultsPresenterImpl(private val interactor: MainResultsInteractor) : MainResultsPresenter {
    private val _viewState = MediatorLiveData<MainResultsUiState>()

    init {
        // Seeded so observers and click handlers have a state before any source emits.
        _viewState.value = MainResultsUiState.defaultState()
    }

    override fun stateStream(): LiveData<MainResultsUiState> {
        return _viewState
    }

    override fun onCreate() {
        // combineLatest emits only once both streams have emitted, then again on every change of
        // either.
        _viewState.addSource(
            Observable.combineLatest(
                interactor.speedTestResultsState(),
                interactor.signInStateRx(),
                { resultsList, signInState ->
                    val accountViewType =
                        if (signInState is SignInState.SignInSuccess)
                            AccountViewType.IDENTIFIED
                        else
                            AccountViewType.UNIDENTIFIED

                    // The second argument needs a signed-out account and a non-empty list; the
                    // third needs only a non-empty list. For example, 3 results while signed in
                    // give false, true.
                    MainResultsUiState(
                        ResultViewType.SPEED,
                        accountViewType == AccountViewType.UNIDENTIFIED && resultsList.isNotEmpty(),
                        resultsList.isNotEmpty()
                    )
                }
            ).toLiveData()
        ) { state ->
            _viewState.value = state
        }

        // Both flags are true only for a non-empty video list; the remaining fields come from the
        // default state.
        _viewState.addSource(interactor.videoResultsState().toLiveData()) { list ->
            _viewState.value = MainResultsUiState.defaultState().copy(
                resultViewType = ResultViewType.VIDEO,
                deleteAllowed = !list.isEmpty(),
                sharingAllowed = !list.isEmpty()
            )
        }
    }
}
