/*
 * Read side of the dialog manager, publishing the current dialog state as a flow.
 */
package com.dranenor.commoncardsframework.personalBest

import kotlinx.coroutines.flow.Flow

interface CardsDialogManager {
    fun observeDialogState(): Flow<DialogState>
}
