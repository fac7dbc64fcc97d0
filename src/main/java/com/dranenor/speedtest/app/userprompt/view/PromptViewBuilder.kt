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
 * The prompt-view builder vocabulary of BasicPromptView and UpgradePromptView (setPrimaryMessage,
 * create): each setter returns the builder; a builder with no place for a part raises an alarm and
 * ignores it.
 */
interface PromptViewBuilder {
    fun setTitle(title: CharSequence): PromptViewBuilder

    fun setPrimaryMessage(message: CharSequence): PromptViewBuilder

    fun setPositiveButton(@StringRes textId: Int, listener: View.OnClickListener): PromptViewBuilder

    fun setNegativeButton(@StringRes textId: Int, listener: View.OnClickListener): PromptViewBuilder

    fun setDismissListener(listener: View.OnClickListener): PromptViewBuilder

    fun setExtras(extras: Bundle): PromptViewBuilder

    fun create(inflater: LayoutInflater, container: ViewGroup?): View

    // The parts below only some builders have (InputTwoActionViewBuilder, ChoicesTwoActionViewBuilder);
    // the others log and ignore them.
    fun setInputTextChangeListener(inputText: CharSequence, listener: TextWatcher): PromptViewBuilder =
        ignored("input text")

    fun setChoicesSelectionListener(
        choices: List<ChoiceData>,
        selections: List<Boolean>,
        choiceItemClickListener: ChoiceListener
    ): PromptViewBuilder = ignored("choices")

    private fun ignored(part: String): PromptViewBuilder = apply {
        Logger.d(RuntimeException("This builder does not show a $part"))
    }
}
