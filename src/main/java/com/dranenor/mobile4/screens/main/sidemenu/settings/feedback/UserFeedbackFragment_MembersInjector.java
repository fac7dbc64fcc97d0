/*
 * Fills the three @Inject fields of UserFeedbackFragment from Dagger providers. create() wraps the
 * three providers in an instance whose injectMembers pulls one value from each. It writes each
 * value straight into the fragment's package-private field through the static inject methods,
 * which callers can also use directly with values they already hold.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class UserFeedbackFragment_MembersInjector implements MembersInjector<UserFeedbackFragment> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  private final Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider;

  private final Provider<SideMenu> mSideMenuProvider;

  public UserFeedbackFragment_MembersInjector(
      Provider<FeedbackPresenter> mPresenterProvider,
      Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider,
      Provider<SideMenu> mSideMenuProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFragmentStackNavigatorProvider = mFragmentStackNavigatorProvider;
    this.mSideMenuProvider = mSideMenuProvider;
  }

  public static MembersInjector<UserFeedbackFragment> create(
      Provider<FeedbackPresenter> mPresenterProvider,
      Provider<FragmentStackNavigator> mFragmentStackNavigatorProvider,
      Provider<SideMenu> mSideMenuProvider) {
    return new UserFeedbackFragment_MembersInjector(mPresenterProvider, mFragmentStackNavigatorProvider, mSideMenuProvider);
  }

  public static void injectMPresenter(UserFeedbackFragment instance,
      FeedbackPresenter mPresenter) {
    // This is a direct field write, so mPresenter and the other target fields must be visible from
    // this package.
    instance.mPresenter = mPresenter;
  }

  public static void injectMFragmentStackNavigator(UserFeedbackFragment instance,
      FragmentStackNavigator mFragmentStackNavigator) {
    instance.mFragmentStackNavigator = mFragmentStackNavigator;
  }

  public static void injectMSideMenu(UserFeedbackFragment instance, SideMenu mSideMenu) {
    instance.mSideMenu = mSideMenu;
  }

  @Override
  public void injectMembers(UserFeedbackFragment instance) {
    // Calls get() on each provider at every injection, so whether instances are shared depends on
    // how each provider was built. The order is presenter, then navigator, then side menu.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMFragmentStackNavigator(instance, mFragmentStackNavigatorProvider.get());
    injectMSideMenu(instance, mSideMenuProvider.get());
  }
}
