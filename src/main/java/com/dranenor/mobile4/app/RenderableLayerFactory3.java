/*
 * Builds a SurveyLayerUpdater from a RenderableLayer of RSApp and a SurveyStateManager through
 * SurveyComponent.provideRenderable. get resolves both providers and delegates to the static
 * provide, which rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.survey.SurveyStateManager;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the SurveyLayerUpdater from the RenderableLayer of RSApp and the
 * SurveyStateManager. It goes through SurveyComponent rather than AppComponent.
 */
public final class RenderableLayerFactory3 implements Factory<com.dranenor.mobile4.screens.renderablelayer.SurveyLayerUpdater> {
    /**
     * Unlike most factories here, the module held is a SurveyComponent, and provide calls it
     * directly.
     */
    private final SurveyComponent surveyComponent;
    /**
     * The generic type argument must be RSApp to match what provideRenderable accepts.
     */
    private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;
    private final Provider<SurveyStateManager> surveyStateManagerProvider;

    private RenderableLayerFactory3(SurveyComponent surveyComponent, Provider<RenderableLayer<RSApp>> renderableLayerProvider, Provider<SurveyStateManager> surveyStateManagerProvider) {
        this.surveyComponent = surveyComponent;
        this.renderableLayerProvider = renderableLayerProvider;
        this.surveyStateManagerProvider = surveyStateManagerProvider;
    }

    public static RenderableLayerFactory3 create(SurveyComponent surveyComponent, Provider<RenderableLayer<RSApp>> renderableLayerProvider, Provider<SurveyStateManager> surveyStateManagerProvider) {
        return new RenderableLayerFactory3(surveyComponent, renderableLayerProvider, surveyStateManagerProvider);
    }

    public static com.dranenor.mobile4.screens.renderablelayer.SurveyLayerUpdater provide(SurveyComponent surveyComponent, RenderableLayer<RSApp> renderableLayer, SurveyStateManager surveyStateManager) {
        // The layer goes first, then the state manager. A null return makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(surveyComponent.provideRenderable(renderableLayer, surveyStateManager));
    }

    @Override
    public com.dranenor.mobile4.screens.renderablelayer.SurveyLayerUpdater get() {
        // The layer is fetched before the state manager on every call. No updater is kept, so each
        // call asks the component again.
        return provide(this.surveyComponent, this.renderableLayerProvider.get(), this.surveyStateManagerProvider.get());
    }
}
