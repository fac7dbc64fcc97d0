package com.dranenor.mobile4.screens;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;

import dagger.Module;
import dagger.Provides;

/**
 * Navigator module for a screen that is handed its navigation controller (the FragmentStackNavigator
 * hosting it) when its component is built.
 */
@Module
public class NavigationControllerModule {
    private final FragmentStackNavigator navigationController;

    public NavigationControllerModule(FragmentStackNavigator navigationController) {
        this.navigationController = navigationController;
    }

    @Provides
    public FragmentStackNavigator navigationController() {
        return navigationController;
    }
}
