package com.dranenor.mobile4.screens.main.tools;

/**
 * The tools page's presenter, as ToolsSelectionFragment calls it: started and stopped with the
 * fragment, told which tool the user picked.
 */
public interface ToolsContract {

    interface ToolsPresenter {
        void start();

        void stop();

        void onCoverageSelected();

        void onLiveSelected();
    }
}
