package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.MoreCardFragment;

/** What TopOutageComponent builds: the top-outages card's injector. */
public interface TopOutageInjector {
  void inject(MoreCardFragment fragment);
}
