/*
 * Builds the screen's InternetPresenter by pulling a RenderableLayer and a
 * UserTestOptionsDataSource from two providers and handing them to
 * InternetScreenModule.provideInternetController. get() reads both providers each time it runs,
 * and this class keeps no instance of its own. The static provideInternetPresenter makes the same
 * module call with values a caller already holds.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.internet.InternetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for InternetPresenter. stateProvider must supply the RenderableLayer and
 * dataProvider the UserTestOptionsDataSource, to match the casts in get().
 */
public final class InternetPresenterFactory2 implements Factory {
    private final InternetScreenModule module;
    private final Provider stateProvider;
    private final Provider dataProvider;

    private InternetPresenterFactory2(
            InternetScreenModule module,
            Provider stateProvider,
            Provider dataProvider
    ) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.dataProvider = dataProvider;
    }

    public static InternetPresenterFactory2 create(
            InternetScreenModule module,
            Provider stateProvider,
            Provider dataProvider
    ) {
        return new InternetPresenterFactory2(module, stateProvider, dataProvider);
    }

    public static InternetPresenter provideInternetPresenter(
            InternetScreenModule instance,
            RenderableLayer<RSApp> renderableLayer,
            UserTestOptionsDataSource networkStateTracker
    ) {
        // A null from provideInternetController raises an exception here instead of reaching the
        // graph.
        return Preconditions.checkNotNullFromProvides(instance.provideInternetController(renderableLayer, networkStateTracker));
    }

    @Override
    public InternetPresenter get() {
        // stateProvider is read before dataProvider, which matches the parameter order of the
        // module method.
        return provideInternetPresenter(
                module,
                (RenderableLayer) stateProvider.get(),
                (UserTestOptionsDataSource) dataProvider.get()
        );
    }
}
