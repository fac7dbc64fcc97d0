/*
 * Holds a prompt's choices beside a same-length list of selection flags, all false at the start,
 * which are updated by choice key.
 */
package com.dranenor.speedtest.app.userprompt

class ChoicesConfirmationPrompt(
    val title: Int,
    val positiveButtonText: Int,
    val negativeButtonText: Int,
    inputChoices: List<ChoiceData>,
    handler: UserPromptCompleteHandler
) : UserConfirmationPromptBase(handler) {

    private val _choices = inputChoices
    private val _selectedChoices = inputChoices.map { false }.toMutableList()

    val choices: List<ChoiceData>
        get() = _choices

    val selectedChoices: List<Boolean>
        get() = _selectedChoices

    fun onChoiceSelectionUpdate(choiceData: ChoiceData, isSelected: Boolean) {
        // Find and update the choice
        val indexToUpdate = _choices.indexOfFirst { it.key == choiceData.key }
        // An unknown key is ignored, and with duplicate keys only the first match changes.
        if (indexToUpdate >= 0) {
            _selectedChoices[indexToUpdate] = isSelected
        }
    }
}
