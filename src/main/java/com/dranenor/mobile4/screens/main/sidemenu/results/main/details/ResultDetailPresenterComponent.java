package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

/**
 * Injects a ResultDetailFragment; the main screen hands out the Factory through its context
 * (MainViewActivityComponent.plusResultDetails builds it).
 */
public interface ResultDetailPresenterComponent {

    void inject(ResultDetailFragment fragment);

    interface Factory {
        ResultDetailPresenterComponent resultDetailsSubcomponent(ResultDetailFragment fragment);
    }
}
