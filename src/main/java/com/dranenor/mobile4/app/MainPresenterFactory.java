package com.dranenor.mobile4.app;

import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayoutImpl;
import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayoutWriter;

/**
 * Supplies a DisplayLayoutWriter from DowndetectorModule.mainPresenter, not from AppModule. Each get()
 * asks first for a DisplayLayoutImpl and calls the module again. No result is kept between calls.
 */
public final class MainPresenterFactory implements dagger.internal.Factory<DisplayLayoutWriter> {
  private final DowndetectorModule component;

  private final dagger.internal.Provider<DisplayLayoutImpl> first;

  private MainPresenterFactory(DowndetectorModule component, dagger.internal.Provider<DisplayLayoutImpl> first) {
    this.component = component;
    this.first = first;
  }

  @Override
  public DisplayLayoutWriter get() {
    return provideMainPresenter(component, first.get());
  }

  public static MainPresenterFactory create(DowndetectorModule component, dagger.internal.Provider<DisplayLayoutImpl> first) {
    return new MainPresenterFactory(component, first);
  }

  /** Proxies {@link DowndetectorModule#mainPresenter(DisplayLayoutImpl)}. */
  public static DisplayLayoutWriter provideMainPresenter(DowndetectorModule instance, DisplayLayoutImpl arg0) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.mainPresenter(arg0));
  }
}
