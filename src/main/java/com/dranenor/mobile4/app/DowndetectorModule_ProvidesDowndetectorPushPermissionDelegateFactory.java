/*
 * Supplies the DowndetectorPushPermissionDelegate that the dialog-manager factory in this package
 * takes as input. The module builds it from four permission helpers: PermissionsAccounting,
 * PermissionsChecker, PermissionsUtils and PermissionRequestManager. get resolves the four
 * providers and hands the values to the static providesDowndetectorPushPermissionDelegate, which
 * calls the module and rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate;
import com.dranenor.mobile4.app.permission.PermissionRequestManager;
import com.dranenor.mobile4.app.permission.PermissionsAccounting;
import com.dranenor.mobile4.app.permission.PermissionsUtils;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorPushPermissionDelegateFactory implements Factory {
    private final DowndetectorModule module;

    private final Provider permissionsAccountingProvider;

    /**
     * This is the only dependency drawn from com.dranenor.speedtest.app.permissions; the other
     * three come from com.dranenor.mobile4.app.permission.
     */
    private final Provider permissionsCheckerProvider;

    private final Provider permissionsUtilsProvider;

    private final Provider permissionRequestManagerProvider;

    public DowndetectorModule_ProvidesDowndetectorPushPermissionDelegateFactory(
            DowndetectorModule module, Provider permissionsAccountingProvider,
            Provider permissionsCheckerProvider, Provider permissionsUtilsProvider,
            Provider permissionRequestManagerProvider) {
        this.module = module;
        this.permissionsAccountingProvider = permissionsAccountingProvider;
        this.permissionsCheckerProvider = permissionsCheckerProvider;
        this.permissionsUtilsProvider = permissionsUtilsProvider;
        this.permissionRequestManagerProvider = permissionRequestManagerProvider;
    }

    @Override
    public DowndetectorPushPermissionDelegate get() {
        // The four providers are read in this order: accounting, checker, utils, request manager.
        // Each value is cast from the raw Provider, and an exception from one leaves the later
        // ones unread.
        return providesDowndetectorPushPermissionDelegate(module, (PermissionsAccounting) permissionsAccountingProvider.get(), (PermissionsChecker) permissionsCheckerProvider.get(), (PermissionsUtils) permissionsUtilsProvider.get(), (PermissionRequestManager) permissionRequestManagerProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorPushPermissionDelegateFactory create(
            DowndetectorModule module, Provider permissionsAccountingProvider,
            Provider permissionsCheckerProvider, Provider permissionsUtilsProvider,
            Provider permissionRequestManagerProvider) {
        return new DowndetectorModule_ProvidesDowndetectorPushPermissionDelegateFactory(module, permissionsAccountingProvider, permissionsCheckerProvider, permissionsUtilsProvider, permissionRequestManagerProvider);
    }

    public static DowndetectorPushPermissionDelegate providesDowndetectorPushPermissionDelegate(
            DowndetectorModule instance, PermissionsAccounting permissionsAccounting,
            PermissionsChecker permissionsChecker, PermissionsUtils permissionsUtils,
            PermissionRequestManager permissionRequestManager) {
        // Arguments reach the module in the same order as the constructor's providers; swapping
        // two providers of different types at construction would fail at the casts in get, not
        // here.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorPushPermissionDelegate(permissionsAccounting, permissionsChecker, permissionsUtils, permissionRequestManager));
    }
}
