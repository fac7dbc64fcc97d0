/*
 * Abstract base shared by the site and placeholder row holders; each one's root must be a
 * ConstraintLayout.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

abstract class StatusListItemViewHolder(private val bindingRoot: ConstraintLayout) : RecyclerView.ViewHolder(bindingRoot)
