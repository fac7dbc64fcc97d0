/*
 * Shows one purpose's options as a list of checkboxes or radio buttons and writes each tap to the
 * shared PurposesDataHandler. Each row's initial checked state comes from findOptionState, and a
 * row counts as checked only when that returns 1. In "CHECKBOXES" mode each box changes only its
 * own option's consent. In "BUTTONS" mode a tap opts that option in and every other row out,
 * remembers the row in selectedPosition, and redraws all rows. onAction(4) clears that memory, so
 * the rows show the stored state again.
 */
package com.onetrust.otpublishers.headless.cmp.ucp.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.onetrust.otpublishers.headless.Internal.Helper.PurposesDataHandler
import com.onetrust.otpublishers.headless.LayoutIds
import com.onetrust.otpublishers.headless.ResourceIds
import com.onetrust.otpublishers.headless.UI.DataModels.PurposeOptionModel
import com.onetrust.otpublishers.headless.UI.UcActionListener

/**
 * selectionType must be exactly "CHECKBOXES" or "BUTTONS"; any other value leaves both widgets as
 * the layout inflated them with no text set. enabled applies to both widgets on every row.
 */
class UcPurposesOptionsAdapter(
    private val otUcPurposesOptionsModelArrayList: ArrayList<PurposeOptionModel>,
    private val selectionType: String,
    private val ucPurposesDataHandler: PurposesDataHandler,
    private val enabled: Boolean
) : RecyclerView.Adapter<UcPurposesOptionsAdapter.OptionViewHolder>(), UcActionListener {
    private val optionType = "customPrefOptionType"
    /**
     * -1 means no radio option has been tapped since the adapter was made or action 4 last
     * arrived. Until then, radio rows show the stored consent. After a tap, only the row at this
     * position shows checked.
     */
    private var selectedPosition = -1

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.requireViewById(ResourceIds.optionCheckBox)
        val radioButton: RadioButton = itemView.requireViewById(ResourceIds.optionRadioButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.purposeOptionItem, parent, false)
        return OptionViewHolder(view)
    }

    override fun getItemCount(): Int = otUcPurposesOptionsModelArrayList.size

    /**
     * Reads the row from holder.adapterPosition, not the position argument. Each click listener
     * set here captures that index, and a later rebind replaces it.
     */
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val currentItemPosition = holder.adapterPosition

        holder.checkBox.isEnabled = enabled
        holder.radioButton.isEnabled = enabled

        if (optionType == "customPrefOptionType") {
            // Customized preference option: checkboxes or radio buttons depending on the selection type
            if ("CHECKBOXES" == selectionType) {
                holder.radioButton.visibility = View.GONE
                holder.checkBox.visibility = View.VISIBLE
                holder.checkBox.text = otUcPurposesOptionsModelArrayList[currentItemPosition].optionName
                // The option is unchecked if optionId, purposeId or purposeType is null or the
                // handler returns anything but 1. For example, a state of 0 or null leaves the box
                // clear.
                holder.checkBox.isChecked = otUcPurposesOptionsModelArrayList[currentItemPosition].optionId?.let {
                    val consentStatus = otUcPurposesOptionsModelArrayList[currentItemPosition].purposeId?.let { purposeId ->
                        otUcPurposesOptionsModelArrayList[currentItemPosition].purposeType?.let { type ->
                            ucPurposesDataHandler.findOptionState(it, purposeId, type)
                        }
                    }

                    consentStatus == 1
                } ?: false
                setCheckBoxClickListener(holder, currentItemPosition)
            } else if ("BUTTONS" == selectionType) {
                holder.radioButton.text = otUcPurposesOptionsModelArrayList[currentItemPosition].optionName
                holder.radioButton.tag = currentItemPosition
                holder.checkBox.visibility = View.GONE
                holder.radioButton.visibility = View.VISIBLE

                // No option picked yet: reflect the stored consent state
                holder.radioButton.isChecked = if (selectedPosition == -1) {
                    otUcPurposesOptionsModelArrayList[currentItemPosition].optionId?.let {
                        val consentStatus = otUcPurposesOptionsModelArrayList[currentItemPosition].purposeId?.let { purposeId ->
                            otUcPurposesOptionsModelArrayList[currentItemPosition].purposeType?.let { type ->
                                ucPurposesDataHandler.findOptionState(it, purposeId, type)
                            }
                        }

                        consentStatus == 1
                    } ?: false
                } else {
                    currentItemPosition == selectedPosition && true
                }
            }
            // For example, with three options and a tap on row 1: row 1 is set to true and
            // "OPT_IN", rows 0 and 2 are set to false and "OPT_OUT", and selectedPosition becomes
            // 1. The handler and the model list are updated together so the stored state and the
            // rows agree.
            holder.radioButton.setOnClickListener {
                selectedPosition = currentItemPosition
                holder.radioButton.isChecked = true

                ucPurposesDataHandler.updateOptionConsent(
                    otUcPurposesOptionsModelArrayList[currentItemPosition].purposeId,
                    otUcPurposesOptionsModelArrayList[currentItemPosition].optionId,
                    true
                )
                for (position in otUcPurposesOptionsModelArrayList.indices) {
                    if (position != currentItemPosition) {
                        ucPurposesDataHandler.updateOptionConsent(
                            otUcPurposesOptionsModelArrayList[position].purposeId,
                            otUcPurposesOptionsModelArrayList[position].optionId,
                            false
                        )
                        otUcPurposesOptionsModelArrayList[position].consentStatus = "OPT_OUT"
                    }
                }

                otUcPurposesOptionsModelArrayList[currentItemPosition].consentStatus = "OPT_IN"

                // The full refresh is needed because other rows' checked state depends on
                // selectedPosition, which only this row changed.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads isChecked after the click has toggled it, so the new state is what gets stored, both
     * in the handler and in the model's consentStatus.
     */
    private fun setCheckBoxClickListener(holder: OptionViewHolder, currentItemPosition: Int) {
        holder.checkBox.setOnClickListener {
            if (holder.checkBox.isChecked) {
                ucPurposesDataHandler.updateOptionConsent(
                    otUcPurposesOptionsModelArrayList[currentItemPosition].purposeId,
                    otUcPurposesOptionsModelArrayList[currentItemPosition].optionId,
                    true
                )
                otUcPurposesOptionsModelArrayList[currentItemPosition].consentStatus = "OPT_IN"
            } else {
                ucPurposesDataHandler.updateOptionConsent(
                    otUcPurposesOptionsModelArrayList[currentItemPosition].purposeId,
                    otUcPurposesOptionsModelArrayList[currentItemPosition].optionId,
                    false
                )
                otUcPurposesOptionsModelArrayList[currentItemPosition].consentStatus = "OPT_OUT"
            }
        }
    }

    /**
     * Only action 4 is handled; other codes are ignored. Clearing the position makes the next bind
     * read the stored consent again.
     */
    override fun onAction(action: Int) {
        if (action == 4) {
            selectedPosition = -1
            notifyDataSetChanged()
        }
    }
}
