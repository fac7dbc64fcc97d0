package com.dranenor.speedtest.app.userprompt

/**
 * Told each time the user checks or unchecks one choice of a multiple-choice prompt.
 */
interface ChoiceListener {
    fun onChoiceToggled(choiceData: ChoiceData, z: Boolean)
}
