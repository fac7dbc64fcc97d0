package com.dranenor.mobile4.screens.main.internet.viewlayer.event;

/**
 * An event the speed-test tab's suite-completed slot hands back to its layer through the callback
 * it is bound with (SuiteCompletedViewHolderDelegate.bind).
 */
public interface InternetViewEvent {
}
