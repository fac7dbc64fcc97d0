package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionGate2;
import com.dranenor.speedtest.app.permissions.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Supplies a PermissionGate2 from AppModule.provideAppPermissionGate, given a PermissionChecker.
 */
public final class PermissionGateFactory implements Factory<PermissionGate2>
{
	private final AppModule appComponent;

	private final Provider<PermissionChecker> permissionsProvider;

	private PermissionGateFactory(AppModule appComponent, Provider<PermissionChecker> permissionsProvider)
	{
		this.appComponent = appComponent;
		this.permissionsProvider = permissionsProvider;
	}

	public static PermissionGateFactory create(AppModule appComponent,
			Provider<PermissionChecker> permissionsProvider)
	{
		return new PermissionGateFactory(appComponent, permissionsProvider);
	}

	public static PermissionGate2 providePermissionGate(AppModule appComponent,
			PermissionChecker permissionsProvider)
	{
		// Throws NullPointerException if provideAppPermissionGate returns null.
		return (PermissionGate2)Preconditions.checkNotNullFromProvides(
				appComponent.provideAppPermissionGate(permissionsProvider));
	}

	@Override
	public PermissionGate2 get()
	{
		// Resolves the PermissionChecker and asks the module again on each call. This class keeps
		// no gate between calls.
		return providePermissionGate(appComponent, (PermissionChecker)permissionsProvider.get());
	}
}
