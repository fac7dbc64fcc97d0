/*
 * Dagger module that builds one app-scoped HuaweiFusedClientProvider from the Context and shares
 * it between the app-scoped FusedLocationProvider and the background report policy. The two
 * consumers ask the graph for different permission checker types, PermissionsChecker and
 * PermissionChecker.
 */
package com.dranenor.mobile4.app

import android.content.Context
import com.dranenor.framework.di.AppScope
import com.dranenor.location.huawei.HuaweiFusedClientProvider
import com.dranenor.speedtest.app.permissions.PermissionChecker
import com.dranenor.speedtest.app.permissions.PermissionsChecker
import com.dranenor.speedtestengine.reporting.bgreports.policy.BackgroundReportPolicy
import com.dranenor.speedtestengine.reporting.bgreports.policy.FusedLocationProvider
import com.dranenor.speedtestengine.reporting.bgreports.policy.HuaweiLocationProvider
import com.dranenor.speedtestengine.reporting.bgreports.policy.HuaweiFusedLocationProvider
import dagger.Module
import dagger.Provides

@Module
class LocationModule {

    /**
     * App-scoped, so every injection of FusedLocationProvider gets the same
     * HuaweiFusedLocationProvider instance.
     */
    @AppScope
    @Provides
    fun provideFusedLocationProvider(permissionChecker: PermissionsChecker,
                                      fusedClientProvider: HuaweiFusedClientProvider)
            : FusedLocationProvider {
        return HuaweiFusedLocationProvider(permissionChecker, fusedClientProvider)
    }

    /**
     * Being app-scoped, this single client provider is what both location providers below receive.
     */
    @AppScope
    @Provides
    fun providesFusedClientProvider(context: Context): HuaweiFusedClientProvider {
        return HuaweiFusedClientProvider(context)
    }

    /** The background reports' last-location policy over the Huawei fused client (BgReportPolicyProviderFactory). */
    @Provides
    fun provideBgReportPolicy(permissionChecker: PermissionChecker,
                              fusedClientProvider: HuaweiFusedClientProvider): BackgroundReportPolicy =
        HuaweiLocationProvider(permissionChecker, fusedClientProvider)
}
