/*
 * Dagger component for SpeedtestCardFragment. It fills the fragment's injected fields from
 * SpeedtestCardFragmentModule and from what AppComponent exposes, and creates fragment-scoped
 * objects once per component.
 */
package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SpeedtestCardFragment
import dagger.Component

@FragmentScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            SpeedtestCardFragmentModule::class,

        ]
)
interface SpeedtestCardComponent {

    fun inject(fragment: SpeedtestCardFragment)
}
