package com.dranenor.speedtestengine.reporting.models;

import androidx.annotation.Nullable;

import com.dranenor.speedtestengine.reporting.DenyList;

/**
 * Builds one report model on demand, leaving out what the deny list names; null when the model
 * cannot be read on this device.
 */
public interface ReportProvider<T> {
    @Nullable
    T provide(DenyList denyList);
}
