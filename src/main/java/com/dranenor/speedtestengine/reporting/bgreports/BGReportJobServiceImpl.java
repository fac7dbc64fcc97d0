/*
 * Concrete report job service whose fields are injected from the AppComponent found for the
 * service; each job cycle begins only after AppInitializationManager.initializeApp completes.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.ComponentFinder;

import io.reactivex.Completable;

import javax.inject.Inject;

public class BGReportJobServiceImpl extends BGReportJobService
{
    @Inject
    public AppInitializationManager mAppInitializationManager;

    @Override
    protected void inject()
    {
        ComponentFinder.getComponent(this, AppComponent.class).inject(this);
    }

    @Override
    protected Completable createJobCompletable()
    {
        return mAppInitializationManager.initializeApp();
    }
}
