/*
 * Factory for the SiteSelectionDataSource, taken from
 * DowndetectorModule.providesSiteSelectionDataSource with no other inputs.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.datasources.SiteSelectionDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory {
    private final DowndetectorModule outageComponent;

    private DataSourceFactory(DowndetectorModule outage) {
        this.outageComponent = outage;
    }

    @Override
    public SiteSelectionDataSource get() {
        // No provider is involved, so each call goes straight to the module; whether that returns
        // one shared instance depends on the module.
        return provideDataSource(this.outageComponent);
    }

    public static DataSourceFactory create(DowndetectorModule outage) {
        return new DataSourceFactory(outage);
    }

    public static SiteSelectionDataSource provideDataSource(DowndetectorModule outage) {
        return Preconditions.checkNotNullFromProvides(outage.providesSiteSelectionDataSource());
    }
}
