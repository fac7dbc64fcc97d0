/*
 * Backs a RecyclerView list where each row shows a choice's text with a checkbox. The adapter
 * keeps its own mutable copy of the initial selection flags. Tapping a row flips its checkbox,
 * stores the new value in that copy and reports the choice and its new state to the listener.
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

class ChoiceAdapter(
    private val items: List<ChoiceData>,
    private val selectedChoices: List<Boolean>,
    private val listener: ChoiceListener
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    /**
     * Copying the flags means toggles never write into the caller's list; it must be at least as
     * long as items or binding throws an index error.
     */
    private val checkedStates: MutableList<Boolean> = selectedChoices.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
        return ChoiceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.choice_item_layout, parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        holder.label.setText(items[position].displayText)
        holder.checkBox.isChecked = checkedStates[position]

        // The whole row handles the tap and uses the position given at bind time for both the flag
        // update and the callback.
        holder.itemRow.setOnClickListener {
            holder.checkBox.isChecked = !holder.checkBox.isChecked
            checkedStates[position] = holder.checkBox.isChecked
            listener.onChoiceToggled(items[position], holder.checkBox.isChecked)
        }
    }

    override fun getItemCount() = items.size

    inner class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each id must exist in choice_item_layout, otherwise the !! throws when the holder is
         * created.
         */
        val checkBox: CheckBox = itemView.findViewById(R.id.choice_checkbox)!!
        val label: TextView = itemView.findViewById(R.id.choice_text)!!
        val itemRow: ConstraintLayout = itemView.findViewById(R.id.choice_item_row)!!
    }
}
