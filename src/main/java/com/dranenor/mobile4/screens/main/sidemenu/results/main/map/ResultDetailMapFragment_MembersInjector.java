package com.dranenor.mobile4.screens.main.sidemenu.results.main.map;

import dagger.b;
import dagger.internal.f;

/**
 * Sets the presenter on a fragment. injectMembers pulls a presenter from the provider on each
 * call.
 */
public final class ResultDetailMapFragment_MembersInjector
        implements b<ResultDetailMapFragment> {
    private final f<ResultDetailMapPresenter> presenterProvider;

    public ResultDetailMapFragment_MembersInjector(
            f<ResultDetailMapPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static b<ResultDetailMapFragment> create(
            f<ResultDetailMapPresenter> presenterProvider) {
        return new ResultDetailMapFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ResultDetailMapFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly, so presenter must stay visible to this package.
     */
    public static void injectPresenter(ResultDetailMapFragment instance,
            ResultDetailMapPresenter presenter) {
        instance.presenter = presenter;
    }
}
