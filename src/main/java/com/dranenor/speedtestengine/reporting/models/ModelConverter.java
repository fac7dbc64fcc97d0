package com.dranenor.speedtestengine.reporting.models;

/**
 * Turns an input (e.g. a sensor event) into a report model, or null when the input holds no
 * usable reading.
 */
public interface ModelConverter<I, M> {
    M convert(I input);
}
