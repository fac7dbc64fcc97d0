/*
 * Fills the four injectable fields of DeleteAccountFragment2: side menu, settings presenter,
 * delete-account presenter and intents. injectMembers takes one value from each provider and
 * routes it through a static setter that writes the field directly. The setters are public and
 * static, so the same assignments can be made without an injector instance. The fragment's fields
 * must be reachable from this package for these writes to compile.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Injects four fields into DeleteAccountFragment2. Every dependency type is distinct, so
 * swapped constructor arguments fail to compile instead of landing in the wrong field.
 */
public final class DeleteAccountSettingsInjector implements MembersInjector<DeleteAccountFragment2> {
    private final Provider<DeleteAccountPresenter> presenterProvider;
    /**
     * Holds the DeleteAccountIntents provider; setIntents receives its value.
     */
    private final Provider<DeleteAccountIntents> accountProvider;
    /**
     * Holds the SideMenuView provider; setSideMenu receives its value.
     */
    private final Provider<SideMenuView> homeProvider;
    private final Provider<SettingsPresenter> settingsProvider;

    /**
     * Parameter names and field names differ here: sideMenuProvider goes into homeProvider and
     * intentsProvider into accountProvider.
     */
    private DeleteAccountSettingsInjector(Provider<SideMenuView> sideMenuProvider, Provider<SettingsPresenter> settingsPresenterProvider, Provider<DeleteAccountPresenter> deleteAccountPresenterProvider, Provider<DeleteAccountIntents> intentsProvider) {
        this.homeProvider = sideMenuProvider;
        this.settingsProvider = settingsPresenterProvider;
        this.presenterProvider = deleteAccountPresenterProvider;
        this.accountProvider = intentsProvider;
    }

    public static MembersInjector<DeleteAccountFragment2> create(Provider<SideMenuView> sideMenuProvider, Provider<SettingsPresenter> settingsPresenterProvider, Provider<DeleteAccountPresenter> deleteAccountPresenterProvider, Provider<DeleteAccountIntents> intentsProvider) {
        return new DeleteAccountSettingsInjector(sideMenuProvider, settingsPresenterProvider, deleteAccountPresenterProvider, intentsProvider);
    }

    /**
     * Plain field write with no null check, so a null argument is stored as is.
     */
    public static void setIntents(DeleteAccountFragment2 deleteAccountSettingsFragment, DeleteAccountIntents deleteAccountIntents) {
        deleteAccountSettingsFragment.intents = deleteAccountIntents;
    }

    public static void setPresenter(DeleteAccountFragment2 deleteAccountSettingsFragment, DeleteAccountPresenter deleteAccountPresenter) {
        deleteAccountSettingsFragment.presenter = deleteAccountPresenter;
    }

    public static void setSettingsPresenter(DeleteAccountFragment2 deleteAccountSettingsFragment, SettingsPresenter settingsPresenter) {
        deleteAccountSettingsFragment.settingsPresenter = settingsPresenter;
    }

    public static void setSideMenu(DeleteAccountFragment2 deleteAccountSettingsFragment, SideMenuView sideMenuView) {
        deleteAccountSettingsFragment.sideMenu = sideMenuView;
    }

    /**
     * Fields are set in a fixed order: side menu, settings presenter, presenter, then intents.
     * Each call fetches values from the providers anew, so injecting twice overwrites the earlier
     * values.
     */
    public void injectMembers(DeleteAccountFragment2 deleteAccountSettingsFragment) {
        setSideMenu(deleteAccountSettingsFragment, this.homeProvider.get());
        setSettingsPresenter(deleteAccountSettingsFragment, this.settingsProvider.get());
        setPresenter(deleteAccountSettingsFragment, this.presenterProvider.get());
        setIntents(deleteAccountSettingsFragment, this.accountProvider.get());
    }
}
