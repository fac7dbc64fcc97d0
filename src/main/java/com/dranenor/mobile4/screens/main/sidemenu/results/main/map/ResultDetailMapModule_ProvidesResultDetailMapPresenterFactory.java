/*
 * Produces a ResultDetailMapPresenter by handing an interactor, taken from its provider, to the
 * module's provides method. The factory keeps no state beyond the module and the provider. Reuse
 * of one presenter therefore depends on the caller wrapping this factory, as the component does
 * with DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultDetailMapModule_ProvidesResultDetailMapPresenterFactory
        implements Factory<ResultDetailMapPresenter> {
    private final ResultDetailMapModule module;

    private final Provider<ResultDetailMapInteractor> resultDetailMapInteractorProvider;

    public ResultDetailMapModule_ProvidesResultDetailMapPresenterFactory(
            ResultDetailMapModule module,
            Provider<ResultDetailMapInteractor> resultDetailMapInteractorProvider) {
        this.module = module;
        this.resultDetailMapInteractorProvider = resultDetailMapInteractorProvider;
    }

    @Override
    public ResultDetailMapPresenter get() {
        // Each call pulls an interactor first; with a DoubleCheck upstream this is the same
        // interactor every time.
        return providesResultDetailMapPresenter(module, resultDetailMapInteractorProvider.get());
    }

    public static ResultDetailMapModule_ProvidesResultDetailMapPresenterFactory create(
            ResultDetailMapModule module,
            Provider<ResultDetailMapInteractor> resultDetailMapInteractorProvider) {
        return new ResultDetailMapModule_ProvidesResultDetailMapPresenterFactory(
                module, resultDetailMapInteractorProvider);
    }

    /**
     * Static entry point; a null return from the module method becomes a NullPointerException via
     * checkNotNullFromProvides.
     */
    public static ResultDetailMapPresenter providesResultDetailMapPresenter(
            ResultDetailMapModule instance, ResultDetailMapInteractor resultDetailMapInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.providesResultDetailMapPresenter(resultDetailMapInteractor));
    }
}
