/*
 * Dagger module that builds WebViewContainerFragment.UrlParams from the context, the
 * CurrentLocationManager, the device id source and a connection source. Only the annotated method
 * is a Dagger binding, and it uses LegacyNetworkDataSource. provideUrlParams has no @Provides, so
 * it runs only when called directly, and it takes a LegacyReportCollector as the connection source
 * instead.
 */
package com.dranenor.mobile4.screens

import android.content.Context
import com.dranenor.framework.di.FragmentScope
import com.dranenor.speedtestengine.CurrentLocationManager
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector
import dagger.Module
import dagger.Provides

/**
 * The module holds no state, and each method only forwards its arguments to the UrlParams
 * constructor.
 */
@Module
class WebViewModule {

    @FragmentScope
    @Provides
    @JvmName("providesWebViewUrlBuilder\$Mobile4_chinaRelease")
    internal fun providesWebViewUrlBuilder(context: Context,
                                           currentLocationManager: CurrentLocationManager,
                                           legacyDeviceIdDataSource: LegacyDeviceIdDataSource,
                                           legacyNetworkDataSource: LegacyNetworkDataSource): WebViewContainerFragment.UrlParams =
        WebViewContainerFragment.UrlParams(context,
            currentLocationManager,
            legacyDeviceIdDataSource,
            legacyNetworkDataSource)

    /** The url parameters in the form ParamsFactory asks for (any LegacyReportCollector as the connection source). */
    fun provideUrlParams(context: Context,
                         currentLocationManager: CurrentLocationManager,
                         legacyDeviceIdDataSource: LegacyDeviceIdDataSource,
                         legacyReportCollector: LegacyReportCollector): WebViewContainerFragment.UrlParams =
        WebViewContainerFragment.UrlParams(context, currentLocationManager, legacyDeviceIdDataSource, legacyReportCollector)
}
