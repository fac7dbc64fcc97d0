package com.dranenor.mobile4.screens.main.maininternet.di

import dagger.Module

/**
 * The speed-test card's module. It provides nothing: the card's component injects no members
 * (see DaggerSpeedtestCardComponent).
 */
@Module
class SpeedtestCardFragmentModule
