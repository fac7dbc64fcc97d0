/*
 * Builds a prompt with a title, a checkable list of choices and up to two buttons. The setters
 * only store configuration, and createView reads it once, so they must be called before
 * createView. createView inflates the binding, fills in the title and buttons, and hands the
 * choices to a ChoiceAdapter with this prompt as its listener. That lets the prompt count checked
 * items, enable the primary button only while the count is above zero, and forward each toggle to
 * the listener supplied in setChoices. Unsupported options only log.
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
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder
import com.dranenor.tools.logging.Logger
import org.syrario.android.speedtest.databinding.ChoicePromptBinding

class ChoicePrompt : UserPromptBuilder, ChoiceListener {

    private var title: CharSequence? = null
    /**
     * The first value is passed to the button's setText and the second becomes its click listener.
     */
    private var primaryAction: Pair<Int, View.OnClickListener>? = null
    private var secondaryAction: Pair<Int, View.OnClickListener>? = null
    /**
     * Holds the choices, their initial checked flags and the outside listener that toggles are
     * forwarded to.
     */
    private var choiceData: Triple<List<ChoiceData>, List<Boolean>, ChoiceListener>? = null

    private var pillButton: PillButtonV2? = null

    /**
     * Seeded in setChoices and then moved by one per toggle; for example, selections of [true,
     * false, true] start it at 2.
     */
    private var selectedCount = 0;

    private fun updateSelectedCount(checked: Boolean) {
        if (checked) ++selectedCount else --selectedCount
        updateButtonState()
    }

    private fun updateButtonState() {
        // pillButton stays null until createView runs, so count changes before then touch no
        // button; createView syncs the state afterwards.
        pillButton?.setEnabledState(selectedCount > 0)
    }

    override fun setTitle(title: CharSequence): UserPromptBuilder {
        this.title = title
        return this
    }

    override fun setDismissListener(listener: View.OnClickListener): UserPromptBuilder {
        // The listener is dropped, but the builder is still returned so call chains keep working.
        Logger.d(RuntimeException("This type of prompt does not handle dismissal"))
        return this
    }

    override fun setExtras(extras: Bundle): UserPromptBuilder {
        Logger.d(RuntimeException("This type of prompt does not have extras"))
        return this
    }

    override fun setPositiveButton(
        i: Int,
        listener: View.OnClickListener
    ): UserPromptBuilder {
        primaryAction = i to listener
        return this
    }

    override fun setChoices(
        choices: List<ChoiceData>,
        selections: List<Boolean>,
        choiceItemClickListener: ChoiceListener
    ): UserPromptBuilder {

        choiceData = Triple(choices, selections, choiceItemClickListener)
        selectedCount = selections.count { it }

        return this
    }

    override fun setMessage(message: CharSequence): UserPromptBuilder {
        Logger.d(RuntimeException("This builder does not support message customization"))
        return this
    }

    override fun setNegativeButton(
        i: Int,
        listener: View.OnClickListener
    ): UserPromptBuilder {
        secondaryAction = i to listener
        return this
    }

    /**
     * The count is updated before forwarding so the button state is already current when the
     * outside listener runs.
     */
    override fun onChoiceToggled(choiceData: ChoiceData, z: Boolean) {
        updateSelectedCount(z)
        this.choiceData?.third?.onChoiceToggled(choiceData, z)
    }

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = ChoicePromptBinding.inflate(layoutInflater, parent, false)

        // A missing title is only logged, and the view is still built with it.
        if (title.isNullOrEmpty()) {
            Logger.d(RuntimeException("Title is mandatory when creating the view for this prompt"))
        }

        val localChoiceData = choiceData
        // Missing choices are only logged; when choiceData is null the list below is never given
        // an adapter.
        if (localChoiceData == null || localChoiceData.first.isEmpty() || localChoiceData.second.isEmpty()) {
            Logger.d(
                RuntimeException(
                    "Choices are mandatory when creating the view for this prompt"
                )
            )
        }


        pillButton = binding.primaryButton
        binding.titleText.text = title
        // Applies the count from setChoices; with no initial selections, the primary button starts
        // disabled.
        updateButtonState()

        // A button is made visible only when its action was set; otherwise it keeps the layout's
        // default visibility.
        primaryAction?.let { (text, listener) ->
            binding.primaryButton.run {
                setText(text)
                setOnClickListener(listener)
                visibility = View.VISIBLE
            }
        } ?: Logger.d(RuntimeException("User action is mandatory when creating the view for this prompt"))

        secondaryAction?.let { (text, listener) ->
            binding.secondaryButton.run {
                setText(text)
                setOnClickListener(listener)
                visibility = View.VISIBLE
            }
        } ?: Logger.d(RuntimeException("User action is mandatory when creating the view for this prompt"))



        choiceData?.let { (choices, selectedChoices, _) ->
            binding.choicesRecyclerView.run {
                layoutManager = LinearLayoutManager(binding.root.context)
                // This prompt is passed as the listener rather than the outside one, so the
                // checked-item count is tracked.
                adapter = ChoiceAdapter(choices, selectedChoices, this@ChoicePrompt)
            }
        }

        return binding.root
    }
}
