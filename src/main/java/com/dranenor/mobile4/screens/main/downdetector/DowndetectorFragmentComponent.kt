/*
 * Dagger subcomponent in fragment scope that injects dependencies into DowndetectorFragment.
 */
package com.dranenor.mobile4.screens.main.downdetector

import com.dranenor.framework.di.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface DowndetectorFragmentComponent {

    fun inject(fragment: DowndetectorFragment)
}
