/*
 * One selectable option, matched by key when its selection is toggled.
 */
package com.dranenor.speedtest.app.userprompt

data class ChoiceData(val key: Int, val displayText: Int)
