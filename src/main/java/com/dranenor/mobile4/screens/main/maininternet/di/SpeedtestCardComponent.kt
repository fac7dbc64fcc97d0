package com.dranenor.mobile4.screens.main.maininternet.di

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SpeedtestCardFragment
import dagger.Component

@FragmentScope
@Component(
        dependencies = [
            SpeedtestFragmentComponent::class,
            CardsManagerComponent::class,
            SpeedtestManagerComponent::class,
            TabletStatusComponent::class,
            TabletSpeedtestListenerComponent::class,
            UserAccountComponent::class,
            AdsManagerComponent::class,
            ResultsManagerComponent::class,
            SpeedtestSettingsComponent::class,
            SynchronizationManagerComponent::class
        ],
        modules = [
            SpeedtestCardFragmentModule::class,

        ]
)
interface SpeedtestCardComponent {

    fun inject(fragment: SpeedtestCardFragment)
}
