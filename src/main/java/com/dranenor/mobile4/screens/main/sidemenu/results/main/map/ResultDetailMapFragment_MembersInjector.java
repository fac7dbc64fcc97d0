/*
 * Sets the presenter field of a ResultDetailMapFragment from a presenter provider. The static
 * injectPresenter lets a component write the field directly without building this injector.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResultDetailMapFragment_MembersInjector
        implements MembersInjector<ResultDetailMapFragment> {
    private final Provider<ResultDetailMapPresenter> presenterProvider;

    public ResultDetailMapFragment_MembersInjector(
            Provider<ResultDetailMapPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ResultDetailMapFragment> create(
            Provider<ResultDetailMapPresenter> presenterProvider) {
        return new ResultDetailMapFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ResultDetailMapFragment instance) {
        // Calls get() on each injection, so whether fragments share a presenter depends on the
        // provider that was passed in.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ResultDetailMapFragment instance,
            ResultDetailMapPresenter presenter) {
        // Writes the field directly from another class, so presenter cannot be private in the
        // fragment.
        instance.presenter = presenter;
    }
}
