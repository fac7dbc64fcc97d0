package com.dranenor.framework;

/**
 * Where a one-shot background request is: not started, running, or done with or without error.
 */
public enum RequestState {
    Idle,
    Active,
    Done_Ok,
    Done_Error
}
