package com.dranenor.speedtestengine.reporting.models;

/** The guid of the test result a report section refers to. */
public abstract class TestResultIdModel {
    public abstract String getGuid();

    public static TestResultIdModel create(String guid) {
        return new AutoValue_TestResultIdModel(guid);
    }
}
