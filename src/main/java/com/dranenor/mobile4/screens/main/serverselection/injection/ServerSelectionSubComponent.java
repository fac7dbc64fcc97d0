package com.dranenor.mobile4.screens.main.serverselection.injection;

import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment;

/**
 * The server picker's subcomponent of the main screen's component
 * (MainViewActivityComponent.plusServerSelection); it injects the picker's presenter.
 */
public interface ServerSelectionSubComponent {
    void inject(ServerSelectionFragment fragment);

    /**
     * Handed out by the main screen through its context; builds the picker's component.
     */
    interface Builder {
        ServerSelectionSubComponent createComponent(ServerSelectionFragment fragment);
    }
}
