/*
 * Fills the injectable fields of a MainResultsFragment for Dagger: the presenter, the user-intent
 * handler, the ResultsPrompFeedHandler and the side menu view. injectMembers pulls one value from
 * each provider and writes it straight into the matching field through the static inject methods,
 * which can also be called one at a time. Fields are assigned in declaration order, and nothing is
 * read back from the fragment.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainResultsFragment_MembersInjector implements MembersInjector<MainResultsFragment> {
  private final Provider<MainResultsPresenter> presenterProvider;

  private final Provider<MainResultsUserIntent> userIntentsProvider;

  private final Provider<ResultsPrompFeedHandler> mResultsPrompFeedHandlerProvider;

  private final Provider<SideMenuView> sideMenuProvider;

  public MainResultsFragment_MembersInjector(
      Provider<MainResultsPresenter> presenterProvider,
      Provider<MainResultsUserIntent> userIntentsProvider,
      Provider<ResultsPrompFeedHandler> mResultsPrompFeedHandlerProvider,
      Provider<SideMenuView> sideMenuProvider) {
    this.presenterProvider = presenterProvider;
    this.userIntentsProvider = userIntentsProvider;
    this.mResultsPrompFeedHandlerProvider = mResultsPrompFeedHandlerProvider;
    this.sideMenuProvider = sideMenuProvider;
  }

  @Override
  public void injectMembers(MainResultsFragment instance) {
    // Each provider is asked once per call, so two fragments share instances only if the bindings
    // are scoped that way.
    injectPresenter(instance, presenterProvider.get());
    injectUserIntents(instance, userIntentsProvider.get());
    injectMResultsPrompFeedHandler(instance, mResultsPrompFeedHandlerProvider.get());
    injectSideMenu(instance, sideMenuProvider.get());
  }

  public static MembersInjector<MainResultsFragment> create(
      Provider<MainResultsPresenter> presenterProvider,
      Provider<MainResultsUserIntent> userIntentsProvider,
      Provider<ResultsPrompFeedHandler> mResultsPrompFeedHandlerProvider,
      Provider<SideMenuView> sideMenuProvider) {
    return new MainResultsFragment_MembersInjector(
        presenterProvider,
        userIntentsProvider,
        mResultsPrompFeedHandlerProvider,
        sideMenuProvider);
  }

  /**
   * These are plain field writes with no null check. The static setters let other injection code
   * set a single field without building this injector.
   */
  public static void injectPresenter(
      MainResultsFragment instance, MainResultsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserIntents(
      MainResultsFragment instance, MainResultsUserIntent userIntents) {
    instance.userIntents = userIntents;
  }

  public static void injectMResultsPrompFeedHandler(
      MainResultsFragment instance,
      ResultsPrompFeedHandler mResultsPrompFeedHandler) {
    instance.mResultsPrompFeedHandler = mResultsPrompFeedHandler;
  }

  public static void injectSideMenu(MainResultsFragment instance, SideMenuView sideMenu) {
    instance.sideMenu = sideMenu;
  }
}
