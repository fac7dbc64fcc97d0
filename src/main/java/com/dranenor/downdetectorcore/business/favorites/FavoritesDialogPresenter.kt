/*
 * Decides which favorites dialog to show by combining seven streams (preferences, favorites, site
 * list, refresh, features, subscription and visibility) and reducing each combined update to one
 * FavoritesDialogState. The result is held in dialogState and exposed by observeDialogState. A
 * non-Hidden state stays in place because computeDialogState returns it unchanged, so only
 * onPrimaryAction and reset bring it back to Hidden. onPrimaryAction persists the dismissal of the
 * shown dialog and sets dialogVisible to false, which suppresses the legacy and push-intro dialogs
 * until reset. onUpgradeRequested and onIntroRequested open their dialog only while nothing is
 * shown.
 */
package com.dranenor.downdetectorcore.business.favorites

import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.computationScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.dranenor.downdetectorcore.business.sitelist.RefreshState
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.downdetectorcore.business.sitelist.SiteListState
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher
import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.downdetectorcore.extras.DisposableScope
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore
import com.dranenor.downdetectorcore.extras.ExtrasSource
import com.dranenor.downdetectorcore.extras.SubscriptionType
import com.dranenor.downdetectorcore.extras.DowndetectorUserPreferences
import com.dranenor.kmm.framework.reaktive.alarmingObserverOf

internal class FavoritesDialogPresenter(
    private val flags: DowndetectorFlags,
    private val downdetectorPushPermissionDelegate: DowndetectorPushPermissionDelegate,
    private val downdetectorFavoritesManager: FavoritesController,
    private val sitesListUseCase: SiteListLoader,
    private val refreshSiteListUseCase: SiteRefresher,
    private val downdetectorUserPreferencesManager: ExtrasSource,
    private val downdetectorFeatureManager: DowndetectorFeatureManager,
    private val userAccountInfo: ExtrasKeyStore,
    private val scope: DisposableScope
) : FavoritesDialogManager {

    /**
     * Starts Hidden. computeDialogState and the action methods read it synchronously, and
     * observeDialogState publishes it.
     */
    private val dialogState: BehaviorSubject<FavoritesDialogState> = BehaviorSubject(FavoritesDialogState.Hidden)

    /**
     * Gates the legacy and push-intro dialogs. A primary action sets it false, and only reset sets
     * it back to true.
     */
    private val dialogVisible: BehaviorSubject<Boolean> = BehaviorSubject(true)

    init {
        // Emits once every source has a value, and again whenever any source changes. The work is
        // subscribed on the computation scheduler, each result passes through setDialogState, and
        // the subscription is owned by scope's composite disposable.
        combineLatest(
                downdetectorUserPreferencesManager.observePreferences(),
                downdetectorFavoritesManager.observeFavorites(),
                sitesListUseCase.state,
                refreshSiteListUseCase.state,
                downdetectorFeatureManager.observeFeatures(),
                userAccountInfo.observeSubscriptionType(),
                dialogVisible
            ) { userPreferences,
                favoriteState,
                siteListState,
                refreshState,
                proFeaturesVisible,
                subscriptionType,
                dialogVisibility
                ->
                computeDialogState(
                    userPreferences,
                    favoriteState,
                    siteListState,
                    refreshState,
                    proFeaturesVisible,
                    subscriptionType,
                    dialogVisibility
                )
            }.subscribeOn(computationScheduler)
            .subscribe(alarmingObserverOf(scope.compositeDisposable) { setDialogState(it) })
    }

    private fun computeDialogState(
        userPreferences: DowndetectorUserPreferences,
        favoriteState: FavoriteSitesState,
        siteListState: SiteListState,
        refreshState: RefreshState,
        proFeaturesVisible: Boolean,
        subscriptionType: SubscriptionType,
        dialogVisibility: Boolean
    ): FavoritesDialogState {

        // A dialog already shown is returned as is, so new source values cannot replace it until
        // it is cleared.
        if (dialogState.value !is FavoritesDialogState.Hidden) {
            return dialogState.value
        }

        // Push permission requires a site that was just added, the delegate's own check and the
        // ddPushEnabled flag, all at once.
        val shouldShowPushPermission = favoriteState is FavoriteSitesState.FavoritesAllowedState &&
                favoriteState.added && downdetectorPushPermissionDelegate.shouldShowPushPermissionDialog() &&
                flags.ddPushEnabled

        val shouldShowLegacyDialog =
            subscriptionType == SubscriptionType.LEGACY && userPreferences.shouldShowLegacy &&
                    proFeaturesVisible &&
                    dialogVisibility

        val shouldShowPushIntro = userPreferences.shouldShowPushIntro &&
                dialogVisibility

        val shouldShowProUpgradeDialog =
            subscriptionType == SubscriptionType.PRO && userPreferences.shouldShowProDialog &&
                    proFeaturesVisible

        // Checks run in priority order: push permission, push intro (returned as Rating), failed
        // refresh, empty errored list, too many favorites, legacy upgrade, pro upgrade. For
        // example, a LEGACY user with shouldShowLegacy set, pro features visible and dialogVisible
        // true gets LegacyUpgrade only when none of the earlier cases holds.
        if (shouldShowPushPermission) {
            return FavoritesDialogState.PushPermission
        }

        if (shouldShowPushIntro) {
            return FavoritesDialogState.Rating
        }

        if (refreshState is RefreshState.Failed) {
            return FavoritesDialogState.Refreshing
        }

        // EmptyList needs all three conditions: the refresh is idle, the list is in error, and
        // that error state holds no sites.
        if (refreshState is RefreshState.Idle && siteListState is SiteListState.Error && siteListState.sites.isEmpty()) {
            return FavoritesDialogState.EmptyList
        }

        if (favoriteState is FavoriteSitesState.TooManyFavoritesState) {
            // A non-PRO user with pro features visible gets the upgrade variant. Everyone else
            // gets the max variant. For example, LEGACY with features hidden yields
            // TooManyFavoritesMaxDialog(LEGACY).
            return if (subscriptionType != SubscriptionType.PRO && proFeaturesVisible) {
                FavoritesDialogState.TooManyFavoritesUpgradeDialog(subscriptionType)
            } else {
                FavoritesDialogState.TooManyFavoritesMaxDialog(subscriptionType)
            }
        }

        if (shouldShowLegacyDialog) {
            return FavoritesDialogState.LegacyUpgrade
        }

        if (shouldShowProUpgradeDialog) {
            return FavoritesDialogState.ProUpgrade
        }

        return FavoritesDialogState.Hidden
    }


    private fun setDialogState(state: FavoritesDialogState) {
        // Equal states are skipped. The TooMany variants are data classes, so two with the same
        // tier count as equal.
        if (dialogState.value != state) {
            dialogState.onNext(state)
        }
    }

    /**
     * Used for dialogs whose conditions do not read dialogVisible. Hidden is published first, then
     * the dismissal is persisted, and visibility is turned off last.
     */
    private fun dismissThenPersist(persistDismissal: () -> Unit) {
        dialogState.onNext(FavoritesDialogState.Hidden)
        persistDismissal()
        hideDialog()
    }

    /**
     * Used for Rating and LegacyUpgrade, whose conditions read dialogVisible. Visibility is turned
     * off before persisting, so any recompute after this point sees it as false and does not bring
     * the same dialog back.
     */
    private fun persistThenDismiss(persistDismissal: () -> Unit) {
        dialogState.onNext(FavoritesDialogState.Hidden)
        hideDialog()
        persistDismissal()
    }

    private fun hideDialog() = dialogVisible.onNext(false)

    override fun onPrimaryAction() {
        when (dialogState.value) {
            is FavoritesDialogState.PushPermission -> dismissThenPersist { downdetectorPushPermissionDelegate.setPushPermissionDialogShown() }
            is FavoritesDialogState.ProUpgrade -> dismissThenPersist { downdetectorUserPreferencesManager.dismissProDialog() }
            is FavoritesDialogState.Rating -> persistThenDismiss { downdetectorUserPreferencesManager.dismissPushIntro() }
            is FavoritesDialogState.LegacyUpgrade -> persistThenDismiss { downdetectorUserPreferencesManager.dismissLegacy() }
            else -> {
                // These dialogs have nothing to persist. Visibility goes off before the state
                // returns to Hidden.
                hideDialog()
                dialogState.onNext(FavoritesDialogState.Hidden)
            }
        }
    }

    /**
     * The direct onNext calls in this class can repeat a value such as Hidden, so subscribers are
     * kept from seeing it twice.
     */
    override fun observeDialogState(): Observable<FavoritesDialogState> =
        dialogState.distinctUntilChanged()

    override fun onUpgradeRequested() {
        // Ignored while any other dialog is shown.
        if (dialogState.value is FavoritesDialogState.Hidden) {
            dialogState.onNext(FavoritesDialogState.Upgrade)
        }
    }

    override fun onIntroRequested() {
        if (dialogState.value is FavoritesDialogState.Hidden) {
            dialogState.onNext(FavoritesDialogState.Intro)
        }
    }

    override fun setDontAskAgain(dontAskAgain: Boolean) {
        downdetectorPushPermissionDelegate.setDontShowAgain(dontAskAgain)
    }

    override fun reset() {
        // Turning visibility back on makes combineLatest recompute from Hidden, so a pending
        // dialog can appear again at once.
        dialogState.onNext(FavoritesDialogState.Hidden)
        dialogVisible.onNext(true)
    }
}
