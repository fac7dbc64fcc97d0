package com.dranenor.speedtestengine;

/** A test cancelled by its caller, with the caller's reason. */
public class CancelledException extends Exception {
    public CancelledException(String reason) {
        super(reason);
    }
}
