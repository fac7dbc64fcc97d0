/*
 * Shows each choice as a row with a checkbox and text in a RecyclerView. The initial checked
 * states are copied from selectedChoices. Tapping anywhere on a row flips its checkbox, records
 * the new state and tells the listener the choice and its new state. items and selectedChoices are
 * read by the same index, so selectedChoices needs at least as many entries as items.
 */
package com.dranenor.mobile4.app.userprompt.view.choices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dranenor.speedtest.app.userprompt.ChoiceData
import com.dranenor.speedtest.app.userprompt.ChoiceListener

import org.syrario.android.speedtest.china.R

class ChoicesAdapter(
    private val items: List<ChoiceData>,
    private val selectedChoices: List<Boolean>,
    private val listener: ChoiceListener
) : RecyclerView.Adapter<ChoicesAdapter.ViewHolder>() {

    /**
     * This is a copy, so toggles never change the caller's list.
     */
    private val checkedStates: MutableList<Boolean> = selectedChoices.toMutableList()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The !! throws when the inflated row lacks any of these ids.
        val checkBox: CheckBox = itemView.findViewById(R.id.choice_checkbox)!!
        val textView: TextView = itemView.findViewById(R.id.choice_text)!!
        val rowView: ConstraintLayout = itemView.findViewById(R.id.choice_item_row)!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.setText(items[position].displayText)
        // The checked state starts from selectedChoices. Toggles are kept per position,
        // so a row that is bound again shows its last state.
        holder.checkBox.isChecked = checkedStates[position]
        // The whole row takes the click and flips the checkbox itself, so the stored state and the
        // listener both follow what is shown.
        holder.rowView.setOnClickListener {
            holder.checkBox.isChecked = !holder.checkBox.isChecked
            checkedStates[position] = holder.checkBox.isChecked
            listener.onChoiceToggled(items[position], holder.checkBox.isChecked)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ChoicesAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val contactView = inflater.inflate(R.layout.choice_item_layout, parent, false)

        return ViewHolder(contactView)
    }
}
