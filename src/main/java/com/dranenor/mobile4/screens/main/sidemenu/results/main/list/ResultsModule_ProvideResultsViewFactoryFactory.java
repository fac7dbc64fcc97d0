/*
 * Supplies a ResultItemMapper built by ResultsModule.provideResultsViewFactory from a
 * ConnectionTypeIconFactory and an O2DateFormatFactory. Both dependency providers are stored at
 * construction and read only inside get, so their objects are fetched once per get call. The
 * static provideResultsViewFactory makes the actual module call and null check, so get and any
 * direct caller share the same rule that the module must not return null.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.utils.O2DateFormatFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultsModule_ProvideResultsViewFactoryFactory implements Factory<ResultItemMapper> {
  private final ResultsModule module;

  private final Provider<ConnectionTypeIconFactory> iconFactoryProvider;

  private final Provider<O2DateFormatFactory> dateFormatFactoryProvider;

  public ResultsModule_ProvideResultsViewFactoryFactory(ResultsModule module,
      Provider<ConnectionTypeIconFactory> iconFactoryProvider,
      Provider<O2DateFormatFactory> dateFormatFactoryProvider) {
    this.module = module;
    this.iconFactoryProvider = iconFactoryProvider;
    this.dateFormatFactoryProvider = dateFormatFactoryProvider;
  }

  @Override
  public ResultItemMapper get() {
    // The icon factory is fetched first and the date format factory second, matching the parameter
    // order of the module method.
    return provideResultsViewFactory(module, iconFactoryProvider.get(), dateFormatFactoryProvider.get());
  }

  public static ResultsModule_ProvideResultsViewFactoryFactory create(ResultsModule module,
      Provider<ConnectionTypeIconFactory> iconFactoryProvider,
      Provider<O2DateFormatFactory> dateFormatFactoryProvider) {
    return new ResultsModule_ProvideResultsViewFactoryFactory(module, iconFactoryProvider, dateFormatFactoryProvider);
  }

  public static ResultItemMapper provideResultsViewFactory(ResultsModule instance,
      ConnectionTypeIconFactory connectionTypeIconFactory,
      O2DateFormatFactory o2DateFormatFactory) {
    // checkNotNullFromProvides throws if the module returns null, so a missing mapper fails here
    // and not at some later use.
    return Preconditions.checkNotNullFromProvides(instance.provideResultsViewFactory(connectionTypeIconFactory, o2DateFormatFactory));
  }
}
