package com.dranenor.mobile4.screens.renderablelayer;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.screens.main.MainRenderable;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.UnitAndScale;
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;
import com.dranenor.speedtestcommon.SpeedUnit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the renderable's unit, partner flag and decimal count in step with the stored network
 * settings.
 */
public class SettingsSpeedUnitObserver {
  final RenderableLayer<MainRenderable> renderableLayer;
  final AppStateStore appStateStore;

  public SettingsSpeedUnitObserver(
      RenderableLayer<MainRenderable> renderableLayer,
      AppStateStore appStateStore) {
    this.renderableLayer = renderableLayer;
    this.appStateStore = appStateStore;
  }


  final Observer observer = new Observer() {

    @Override
    public void onSubscribe(Disposable d) {
      // Pushes the store's current settings at subscription, before any onNext. This runs when
      // subscribe() is called, not via the main-thread scheduler.
      updateSpeedUnit(appStateStore.getAll().getValue());
    }

    public void onSnapshot(AppStateStore.StatusSnapshot statusSnapshot) {
      updateSpeedUnit(statusSnapshot.getItem());
    }

    @Override
    public void onNext(Object o) {
      // Items must be StatusSnapshot; any other type throws ClassCastException.
      onSnapshot((AppStateStore.StatusSnapshot) o);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
  };

  public void subscribe() {
    appStateStore.observeStatus()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  void updateSpeedUnit(NetworkSettings settings) {
    MainRenderable mainRenderable = this.renderableLayer.current();

    mainRenderable.setPartnerUnit(SpeedUnitUtils.isPartnerUnit(settings));

    // The stored setting is mapped to a SpeedUnit and then to a unit id, while decimals come from
    // the whole settings object.
    int unit = SpeedUnitUtils.unitIdForSpeedUnit(SpeedUnit.getSpeedUnit(settings.getSpeedUnitSetting()));
    int decimals = SpeedUnitUtils.decimalsForSettings(settings);

    mainRenderable.setUnitAndScale(new UnitAndScale(unit, decimals));
    renderableLayer.emit(mainRenderable);
  }
}
