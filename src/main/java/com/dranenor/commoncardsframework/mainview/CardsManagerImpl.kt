/*
 * Keeps the ordered list of card states shown on the main view and publishes it through a state
 * flow that starts with one Speedtest card. At construction a coroutine on the default dispatcher
 * combines the speedtest state with the compare-results policy state, and every combined emission
 * rebuilds the card order. Rebuilding reuses each old card whose type still matches its position,
 * so flags such as expansion carry over. Expand and collapse requests run as separate launched
 * updates on the same list, and readers get it through `observeCardTypes` or a position lookup.
 */
package com.dranenor.commoncardsframework.mainview

import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicy
import com.dranenor.commoncardsframework.compareResults.policy.CompareResultsPresentationPolicyState
import com.dranenor.commoncardsframework.speedtest.SpeedtestManager
import com.dranenor.commoncardsframework.speedtest.SpeedtestState
import com.dranenor.commoncardsframework.webview.WebviewCardConfig
import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardsManagerImpl(
    private val speedtestManager: SpeedtestManager,
    private val compareResultsPolicy: CompareResultsPresentationPolicy,
    private val webviewCardConfig: WebviewCardConfig,
    dispatchersProvider: DispatchersProvider = DefaultCoroutineDispatchers()
) : CardsManager {

    /**
     * Single source of truth for the card list; every mutation goes through `update`, and the
     * initial id "GUID 1" matches what `createNewCardList` would assign to position 0.
     */
    private val _statePublisher =
        MutableStateFlow<List<CardState>>(
            listOf(CardState(CardType.Speedtest, "GUID 1"))
        )
    /**
     * Every coroutine this class starts runs here; nothing in the class cancels it.
     */
    private val coroutineScope = CoroutineScope(dispatchersProvider.default)

    /**
     * Matches old and new cards by position only, not by id. Example: old [Speedtest "GUID 1"
     * expanded] and new types [Speedtest, Survey, Webview] give the same expanded Speedtest card,
     * then Survey "GUID 2" and Webview "GUID 3". Ids come from the position, so a replaced card
     * reuses the id of the card it replaces, and a shorter order drops the trailing old cards.
     */
    private fun createNewCardList(cardOrder: List<CardType>): List<CardState> {
        val oldCardOrder = _statePublisher.value
        val newCardOrder = ArrayList<CardState>()

        for (i in cardOrder.indices) {
            val oldCardAtLocation = oldCardOrder.getOrNull(i)
            if (oldCardAtLocation != null && oldCardAtLocation.cardType == cardOrder[i]) {
                newCardOrder.add(oldCardAtLocation)
            } else {
                val newCard = CardState(cardOrder[i], "GUID ${i + 1}")
                newCardOrder.add(newCard)
            }
        }

        return newCardOrder
    }

    private fun observeStates() {
        // Idle, preparing, restart, cancel, error and any unlisted state all fall back to the
        // single Speedtest card. Only the in-progress and finished stages show the extra cards.
        coroutineScope.launch {
            // Combine speedtest and compare results states,
            // as we'll need info from both to determine the visibility/order/postitioning in the list.
            combine(
                speedtestManager.observeSpeedtestState(),
                compareResultsPolicy.observeState()
            ) { speedtestState, compareResultsPresentationState ->
                speedtestState to compareResultsPresentationState
            }.collect { (speedtestState, compareResultsPresentationState) ->
                when (speedtestState) {
                    is SpeedtestState.Idle,
                    is SpeedtestState.PreparingSuite -> {
                        setCardAndScreenOrderToIdleState()
                    }
                    is SpeedtestState.LatencyStageCompleted,
                    is SpeedtestState.DownloadStageUpdate,
                    is SpeedtestState.DownloadStageCompleted,
                    is SpeedtestState.UploadStageUpdate,
                    is SpeedtestState.UploadStageCompleted,
                    is SpeedtestState.SuiteCompleted,
                    is SpeedtestState.ResultIdReceived -> {
                        setCardAndScreenOrderToInTestState(compareResultsPresentationState)
                    }
                    is SpeedtestState.RestartSuite,
                    is SpeedtestState.CancelSuite,
                    is SpeedtestState.ErrorDuringTest -> {
                        setCardAndScreenOrderToIdleState()
                    }
                    else -> setCardAndScreenOrderToIdleState()
                }
            }
        }
    }

    private fun setCardAndScreenOrderToIdleState() {
        val newCardOrder =
            listOf(
                CardType.Speedtest
            )
        _statePublisher.update { createNewCardList(newCardOrder) }
    }

    /**
     * The order is fixed as Speedtest, Survey, Webview, and CompareResults is appended fourth only
     * while the policy reports PRESENTING, so it can appear or vanish without shifting the other
     * three.
     */
    private fun setCardAndScreenOrderToInTestState(
        presentationPolicyState: CompareResultsPresentationPolicyState
    ) {
        val newCardOrder =
            mutableListOf(
                CardType.Speedtest,
                CardType.Survey,
                CardType.Webview(webviewCardConfig.webviewCardUrl)
            )

        if (presentationPolicyState == CompareResultsPresentationPolicyState.PRESENTING) {
            newCardOrder.add(CardType.CompareResults)
        }

        _statePublisher.update { createNewCardList(newCardOrder) }
    }

    /**
     * Rebuilds the list with only the card whose id matches changed. An unknown id yields an equal
     * list, and other fields are kept through `copy`.
     */
    private fun updateExpandedCardState(id: String, isExpanded: Boolean): List<CardState> {
        val oldCardOrder = _statePublisher.value
        val newCardOrder = ArrayList<CardState>(oldCardOrder.size)
        oldCardOrder.forEach {
            val newCard =
                if (it.id == id) {
                    it.copy(isExpanded = isExpanded)
                } else {
                    it
                }
            newCardOrder.add(newCard)
        }
        return newCardOrder
    }

    /**
     * Runs asynchronously, so a `getCardPosition` or `observeCardTypes` read made right after this
     * call may still see the old flag.
     */
    override fun collapseCard(id: String) {
        coroutineScope.launch {
            _statePublisher.update { updateExpandedCardState(id, false) }
        }
    }

    override fun expandCard(id: String) {
        coroutineScope.launch {
            _statePublisher.update { updateExpandedCardState(id, true) }
        }
    }

    /**
     * Scans the current snapshot and returns the first matching index, or -1 when no card has that
     * id.
     */
    override fun getCardPosition(id: String): Int {
        _statePublisher.value.forEachIndexed { index, cardState ->
            if (cardState.id == id) {
                return index
            }
        }
        return -1
    }

    override fun observeCardTypes(): Flow<List<CardState>> =
        _statePublisher.distinctUntilChanged { old, new -> old == new }

    /**
     * Placed after the property declarations because Kotlin runs initializers in textual order, so
     * `_statePublisher` and `coroutineScope` already exist when collection starts.
     */
    init {
        observeStates()
    }
}
