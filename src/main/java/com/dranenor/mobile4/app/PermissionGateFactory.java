/*
 * Wraps AppModule.providesPermissionTutorialPolicy so that a Factory caller can ask for a
 * PermissionTutorialPolicy and get one built from the current PermissionsChecker. create fixes the
 * module and the checker provider. get() resolves the checker, and the static
 * providePermissionGate calls the module and refuses a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionTutorialPolicy;
import com.dranenor.speedtest.app.permissions.PermissionsChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a PermissionTutorialPolicy from AppModule.providesPermissionTutorialPolicy, given a PermissionsChecker.
 */
public final class PermissionGateFactory implements Factory<PermissionTutorialPolicy>
{
	private final AppModule appComponent;

	/**
	 * Held as a provider rather than a checker, so the PermissionsChecker is looked up only when
	 * get() runs, not at construction.
	 */
	private final Provider<PermissionsChecker> permissionsProvider;

	private PermissionGateFactory(AppModule appComponent, Provider<PermissionsChecker> permissionsProvider)
	{
		this.appComponent = appComponent;
		this.permissionsProvider = permissionsProvider;
	}

	public static PermissionGateFactory create(AppModule appComponent,
			Provider<PermissionsChecker> permissionsProvider)
	{
		return new PermissionGateFactory(appComponent, permissionsProvider);
	}

	public static PermissionTutorialPolicy providePermissionGate(AppModule appComponent,
			PermissionsChecker permissionsProvider)
	{
		return Preconditions.checkNotNullFromProvides(
				appComponent.providesPermissionTutorialPolicy(permissionsProvider));
	}

	@Override
	public PermissionTutorialPolicy get()
	{
		// Resolves the PermissionsChecker and asks the module again on each call. This class keeps
		// no gate between calls.
		return providePermissionGate(appComponent, permissionsProvider.get());
	}
}
