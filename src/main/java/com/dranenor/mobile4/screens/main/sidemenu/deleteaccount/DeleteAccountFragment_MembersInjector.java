/*
 * Fills four fields of a DeleteAccountFragment2: the side menu view, the settings presenter, the
 * delete-account presenter and the intents. Each field is written by its own static method, and
 * injectMembers calls all four in turn with values just fetched from the providers. The fragment
 * has no injected values until injectMembers runs, so code that reads these fields must run after
 * it.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeleteAccountFragment_MembersInjector implements MembersInjector<DeleteAccountFragment2> {
  private final Provider<SideMenuView> sideMenuProvider;

  private final Provider<SettingsPresenter> settingsPresenterProvider;

  private final Provider<DeleteAccountPresenter> presenterProvider;

  private final Provider<DeleteAccountIntents> intentsProvider;

  public DeleteAccountFragment_MembersInjector(Provider<SideMenuView> sideMenuProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<DeleteAccountPresenter> presenterProvider,
      Provider<DeleteAccountIntents> intentsProvider) {
    this.sideMenuProvider = sideMenuProvider;
    this.settingsPresenterProvider = settingsPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.intentsProvider = intentsProvider;
  }

  public static MembersInjector<DeleteAccountFragment2> create(Provider<SideMenuView> sideMenuProvider,
      Provider<SettingsPresenter> settingsPresenterProvider,
      Provider<DeleteAccountPresenter> presenterProvider,
      Provider<DeleteAccountIntents> intentsProvider) {
    return new DeleteAccountFragment_MembersInjector(sideMenuProvider, settingsPresenterProvider, presenterProvider, intentsProvider);
  }

  @Override
  public void injectMembers(DeleteAccountFragment2 instance) {
    // The fields are assigned in a fixed order: side menu, settings presenter, presenter, intents.
    // If one provider throws, the fields after it stay unassigned, while the fields before it keep
    // their new values.
    injectSideMenu(instance, sideMenuProvider.get());
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectIntents(instance, intentsProvider.get());
  }

  /**
   * Each static inject method writes one field and nothing more, so a single dependency can be set
   * directly, for example in a test.
   */
  public static void injectSideMenu(DeleteAccountFragment2 instance, SideMenuView sideMenu) {
    instance.sideMenu = sideMenu;
  }

  public static void injectSettingsPresenter(DeleteAccountFragment2 instance,
      SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }

  public static void injectPresenter(DeleteAccountFragment2 instance,
      DeleteAccountPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectIntents(DeleteAccountFragment2 instance,
      DeleteAccountIntents intents) {
    instance.intents = intents;
  }
}
