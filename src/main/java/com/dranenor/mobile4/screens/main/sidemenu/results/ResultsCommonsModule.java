package com.dranenor.mobile4.screens.main.sidemenu.results;

import com.dranenor.mobile4.screens.AlertManagerHelper;

import dagger.Module;
import dagger.Provides;

/**
 * The results pages' shared dialogs (ResultsCommonsModule_ProvidesResultsDialogManagerFactory calls
 * it): a ResultsDialogManager over the screen's alert helper.
 */
@Module
public class ResultsCommonsModule {

    @Provides
    public ResultsDialogManager providesResultsDialogManager(AlertManagerHelper alertManagerHelper) {
        return new ResultsDialogManager(alertManagerHelper);
    }
}
