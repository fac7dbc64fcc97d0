/*
 * Fills six fields of a ResultDetailFragment from six providers. injectMembers asks each provider
 * for a value in a fixed order and hands it to a static helper that assigns one field. The helpers
 * are public and static, so other code can set a single field without going through the providers.
 * The helper names do not match the fields they write; each helper comment below gives the actual
 * target field.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDialogs;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResultDetailFragment_MembersInjector implements MembersInjector<ResultDetailFragment> {
  /**
   * Holds providers, not values, so each injectMembers call asks every provider again. Whether the
   * same objects come back depends on how each provider is set up.
   */
  private final Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider;

  private final Provider<SideMenuView> mSideMenuProvider;

  private final Provider<ResultDetailPresenter> mPresenterProvider;

  private final Provider<AlertManagerHelper> mAlertManagerHelperProvider;

  private final Provider<ResultsDialogs> mResultsDialogManagerProvider;

  private final Provider<ResultsPrompFeedHandler> mResultsPrompFeedHandlerProvider;

  public ResultDetailFragment_MembersInjector(
      Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider,
      Provider<SideMenuView> mSideMenuProvider,
      Provider<ResultDetailPresenter> mPresenterProvider,
      Provider<AlertManagerHelper> mAlertManagerHelperProvider,
      Provider<ResultsDialogs> mResultsDialogManagerProvider,
      Provider<ResultsPrompFeedHandler> mResultsPrompFeedHandlerProvider) {
    this.mFragmentStackNavigatorProvider = mFragmentStackNavigatorProvider;
    this.mSideMenuProvider = mSideMenuProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mAlertManagerHelperProvider = mAlertManagerHelperProvider;
    this.mResultsDialogManagerProvider = mResultsDialogManagerProvider;
    this.mResultsPrompFeedHandlerProvider = mResultsPrompFeedHandlerProvider;
  }

  /**
   * Same as calling the constructor; it only passes the six providers through.
   */
  public static MembersInjector<ResultDetailFragment> create(
      Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider,
      Provider<SideMenuView> mSideMenuProvider,
      Provider<ResultDetailPresenter> mPresenterProvider,
      Provider<AlertManagerHelper> mAlertManagerHelperProvider,
      Provider<ResultsDialogs> mResultsDialogManagerProvider,
      Provider<ResultsPrompFeedHandler> mResultsPrompFeedHandlerProvider) {
    return new ResultDetailFragment_MembersInjector(
        mFragmentStackNavigatorProvider,
        mSideMenuProvider,
        mPresenterProvider,
        mAlertManagerHelperProvider,
        mResultsDialogManagerProvider,
        mResultsPrompFeedHandlerProvider);
  }

  @Override
  public void injectMembers(ResultDetailFragment instance) {
    // Providers are queried in this order. If one throws, the fields before it are already set and
    // the ones after it stay untouched.
    injectMFragmentStackNavigator(instance, mFragmentStackNavigatorProvider.get());
    injectMSideMenu(instance, mSideMenuProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMAlertManagerHelper(instance, mAlertManagerHelperProvider.get());
    injectMResultsDialogManager(instance, mResultsDialogManagerProvider.get());
    injectMResultsPrompFeedHandler(instance, mResultsPrompFeedHandlerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value is stored as null. The same
   * holds for every helper below.
   */
  public static void injectMFragmentStackNavigator(ResultDetailFragment instance,
      FragmentStackNavigator mFragmentStackNavigator) {
    instance.navigator = mFragmentStackNavigator;
  }

  /**
   * The SideMenuView goes into the fragment's field named presenter.
   */
  public static void injectMSideMenu(ResultDetailFragment instance, SideMenuView mSideMenu) {
    instance.presenter = mSideMenu;
  }

  /**
   * The ResultDetailPresenter goes into the field named detailsPresenter.
   */
  public static void injectMPresenter(ResultDetailFragment instance,
      ResultDetailPresenter mPresenter) {
    instance.detailsPresenter = mPresenter;
  }

  public static void injectMAlertManagerHelper(ResultDetailFragment instance,
      AlertManagerHelper mAlertManagerHelper) {
    // The AlertManagerHelper goes into the field named coordinator.
    instance.coordinator = mAlertManagerHelper;
  }

  public static void injectMResultsDialogManager(ResultDetailFragment instance,
      ResultsDialogs mResultsDialogManager) {
    // The ResultsDialogs object goes into the field named interactor.
    instance.interactor = mResultsDialogManager;
  }

  public static void injectMResultsPrompFeedHandler(ResultDetailFragment instance,
      ResultsPrompFeedHandler mResultsPrompFeedHandler) {
    // The ResultsPrompFeedHandler goes into the field named lifecycleObserver.
    instance.lifecycleObserver = mResultsPrompFeedHandler;
  }
}
