/*
 * Builds the main screen's view state as one flow from the interactor's card, speed test, ad-free,
 * user preference, tablet and dialog streams. Each combined emission is reduced to one expand
 * state per card. A scan then compares it with the previous accumulated holder, so a card
 * switching between expanded and collapsed passes through one emission of a transition state.
 * Emissions with no cards are dropped, and the rest are mapped per speed test stage into card
 * holder, close icon, share icon and banner states with fixed animation timings. The work runs on
 * Dispatchers.Default, and consecutive equal states are dropped before they reach the collector.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.personalBest.DialogState
import com.dranenor.commoncardsframework.speedtest.SpeedtestState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan

/**
 * Holds no mutable state of its own. All history between emissions lives in the scan accumulator
 * inside observeViewState, so each call to that method starts a new pipeline with its own history.
 */
class MainPresenterImpl(private val interactor: MainInteractor) : MainPresenter {

    companion object {
        /**
         * One entry per card. The id is the key updateExpandedCardState uses to find the same card
         * in the previous emission, so a change in card order between emissions does not affect
         * that match; with duplicate ids the first match wins.
         */
        internal data class CardExpandState(
            val cardType: CardType,
            val id: String,
            val expandState: ExpandState
        )

        /**
         * Only updateExpandedCardState produces EXPAND_TRANSITION, while COLLAPSE_TRANSITION also
         * comes straight from mapCardExpandState while a suite is preparing. FULL is set only for
         * a card that is not expanded while the test is idle, cancelled or failed.
         */
        internal enum class ExpandState {
            EXPANDED, EXPAND_TRANSITION, COLLAPSE_TRANSITION, COLLAPSED, FULL
        }

        /**
         * Serves both as the value built from the combined inputs and as the scan accumulator. The
         * defaults let the first combine leave dialogState as None until the dialog flow fills it
         * in.
         */
        internal data class MainViewStateStateHolder(
            val cardsExpandState: List<CardExpandState>,
            val speedtestState: SpeedtestState,
            val isAdsFree: Boolean,
            val isTablet: Boolean,
            val isLabMode: Boolean = false,
            val dialogState: DialogState = DialogState.None,
        )
    }

    /**
     * Checks the card's own flag before the test stage, so an expanded card stays EXPANDED in
     * every stage. For example, a card that is not expanded becomes COLLAPSE_TRANSITION while the
     * state is PreparingSuite and COLLAPSED during DownloadStageUpdate.
     */
    private fun mapCardExpandState(
        cardsList: List<CardState>,
        speedtestState: SpeedtestState
    ) = cardsList.map { card ->
        CardExpandState(
            cardType = card.cardType,
            id = card.id,
            expandState = when {
                card.isExpanded -> ExpandState.EXPANDED
                speedtestState is SpeedtestState.Idle || speedtestState is SpeedtestState.CancelSuite || speedtestState is SpeedtestState.ErrorDuringTest -> ExpandState.FULL
                speedtestState is SpeedtestState.PreparingSuite -> ExpandState.COLLAPSE_TRANSITION
                else -> ExpandState.COLLAPSED
            }
        )
    }

    /**
     * Maps one to one and keeps order and size, so a non-empty input gives a non-empty list, and
     * index 0 stays the card that observeViewState uses as the main card. A collapse transition
     * waits 500 while a suite is preparing and 330 otherwise; an expand transition lasts 330.
     */
    internal fun mapCardsViewState(
        cardsExpandState: List<CardExpandState>,
        speedtestState: SpeedtestState
    ) = cardsExpandState.map { card ->
        when (card.expandState) {
            ExpandState.EXPANDED -> CardState2.Expanded(
                localCardType = card.cardType,
                localId = card.id
            )
            ExpandState.EXPAND_TRANSITION -> CardState2.ExpandedTransition(
                localCardType = card.cardType,
                localId = card.id,
                duration = 330
            )
            ExpandState.COLLAPSE_TRANSITION -> CardState2.CollapsedTransition(
                localCardType = card.cardType,
                localId = card.id,
                delay = if (speedtestState is SpeedtestState.PreparingSuite) 500 else 330
            )
            ExpandState.COLLAPSED -> CardState2.Collapsed(
                localCardType = card.cardType,
                localId = card.id
            )
            ExpandState.FULL -> CardState2.Full(
                localCardType = card.cardType,
                localId = card.id
            )
        }
    }

    // Turns expand/collapse changes between two emissions into transition states.
    private fun updateExpandedCardState(
        oldState: MainViewStateStateHolder,
        newState: MainViewStateStateHolder
    ) = newState.cardsExpandState.map { new ->
        val old = oldState.cardsExpandState.firstOrNull { it.id == new.id }?.expandState

        // The old value comes from the last accumulated holder, which already contains transition
        // states, so a transition lasts one emission. For example, a card that stays EXPANDED has
        // old EXPAND_TRANSITION on the next step, falls to the else branch and becomes EXPANDED. A
        // card with no id match (old is null), as on the first real emission, keeps its new state.
        when {
            (old == ExpandState.EXPANDED || old == ExpandState.EXPAND_TRANSITION) && new.expandState == ExpandState.COLLAPSED -> {
                // Only a plain COLLAPSED target becomes a transition. A new FULL or
                // COLLAPSE_TRANSITION after an expanded card passes through unchanged.
                new.copy(expandState = ExpandState.COLLAPSE_TRANSITION)
            }
            // From a collapsed or collapsing card, only EXPANDED becomes EXPAND_TRANSITION; any
            // other new value, including FULL, is kept.
            old == ExpandState.COLLAPSED || old == ExpandState.COLLAPSE_TRANSITION -> {
                if (new.expandState == ExpandState.EXPANDED) {
                    new.copy(expandState = ExpandState.EXPAND_TRANSITION)
                } else {
                    new
                }
            }
            else -> {
                new
            }
        }
    }

    /**
     * Hides the close icon while a card is expanded and animates it out or back in over 330 while
     * a card expands or collapses. With no such card (null), or with a Collapsed or Full card, the
     * icon stays visible.
     */
    internal fun showCloseButton(expandedCard: CardState2?) = when (expandedCard) {
        is CardState2.Expanded -> VisibilityState.Hidden
        is CardState2.ExpandedTransition -> VisibilityState.HiddenTransition(
            duration = 330
        )
        is CardState2.CollapsedTransition -> VisibilityState.VisibleTransition(
            duration = 330
        )
        else -> VisibilityState.Visible
    }

    /**
     * Reads the same card that drives showCloseButton, so the card holder and the close icon
     * change together. A collapse transition yields Collapsed with a duration of 330, and null or
     * any other card yields Visible.
     */
    internal fun getDuringTestCardHolderViewState(
        cardsListViewState: CardLayoutState,
        expandedCard: CardState2?,
        mainCard: CardState2,
        isTablet: Boolean
    ) = when (expandedCard) {
        is CardState2.ExpandedTransition -> {
            CardsViewState.ExpandedTransition(
                localCardState = mainCard,
                layout = cardsListViewState,
                expandedCard = expandedCard,
                duration = 330,
                isTablet = isTablet
            )
        }
        is CardState2.Expanded -> {
            CardsViewState.Expanded(
                localCardState = mainCard,
                layout = cardsListViewState,
                expandedCard = expandedCard,
                isTablet = isTablet
            )
        }
        is CardState2.CollapsedTransition -> {
            CardsViewState.Collapsed(
                localCardState = mainCard,
                layout = cardsListViewState,
                duration = 330,
                isTablet = isTablet
            )
        }
        else -> {
            CardsViewState.Visible(
                localCardState = mainCard,
                layout = cardsListViewState,
                isTablet = isTablet
            )
        }
    }

    /**
     * combine waits until each of the five interactor flows has emitted once, then re-emits
     * whenever any of them changes. The dialog flow joins in a second combine, so no state is
     * produced before it has emitted too. flowOn at the end moves all upstream work to
     * Dispatchers.Default, while distinctUntilChanged after it runs in the collector's context.
     */
    override fun observeViewState(): Flow<MainViewState> = combine(
        interactor.observeCardTypes(),
        interactor.observeSpeedtestState(),
        interactor.observeAdsFree(),
        interactor.observeUserPrefs(),
        interactor.isTablet
    ) { cardsList, speedtestState, isAdsFree, prefs, isTablet ->
        val cardsExpandState = mapCardExpandState(cardsList, speedtestState)
        MainViewStateStateHolder(
            cardsExpandState = cardsExpandState,
            speedtestState = speedtestState,
            isAdsFree = isAdsFree,
            isTablet = isTablet,
            isLabMode = prefs.isLabMode
        )
    }.combine(interactor.observeDialogState()) { mainViewState, dialogState ->
        mainViewState.copy(dialogState = dialogState)
    }
        .scan(
            MainViewStateStateHolder(
                emptyList(),
                SpeedtestState.Idle,
                false,
                false
            )
        ) { oldState, newState ->
            val cardsExpandState = updateExpandedCardState(oldState, newState)
            // Only cardsExpandState is rewritten; every other field comes from the newest input.
            // The result becomes oldState for the next step, which is how that step sees the
            // transition states.
            return@scan MainViewStateStateHolder(
                cardsExpandState = cardsExpandState,
                speedtestState = newState.speedtestState,
                isAdsFree = newState.isAdsFree,
                isTablet = newState.isTablet,
                isLabMode = newState.isLabMode,
                dialogState = newState.dialogState
            )
        }
        .filter {
            // Drops the scan's seed, which scan emits first and which has no cards, and drops any
            // input with an empty card list. As a result, cards below always has an element for
            // cards.first().
            it.cardsExpandState.isNotEmpty()
        }
        .map {
            val cards = mapCardsViewState(it.cardsExpandState, it.speedtestState)
            val isShowBanner = !it.isAdsFree
            // Every branch uses cards.first() as the main card and cards.drop(1) as the rest of
            // the list. The branches differ in which of these are shown and with which timings.
            when (it.speedtestState) {
                is SpeedtestState.Idle -> {
                    // Before a test, the card holder and the banner are hidden, but the banner
                    // padding still follows the ad-free flag.
                    MainViewState(
                        cardsViewState = CardsViewState.Hidden(
                            localCardState = cards.first()
                        ),
                        closeIconViewState = VisibilityState.Hidden,
                        shareIconViewState = VisibilityState.Hidden,
                        bannerAdViewState = BannerAdViewState.Hidden,
                        showBannerAdPadding = isShowBanner,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                is SpeedtestState.PreparingSuite -> {
                    // The main card appears while the rest of the list stays hidden, and the close
                    // icon fades in over 200.
                    MainViewState(
                        cardsViewState = CardsViewState.Visible(
                            localCardState = cards.first(),
                            layout = CardLayoutState.Hidden(cards.drop(1)),
                            isTablet = it.isTablet
                        ),
                        closeIconViewState = VisibilityState.VisibleTransition(
                            duration = 200
                        ),
                        shareIconViewState = VisibilityState.Hidden,
                        bannerAdViewState = BannerAdViewState.Hidden,
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                is SpeedtestState.LatencyStageCompleted -> {
                    // The rest of the cards are first shown at this stage, through a
                    // VisibleTransition with the values 330 and 2000. Unless ads are off, the
                    // banner starts its 330 transition in.
                    val cardsList =
                        CardLayoutState.VisibleTransition(
                            cards.drop(
                                1
                            ), 330, 2000
                        )
                    // Picks the first card that is not Collapsed. In these stages that is a card
                    // that is expanded or in transition, or null when every card is collapsed.
                    val expandedCard = cards.firstOrNull { it !is CardState2.Collapsed }
                    MainViewState(
                        cardsViewState = getDuringTestCardHolderViewState(
                            cardsListViewState = cardsList,
                            expandedCard = expandedCard,
                            mainCard = cards.first(),
                            isTablet = it.isTablet
                        ),
                        closeIconViewState = showCloseButton(expandedCard),
                        shareIconViewState = VisibilityState.Hidden,
                        bannerAdViewState = if (it.isAdsFree) BannerAdViewState.Hidden else BannerAdViewState.VisibleTransition(
                            duration = 330
                        ),
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                is SpeedtestState.DownloadStageUpdate, is SpeedtestState.DownloadStageCompleted, is SpeedtestState.UploadStageUpdate, is SpeedtestState.UploadStageCompleted -> {
                    // Download and upload progress and completion share one layout: the list and,
                    // unless ads are off, the banner are shown without animation.
                    val cardsList =
                        CardLayoutState.Visible(cards.drop(1))
                    val expandedCard = cards.firstOrNull { it !is CardState2.Collapsed }
                    MainViewState(
                        cardsViewState = getDuringTestCardHolderViewState(
                            cardsListViewState = cardsList,
                            expandedCard = expandedCard,
                            mainCard = cards.first(),
                            isTablet = it.isTablet
                        ),
                        closeIconViewState = showCloseButton(expandedCard),
                        shareIconViewState = VisibilityState.Hidden,
                        bannerAdViewState = if (it.isAdsFree) BannerAdViewState.Hidden else BannerAdViewState.Visible,
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                is SpeedtestState.SuiteCompleted -> {
                    val cardsList =
                        CardLayoutState.Visible(
                            cards.drop(
                                1
                            )
                        )
                    val expandedCard = cards.firstOrNull { it !is CardState2.Collapsed }
                    // After the suite completes, the share icon fades in over 400 and the banner
                    // hides over 330.
                    MainViewState(
                        cardsViewState = getDuringTestCardHolderViewState(
                            cardsListViewState = cardsList,
                            expandedCard = expandedCard,
                            mainCard = cards.first(),
                            isTablet = it.isTablet
                        ),
                        closeIconViewState = showCloseButton(expandedCard),
                        shareIconViewState = VisibilityState.VisibleTransition(
                            duration = 400
                        ),
                        bannerAdViewState = if (it.isAdsFree) BannerAdViewState.Hidden else BannerAdViewState.HiddenTransition(
                            duration = 330
                        ),
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                is SpeedtestState.ResultIdReceived -> {
                    val cardsList =
                        CardLayoutState.Visible(
                            cards.drop(
                                1
                            )
                        )
                    val expandedCard = cards.firstOrNull { it !is CardState2.Collapsed }
                    // Once a result id arrives, the share icon is shown outright and the banner is
                    // hidden even when ads are on.
                    MainViewState(
                        cardsViewState = getDuringTestCardHolderViewState(
                            cardsListViewState = cardsList,
                            expandedCard = expandedCard,
                            mainCard = cards.first(),
                            isTablet = it.isTablet
                        ),
                        closeIconViewState = showCloseButton(expandedCard),
                        shareIconViewState = VisibilityState.Visible,
                        bannerAdViewState = BannerAdViewState.Hidden,
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                is SpeedtestState.CancelSuite -> {
                    // Cancelling fades out the card holder, the close icon, the share icon and the
                    // banner, using 200 for every timing. mapCardExpandState has set the cards to
                    // FULL for this stage unless they are expanded.
                    MainViewState(
                        cardsViewState = CardsViewState.HiddenTransition(
                            localCardState = cards.first(),
                            duration = 200,
                            delay = 200,
                            startDelay = 200
                        ),
                        closeIconViewState = VisibilityState.HiddenTransition(
                            duration = 200
                        ),
                        shareIconViewState = VisibilityState.HiddenTransition(
                            duration = 200
                        ),
                        bannerAdViewState = if (it.isAdsFree) BannerAdViewState.Hidden else BannerAdViewState.HiddenTransition(
                            duration = 200
                        ),
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                is SpeedtestState.ErrorDuringTest -> {
                    // Matches the cancel branch, except that the share icon is hidden at once
                    // instead of fading out.
                    MainViewState(
                        cardsViewState = CardsViewState.HiddenTransition(
                            localCardState = cards.first(),
                            duration = 200,
                            delay = 200,
                            startDelay = 200
                        ),
                        closeIconViewState = VisibilityState.HiddenTransition(
                            duration = 200
                        ),
                        shareIconViewState = VisibilityState.Hidden,
                        bannerAdViewState = if (it.isAdsFree) BannerAdViewState.Hidden else BannerAdViewState.HiddenTransition(
                            duration = 200
                        ),
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                is SpeedtestState.RestartSuite -> {
                    // A restart brings the main card back in with the rest of the list hidden,
                    // while both icons fade out and the banner is hidden.
                    MainViewState(
                        cardsViewState = CardsViewState.VisibleTransition(
                            localCardState = cards.first(),
                            layout = CardLayoutState.Hidden(cards.drop(1)),
                            duration = 200,
                            delay = 200,
                            startDelay = 200,
                            isTablet = it.isTablet
                        ),
                        closeIconViewState = VisibilityState.HiddenTransition(
                            duration = 200
                        ),
                        shareIconViewState = VisibilityState.HiddenTransition(
                            duration = 200
                        ),
                        bannerAdViewState = BannerAdViewState.Hidden,
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
                else -> {
                    // Any stage not matched above gets the same view as the download and upload
                    // stages.
                    val cardsList =
                        CardLayoutState.Visible(cards.drop(1))
                    val expandedCard = cards.firstOrNull { it !is CardState2.Collapsed }
                    MainViewState(
                        cardsViewState = getDuringTestCardHolderViewState(
                            cardsListViewState = cardsList,
                            expandedCard = expandedCard,
                            mainCard = cards.first(),
                            isTablet = it.isTablet
                        ),
                        closeIconViewState = showCloseButton(expandedCard),
                        shareIconViewState = VisibilityState.Hidden,
                        bannerAdViewState = if (it.isAdsFree) BannerAdViewState.Hidden else BannerAdViewState.Visible,
                        showBannerAdPadding = !it.isAdsFree,
                        showLabMode = it.isLabMode,
                        dialogState = it.dialogState
                    )
                }
            }
        }
        .flowOn(Dispatchers.Default)
        .distinctUntilChanged()
}
