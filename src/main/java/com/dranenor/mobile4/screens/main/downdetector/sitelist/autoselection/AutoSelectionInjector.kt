package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

/**
 * What the auto-selection component built for the site list's hidden [AutoSelectionView] does: fill its fields.
 */
interface AutoSelectionInjector {
    fun inject(view: AutoSelectionView)
}
