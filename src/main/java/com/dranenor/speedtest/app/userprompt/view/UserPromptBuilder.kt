package com.dranenor.speedtest.app.userprompt.view

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.dranenor.speedtest.app.userprompt.ChoiceData
import com.dranenor.speedtest.app.userprompt.ChoiceListener
import com.dranenor.tools.logging.Logger

/**
 * Builds the content view of one prompt dialog: the prompt view sets what its prompt holds, then
 * asks for the view. Each setter returns the builder; a builder that has no place for a part logs
 * and ignores it.
 */
interface UserPromptBuilder {
    fun setTitle(title: CharSequence): UserPromptBuilder

    fun setMessage(message: CharSequence): UserPromptBuilder

    fun setPositiveButton(@StringRes textRes: Int, listener: View.OnClickListener): UserPromptBuilder

    fun setNegativeButton(@StringRes textRes: Int, listener: View.OnClickListener): UserPromptBuilder

    fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder

    fun setExtras(extras: Bundle): UserPromptBuilder

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    // The parts below only some builders have; the others log and ignore them.
    fun setSubtitle(subTitle: CharSequence): UserPromptBuilder = ignored("subtitle")

    fun setInputText(inputText: CharSequence, listener: TextWatcher): UserPromptBuilder = ignored("input text")

    fun setChoices(
        choices: List<ChoiceData>,
        selections: List<Boolean>,
        choiceItemClickListener: ChoiceListener
    ): UserPromptBuilder = ignored("choices")

    fun setLocationPermissionText(text: CharSequence): UserPromptBuilder = ignored("location permission text")

    fun setPhonePermissionText(text: CharSequence): UserPromptBuilder = ignored("phone permission text")

    private fun ignored(part: String): UserPromptBuilder = apply {
        Logger.d(RuntimeException("This builder does not show a $part"))
    }
}
