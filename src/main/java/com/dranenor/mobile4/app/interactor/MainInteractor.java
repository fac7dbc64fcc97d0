package com.dranenor.mobile4.app.interactor;

import java.util.Map;

/**
 * The main screen's analytics calls, as MainView.MainPresenter takes them over (MainScreenInteractor
 * forwards both to the event logger).
 */
public interface MainInteractor {

    void logWithExtras(String value, Map<String, String> extras);

    void logEvent(String category, String value);
}
