/*
 * Dagger component with fragment scope that injects dependencies into ResultDetailMapFragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map

import com.dranenor.framework.di.FragmentScope
import dagger.Component

@Component
@FragmentScope
interface ResultDetailMapComponent {
    fun inject(fragment: ResultDetailMapFragment)
}
