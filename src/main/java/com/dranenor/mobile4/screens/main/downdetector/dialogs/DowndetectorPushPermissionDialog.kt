package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.databinding.t

/**
 * UI Dialog for recommending push notifications to the user.
 *
 * @param onCheckBoxChecked is called when the checkbox state has changed.
 */
class DowndetectorPushPermissionDialog(
    private val onCheckBoxChecked: (Boolean?) -> Unit,
    context: Context,
    viewGroup: ViewGroup
) : InTabStandardDialog(context) {

    private val binding: t

    init {
        binding = t.b(LayoutInflater.from(context), this, true)

        // Starts hidden and fills the whole parent, with no top margin.
        visibility = GONE
        viewGroup.addView(
            this, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        dialog = binding.i
        setBackground(binding.g)
        // Forwards every change, both checking and unchecking. The Boolean passed here is never
        // null.
        binding.d.setOnCheckedChangeListener { _, isChecked -> onCheckBoxChecked.invoke(isChecked) }
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.g.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: OnClickListener) {
        binding.f.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.n.setOnClickListener(listener)
    }

    override fun setOnSecondaryButton(listener: OnClickListener) {
        binding.o.setOnClickListener(listener)
    }
}
