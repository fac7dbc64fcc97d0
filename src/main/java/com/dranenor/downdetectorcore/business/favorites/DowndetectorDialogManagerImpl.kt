/*
 * Keeps one current dialog state in a behavior subject that starts at None and replays its latest
 * value to each new observer. Explicit calls set the heatmap, push onboarding or None state. A
 * subscription made at construction turns a favorites change flagged as added into the push
 * permission dialog.
 */
package com.dranenor.downdetectorcore.business.favorites

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

class DowndetectorDialogManagerImpl(
    private val flags: DowndetectorFlags,
    private val downdetectorPushPermissionDelegate: DowndetectorPushPermissionDelegate,
    private val downdetectorFavoritesManager: DowndetectorFavoritesManager,
    private val scope: DisposableScope,
) : DowndetectorDialogManager {

    private val _state: BehaviorSubject<DowndetectorDialogState> = BehaviorSubject(
        DowndetectorDialogState.None,
    )

    init {
        // The subscription lives in the scope's composite disposable, so disposing that scope
        // stops the automatic push permission prompt.
        downdetectorFavoritesManager.observeFavorites()
            .subscribe(
                alarmingObserverOf(
                    scope.compositeDisposable,
                    { favoritesState ->
                        if (favoritesState is FavoriteSitesState.FavoritesAllowedState &&
                            favoritesState.added &&
                            downdetectorPushPermissionDelegate.shouldShowPushPermissionDialog() &&
                            flags.ddPushEnabled
                        ) {
                            // All four conditions must hold; the dialog state is emitted first and
                            // the delegate is then told it was shown.
                            _state.onNext(DowndetectorDialogState.PushPermissionDialog)
                            downdetectorPushPermissionDelegate.setPushPermissionDialogShown()
                        }
                    },
                ),
            )
    }

    override fun dismissDialog() {
        _state.onNext(DowndetectorDialogState.None)
    }

    override fun displayHeatMapDialogState() {
        _state.onNext(DowndetectorDialogState.HeatmapDialog)
    }

    override fun displayPushOnboardingDialogState() {
        // Onboarding is dropped silently when the push flag is off, unlike the heatmap state,
        // which has no flag check.
        if (flags.ddPushEnabled) {
            _state.onNext(DowndetectorDialogState.PushOnboardingDialog)
        }
    }

    override fun observeDialogState(): Observable<DowndetectorDialogState> = _state

    override fun setPushPermissionDontAskAgain(dontAskAgain: Boolean) {
        downdetectorPushPermissionDelegate.setDontShowAgain(dontAskAgain)
    }
}
