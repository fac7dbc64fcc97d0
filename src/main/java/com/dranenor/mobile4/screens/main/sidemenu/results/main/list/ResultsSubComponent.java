/*
 * Dagger subcomponent in fragment scope that injects a ResultsFragment; its nested provider
 * interface creates one for a given fragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.framework.di.FragmentScope;

import dagger.Subcomponent;

@Subcomponent
@FragmentScope
public interface ResultsSubComponent {

    void inject(ResultsFragment fragment);

    interface ResultsSubComponentProvider {

        ResultsSubComponent createResultSubComponent(ResultsFragment fragment);
    }
}
