/*
 * Builds the results screen state from two interactor streams that feed one MediatorLiveData.
 * Speed results combined with sign-in state go through computeState, and video results go through
 * updateVideoState. Both write the same value, so whichever source emits last decides the view
 * type shown. Until onCreate runs, observers see only the default state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.rx.toLiveData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class MainResultsViewModel(
    private val interactor: MainResultsInteractor
) : MainResultsPresenter {

    private val mutableState = MediatorLiveData<MainResultsUiState>().apply {
        value = MainResultsUiState.defaultState()
    }

    override fun stateStream(): LiveData<MainResultsUiState> = mutableState

    override fun onCreate() {
        // combineLatest emits only after both the results list and the sign-in state have emitted
        // once, then again on each change of either.
        mutableState.addSource(
            Observable.combineLatest(
                interactor.speedTestResultsState(),
                interactor.signInStateRx(),
                BiFunction { resultsList: List<*>, signInState: SignInState ->
                    computeState(resultsList, signInState)
                }
            ).toLiveData()
        ) { newState -> setState(newState) }

        mutableState.addSource(
            interactor.videoResultsState().toLiveData()
        ) { videoResultsList -> updateVideoState(videoResultsList) }
    }

    private fun computeState(
        resultsList: List<*>,
        signInState: SignInState
    ): MainResultsUiState {
        // Only SignInSuccess counts as identified; any other sign-in state is treated as
        // unidentified.
        val identityState = if (signInState is SignInState.SignInSuccess) {
            AccountViewType.IDENTIFIED
        } else {
            AccountViewType.UNIDENTIFIED
        }

        // Deleting is only offered to users who are not signed in
        val deleteAllowed = if (identityState == AccountViewType.UNIDENTIFIED) {
            resultsList.isNotEmpty()
        } else {
            false
        }

        return MainResultsUiState(
            resultViewType = ResultViewType.SPEED,
            deleteAllowed = deleteAllowed,
            sharingAllowed = resultsList.isNotEmpty()
        )
    }

    private fun setState(uiState: MainResultsUiState) {
        mutableState.value = uiState
    }

    private fun updateVideoState(videoResultsList: List<*>) {
        // Delete and share both follow the video list alone, with no sign-in check, so an empty
        // list turns both off.
        mutableState.value = MainResultsUiState.defaultState().copy(
            resultViewType = ResultViewType.VIDEO,
            deleteAllowed = videoResultsList.isNotEmpty(),
            sharingAllowed = videoResultsList.isNotEmpty()
        )
    }
}
