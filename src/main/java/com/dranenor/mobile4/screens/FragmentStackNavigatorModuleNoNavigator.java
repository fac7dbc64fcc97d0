package com.dranenor.mobile4.screens;

import androidx.fragment.app.Fragment;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.navigation.NavigationModule;

import dagger.Module;
import dagger.Provides;

/**
 * Navigator module for a fragment that is given no navigator: the fragment's navigator is the
 * nearest FragmentStackNavigator around it (a parent fragment, else its activity), looked up when
 * asked for.
 */
@Module
public class FragmentStackNavigatorModuleNoNavigator {
    private final Fragment fragment;

    public FragmentStackNavigatorModuleNoNavigator(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public FragmentStackNavigator getFragmentStackNavigator() {
        return FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.getFragmentStackNavigator(
                NavigationModule.navigatorFor(fragment));
    }
}
