package com.dranenor.speedtestengine.reporting.models.telephony.ims;

/**
 * An IMS registration state in a report: Registered, Registering, Unregistered or
 * TechnologyChangeFailed, named by its state.
 */
public abstract class ImsRegistrationInfo {
    abstract String state();
}
