package com.dranenor.speedtest.sensors;

import io.reactivex.Observable;

/**
 * A motion sensor that tells location logic when the device has moved significantly.
 */
public interface LocationSensor {

    boolean isSupported();

    /** Emits true each time significant motion is detected while subscribed. */
    Observable<Boolean> observeSignificantMotion();

    /** Tries again to register with the sensor after an earlier registration failed. */
    void retryRegistration();

    /** Stops listening to the sensor now (nothing happens when it is not listening). */
    void stop();
}
