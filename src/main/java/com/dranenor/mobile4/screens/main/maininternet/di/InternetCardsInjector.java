package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SurveyCardFragment;

/** What InternetCardsComponent builds: the survey card's injector. */
public interface InternetCardsInjector {
  void inject(SurveyCardFragment fragment);
}
