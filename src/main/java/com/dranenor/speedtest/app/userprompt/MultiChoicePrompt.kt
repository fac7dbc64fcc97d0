/*
 * Prompt listing choices with one Boolean selection per choice, all starting false and indexed in
 * parallel with choices.
 */
package com.dranenor.speedtest.app.userprompt

class MultiChoicePrompt(val titleRes: Int,
                        val subtitleRes: Int,
                        val confirmRes: Int,
                        inputChoices: List<ChoiceData>,
                        handler: UserPromptCompleteHandler) : UserConfirmationPromptBase(handler) {

    var choices = inputChoices
        private set

    private var selections = choices.map { false }.toMutableList()

    fun setChoiceSelected(choiceData: ChoiceData, selected: Boolean) {
        // Matches the first choice with the same key; an unknown key changes nothing. With keys
        // [3, 7], selecting key 7 sets selections[1].
        choices.indexOfFirst { it.key == choiceData.key }.takeIf{ it >= 0 }?.apply {
            selections[this] = selected
        }
    }

    fun getSelections(): List<Boolean> = selections
}
