/*
 * Builds a prompt with a title, a list of checkable choices and two buttons. It keeps the primary
 * button enabled only while at least one choice is selected. setChoicesSelectionListener stores
 * the choices, their initial selections and an outer listener, and it seeds the selection count.
 * create inflates the layout, reports alarms for a missing title, choices or button, and gives the
 * adapter this builder as its listener. Each toggle first updates the count and the primary button
 * state, then is passed on to the outer listener. Dismiss listeners, extras and messages are not
 * supported and only report alarms.
 */
package com.dranenor.mobile4.app.userprompt.view.choices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.dranenor.mobile4.views.PillButtonV2
import com.dranenor.speedtest.app.userprompt.ChoiceData
import com.dranenor.speedtest.app.userprompt.ChoiceListener
import com.dranenor.speedtest.app.userprompt.view.PromptViewBuilder
import com.dranenor.tools.logging.O2DevMetrics

import org.syrario.android.speedtest.databinding.ChoicePromptBinding

class ChoicesTwoActionViewBuilder : PromptViewBuilder, ChoiceListener {

    /**
     * Text resource id and listener for the secondary and primary buttons; each stays null until
     * its setter is called.
     */
    private var negativeOption: Pair<Int, View.OnClickListener>? = null
    private var positiveOption: Pair<Int, View.OnClickListener>? = null
    /**
     * Set only in create. Before that it is null, so toggles change the count but no button.
     */
    private var submitButton: PillButtonV2? = null
    /**
     * Choices, their initial selections, and the listener that receives each toggle after this
     * builder has counted it.
     */
    private var choicesOptions: Triple<List<ChoiceData>, List<Boolean>,
            ChoiceListener>? = null


    private var viewTitle: CharSequence? = null
    /**
     * Number of selected choices. For example, selections [true, false, true] give 2. One
     * deselection leaves 1 and the button stays enabled; a second reaches 0 and disables it.
     */
    private var selectionCounter = 0
    private fun handleChoiceItemCLick(isSelected: Boolean) {
        if (isSelected) {
            ++selectionCounter
        } else {
            --selectionCounter
        }
        updateSubmitButtonState()
    }

    private fun updateSubmitButtonState() {
        submitButton?.setEnabledState(selectionCounter > 0)
    }
    override fun create(inflater: LayoutInflater, container: ViewGroup?): View {

        val binding = ChoicePromptBinding.inflate(inflater, container, false)

        // A missing or empty title or choice list only raises an alarm; the view is still built.
        if ((viewTitle == null || viewTitle?.isEmpty() == true) ) {
            O2DevMetrics.alarm(
                RuntimeException("Title is mandatory when creating the view for this prompt")
            )
        }
        if (choicesOptions == null || choicesOptions?.first?.isEmpty() == true ||
            choicesOptions?.second?.isEmpty() == true) {
            O2DevMetrics.alarm(
                RuntimeException("Choices are mandatory when creating the view for this prompt")
            )
        }
        // The button is stored before the first state update, so the seeded count sets its enabled
        // state at once.
        submitButton = binding.primaryButton
        binding.titleText.text = viewTitle
        updateSubmitButtonState()

        // Each button is made visible only when its option was set. Otherwise an alarm is reported
        // and the button keeps its layout visibility.
        if (positiveOption != null) {
            binding.primaryButton.setText(positiveOption!!.first)
            binding.primaryButton.setOnClickListener(positiveOption!!.second)
            binding.primaryButton.visibility = View.VISIBLE
        } else {
            O2DevMetrics.alarm(
                RuntimeException("User action is mandatory when creating the view for this prompt"))
        }

        if (negativeOption != null) {
            binding.secondaryButton.setText(negativeOption!!.first)
            binding.secondaryButton.setOnClickListener(negativeOption!!.second)
            binding.secondaryButton.visibility = View.VISIBLE
        } else {
            O2DevMetrics.alarm(
                RuntimeException("User action is mandatory when creating the view for this prompt"))
        }

        // No layout manager or adapter is attached when choices were never set.
        choicesOptions?.let {
            binding.choicesRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.choicesRecyclerView.adapter =
                ChoicesAdapter(it.first, it.second, this)
        }
        return binding.root
    }

    /**
     * The count and button update come before the outer listener is called.
     */
    override fun onChoiceToggled(choiceData: ChoiceData, isSelected: Boolean) {
        handleChoiceItemCLick(isSelected)
        choicesOptions?.third?.onChoiceToggled(choiceData, isSelected)
    }

    override fun setChoicesSelectionListener(
        choices: List<ChoiceData>,
        selections: List<Boolean>,
        choiceItemClickListener: ChoiceListener
    ): PromptViewBuilder {

        choicesOptions = Triple(choices, selections, choiceItemClickListener)
        // Counts the true entries, so the button starts enabled when create runs after this and
        // any choice is preselected.
        selectionCounter = selections.count { it }
        return this
    }

    override fun setDismissListener(listener: View.OnClickListener): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of prompt does not handle dismissal"))
        return this
    }

    override fun setExtras(extras: Bundle): PromptViewBuilder {
        O2DevMetrics.alarm(RuntimeException("This type of prompt does not have extras"))
        return this
    }

    override fun setNegativeButton(textId: Int, listener: View.OnClickListener): PromptViewBuilder {
        negativeOption = Pair(textId, listener)
        return this
    }

    override fun setPositiveButton(textId: Int, listener: View.OnClickListener):
            PromptViewBuilder {

        positiveOption = Pair(textId, listener)
        return this
    }

    override fun setPrimaryMessage(message: CharSequence): PromptViewBuilder {
        O2DevMetrics.alarm(
            RuntimeException("This builder does not support message customization"))
        return this
    }

    override fun setTitle(title: CharSequence): PromptViewBuilder {
        viewTitle = title
        return this
    }
}
