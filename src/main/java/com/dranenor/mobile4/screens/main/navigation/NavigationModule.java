/*
 * Supplies the FragmentStackNavigator that a fragment should push onto. navigatorFor walks up from
 * the fragment's parent, nearest first, and takes the first ancestor implementing the interface.
 * Failing that it takes the hosting activity if it implements it, and otherwise throws
 * IllegalStateException. The fragment passed in is never considered itself.
 */
package com.dranenor.mobile4.screens.main.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.Module;

@Module
public class NavigationModule  {

    private FragmentStackNavigator navigator;

    public NavigationModule(FragmentStackNavigator navigator) {
        this.navigator = navigator;
    }

    static public NavigationModule navigatorFor(Fragment fragment) {
        for (Fragment f = fragment.getParentFragment(); f != null; f = f.getParentFragment()) {
            if (f instanceof FragmentStackNavigator) {
                return new NavigationModule((FragmentStackNavigator) f);
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof FragmentStackNavigator) {
            return new NavigationModule((FragmentStackNavigator) activity);
        }

        throw new IllegalStateException("Unable to find FragmentStackNavigator from: " + fragment);
    }

    FragmentStackNavigator getNavigator() {
        return navigator;
    }
}
