/*
 * Builds SpeedtestCardComponent from an AppComponent through a Builder that insists on one being
 * set before build(). The resulting component implements inject for SpeedtestCardFragment.
 */
package com.dranenor.mobile4.screens.main.maininternet.di;

import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.screens.main.maininternet.cards.fragments.SpeedtestCardFragment;

import dagger.internal.Preconditions;

public final class DaggerSpeedtestCardComponent {
  private DaggerSpeedtestCardComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Null is rejected here, so build() only throws when this setter was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * There is no module to default here, so the only check is for the AppComponent. Every call
     * returns a new component instance.
     */
    public SpeedtestCardComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SpeedtestCardComponentImpl(appComponent);
    }
  }

  private static final class SpeedtestCardComponentImpl implements SpeedtestCardComponent {
    private final SpeedtestCardComponentImpl speedtestCardComponentImpl = this;

    SpeedtestCardComponentImpl(AppComponent appComponentParam) {
    }

    @Override
    public void inject(SpeedtestCardFragment fragment) {
    }
  }
}
