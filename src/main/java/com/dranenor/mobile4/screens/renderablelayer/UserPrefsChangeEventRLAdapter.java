/*
 * Keeps a renderable layer's RSApp state in step with the user's settings. observeDependencies
 * subscribes to the prefs change stream on the Android main thread, and the subscription first
 * applies the full current settings, then re-applies settings from each change event. Every update
 * writes lab mode and a unit/scale pair into the state taken from prepareStateForUpdate, then
 * hands that state back with publishState.
 */
package com.dranenor.mobile4.screens.renderablelayer;

import com.dranenor.mobile4.app.UserSettingsHelper;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RSUnitAndScale;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtestcommon.SpeedUnit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class UserPrefsChangeEventRLAdapter {

    final RenderableLayer<RSApp> mRenderableLayer;
    final UserPrefs mUserPrefs;

    public UserPrefsChangeEventRLAdapter(
            RenderableLayer<RSApp> renderableLayer,
            UserPrefs userPrefs) {
        mRenderableLayer = renderableLayer;
        mUserPrefs = userPrefs;
    }

    public void observeDependencies() {
        mUserPrefs.prefChangeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mChangeEventObserver);
    }

    final Observer<UserPrefs.ChangeEvent> mChangeEventObserver = new Observer<UserPrefs.ChangeEvent>() {
        @Override
        public void onSubscribe(Disposable d) {
            // blockingGet waits for getAll() to emit, so the layer has the current settings before
            // the first change event is handled.
            updateWithSettings(mUserPrefs.getAll().blockingGet());
        }

        @Override
        public void onNext(UserPrefs.ChangeEvent event) {
            updateWithSettings(event.getUserSettings());
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
        }
    };

    void updateWithSettings(UserSettings userSettings) {
        // Lab mode and unit/scale are both written into this one state object before publishState
        // hands it back to the layer.
        RSApp layerState = mRenderableLayer.prepareStateForUpdate();

        layerState.setLabMode(UserSettingsHelper.isLabModeEngaged(userSettings));

        // The unit id comes from the SpeedUnit mapped from speedUnits(), while the scale id is
        // derived from the whole settings object.
        int unitId = UserSettingsHelper.unitIdFor(SpeedUnit.getSpeedUnit(userSettings.speedUnits()));
        int scaleId = UserSettingsHelper.scaleIdFor(userSettings);
        RSUnitAndScale unitAndScale = new RSUnitAndScale(unitId, scaleId);

        layerState.setUnitAndScale(unitAndScale);

        mRenderableLayer.publishState(layerState);
    }
}
