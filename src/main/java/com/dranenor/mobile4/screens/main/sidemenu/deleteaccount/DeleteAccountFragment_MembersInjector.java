package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenu;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills four fields of the delete-account fragment, including the SettingsPresenter in addition to
 * its own presenter and intents. All of these fields are written directly and must stay
 * non-private.
 */
public final class DeleteAccountFragment_MembersInjector implements MembersInjector<DeleteAccountFragment> {
  private final Provider<SideMenu> sideMenuProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  private final Provider<DeleteAccountPresenter> presenterProvider;

  private final Provider<DeleteAccountUserIntents> intentsProvider;

  public DeleteAccountFragment_MembersInjector(Provider<SideMenu> sideMenuProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<DeleteAccountPresenter> presenterProvider,
      Provider<DeleteAccountUserIntents> intentsProvider) {
    this.sideMenuProvider = sideMenuProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.intentsProvider = intentsProvider;
  }

  public static MembersInjector<DeleteAccountFragment> create(Provider<SideMenu> sideMenuProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<DeleteAccountPresenter> presenterProvider,
      Provider<DeleteAccountUserIntents> intentsProvider) {
    return new DeleteAccountFragment_MembersInjector(sideMenuProvider, settingsPresenterProvider, presenterProvider, intentsProvider);
  }

  @Override
  public void injectMembers(DeleteAccountFragment instance) {
    // The order is fixed: side menu, settings presenter, presenter, then intents. Each provider is
    // asked once per call, and a creating provider yields fresh objects on every injection.
    injectSideMenu(instance, sideMenuProvider.get());
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectIntents(instance, intentsProvider.get());
  }

  public static void injectSideMenu(DeleteAccountFragment instance, SideMenu sideMenu) {
    instance.sideMenu = sideMenu;
  }

  public static void injectSettingsPresenter(DeleteAccountFragment instance,
      SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }

  public static void injectPresenter(DeleteAccountFragment instance,
      DeleteAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectIntents(DeleteAccountFragment instance,
      DeleteAccountUserIntents intents) {
    instance.intents = intents;
  }
}
