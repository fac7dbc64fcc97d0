/*
 * Declares a fragment-scoped Dagger subcomponent that injects a CreateAccountFragment; the nested
 * provider interface is how a holder builds one per fragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.framework.di.FragmentScope
import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface CreateAccountSubComponent {

    fun inject(fragment: CreateAccountFragment)

    interface CreateAccountSubComponentProvider {
        fun createCreateAccountSubComponent(fragment: CreateAccountFragment): CreateAccountSubComponent
    }
}
