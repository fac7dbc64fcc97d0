package com.dranenor.mobile4.screens.main.results.main.split;

/**
 * The split results page's graph: fills SplitResultsFragment's presenters, dialogs and popup
 * factory. Its Builder is looked up in the fragment's context chain (ComponentFinder).
 */
public interface FragmentComponent {

    void inject(SplitResultsFragment fragment);

    interface Builder {
        FragmentComponent build();
    }
}
