/*
 * Declares a scoped Dagger subcomponent that injects SideMenuHomeFragment, created through a
 * factory taking that fragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.framework.di.Scoped

@dagger.Subcomponent
@Scoped
interface SideMenuHomeComponent {

    fun inject(fragment: SideMenuHomeFragment)

    interface Factory {
        fun create(inst: SideMenuHomeFragment): SideMenuHomeComponent
    }

}
