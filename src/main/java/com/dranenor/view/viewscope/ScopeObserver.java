package com.dranenor.view.viewscope;

/**
 * Told of a view scope's lifecycle: started, stopped, destroyed.
 */
public interface ScopeObserver {
    void onStart();

    void onStop();

    void onDestroy();
}
