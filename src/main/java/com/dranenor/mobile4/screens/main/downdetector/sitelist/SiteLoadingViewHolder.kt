/*
 * Row holder for the placeholder layout; it adds nothing beyond wrapping the binding root.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist

import org.syrario.android.speedtest.databinding.PlaceholderItemBinding

class SiteLoadingViewHolder(private val binding: PlaceholderItemBinding) :
    StatusListItemViewHolder(binding.root)
