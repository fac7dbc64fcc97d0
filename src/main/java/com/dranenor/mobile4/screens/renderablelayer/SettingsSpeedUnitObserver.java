/*
 * Pushes the speed-unit settings into the main renderable. subscribe() attaches the observer to
 * the store's status stream with emissions moved to the Android main thread. The observer loads
 * all settings with a blocking read when it is subscribed, and each later snapshot is applied the
 * same way through updateSpeedUnit.
 */
package com.dranenor.mobile4.screens.renderablelayer;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSUnitAndScale;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;
import com.dranenor.speedtestcommon.SpeedUnit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SettingsSpeedUnitObserver {
  final RenderableLayer<RSApp> renderableLayer;
  final AppStateStore appStateStore;

  public SettingsSpeedUnitObserver(
      RenderableLayer<RSApp> renderableLayer,
      AppStateStore appStateStore) {
    this.renderableLayer = renderableLayer;
    this.appStateStore = appStateStore;
  }


  /**
   * Untyped Observer: onNext casts each item to StatusSnapshot, so any other item type throws
   * ClassCastException.
   */
  final Observer observer = new Observer() {

    @Override
    public void onSubscribe(Disposable d) {
      // blockingGet waits for the store's full settings, so the renderable holds the current unit
      // before any snapshot arrives through onNext.
      updateSpeedUnit(appStateStore.getAll().blockingGet());
    }

    public void onSnapshot(AppStateStore.StatusSnapshot statusSnapshot) {
      updateSpeedUnit(statusSnapshot.getItem());
    }

    @Override
    public void onNext(Object o) {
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

  /**
   * Lab mode, unit id and decimals all come from the same settings object, and unit and decimals
   * are replaced together in a new RSUnitAndScale.
   */
  void updateSpeedUnit(NetworkSettings settings) {
    RSApp mainRenderable = this.renderableLayer.prepareStateForUpdate();

    mainRenderable.setLabMode(SpeedUnitUtils.isPartnerUnit(settings));

    int unit = SpeedUnitUtils.unitIdForSpeedUnit(SpeedUnit.getSpeedUnit(settings.getSpeedUnits()));
    int decimals = SpeedUnitUtils.decimalsForSettings(settings);

    mainRenderable.setUnitAndScale(new RSUnitAndScale(unit, decimals));
    renderableLayer.publishState(mainRenderable);
  }
}
