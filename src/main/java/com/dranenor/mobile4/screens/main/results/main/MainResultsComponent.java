package com.dranenor.mobile4.screens.main.results.main;

/**
 * The results page's graph: fills MainResultsFragment's presenter. Its Builder is looked up in the
 * fragment's context chain (ComponentFinder).
 */
public interface MainResultsComponent {

    void inject(MainResultsFragment fragment);

    interface Builder {
        MainResultsComponent build(MainResultsFragment fragment);
    }
}
