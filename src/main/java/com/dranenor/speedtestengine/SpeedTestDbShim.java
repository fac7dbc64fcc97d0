/*
 * Exposes the SpeedTestDatabase storage calls as instance methods. Every method passes its
 * arguments unchanged to one static SpeedTestDatabase method and returns that method's result.
 * None of them adds state, checks or conversion of its own, so any two instances behave the same.
 */
package com.dranenor.speedtestengine;

import android.database.Cursor;

import com.dranenor.framework.ConfigurationListener;

import java.util.List;

/**
 * Instance wrapper around the static SpeedTestDatabase methods.
 */
public class SpeedTestDbShim {
    /**
     * Each method forwards to the static SpeedTestDatabase call of the same purpose, so callers can hold
     * an instance that can be replaced.
     */
    public void appendServers(List<TestServer> serverList) {
        // The names differ across the shim: appendServers calls addResults, and getAllServers,
        // getServer and setServerList likewise reach methods named for results rather than
        // servers.
        SpeedTestDatabase.addResults(serverList);
    }

    public void backFillResultsWithGuids() {
        SpeedTestDatabase.assignMissingGuids();
    }

    /**
     * Forwards to deleteAllResults. Deletion goes under the delete name in SpeedTestDatabase.
     */
    public boolean deleteAllResults() {
        return SpeedTestDatabase.deleteAllResults();
    }

    public boolean deleteResult(String localGuid) {
        return SpeedTestDatabase.deleteResult(localGuid);
    }

    /**
     * The arguments go through in the same positional order: selection, removeResults, then
     * selectionLimit.
     */
    public TestResultCursor getAllResultsAsBinding(String selection, boolean removeResults, int selectionLimit) {
        return SpeedTestDatabase.queryResultRows(selection, removeResults, selectionLimit);
    }

    public List<TestServer> getAllServers() {
        return SpeedTestDatabase.getResults();
    }

    public Cursor getDownloadReadingsForResult(String resultGuid) {
        return SpeedTestDatabase.queryDownloadReadings(resultGuid);
    }

    public Cursor getLocalIdFromGuid(String resultGuid) {
        return SpeedTestDatabase.queryIdByGuid(resultGuid);
    }

    public TestResultCursor getResultAsBinding(String resultGuid) {
        return SpeedTestDatabase.getResultByGuid(resultGuid);
    }

    public TestServer getServer(long id) {
        return SpeedTestDatabase.getResultById(id);
    }

    public Cursor getUploadReadingsForResult(String resultGuid) {
        return SpeedTestDatabase.queryUploadReadings(resultGuid);
    }

    public boolean hasTestResultsStored() {
        return SpeedTestDatabase.hasResults();
    }

    public String insertResultGetLocalId(SpeedTestResult TestResult) {
        return SpeedTestDatabase.saveResult(TestResult);
    }

    /**
     * The listener is handed to a static method, so it is not tied to this shim instance; a call
     * from any instance goes to the same setListener.
     */
    public void setResultChangeListener(ConfigurationListener<SpeedTestDatabase> resultsChangeListener) {
        SpeedTestDatabase.setListener(resultsChangeListener);
    }

    public void setServerList(KeyedList serverList) {
        SpeedTestDatabase.setResultCache(serverList);
    }

    /**
     * Returns the int from updateResultId as is; the shim gives it no meaning of its own.
     */
    public int updateResultByLocalGuid(String resultGuid, long currentTimeInMillis) {
        return SpeedTestDatabase.updateResultId(resultGuid, currentTimeInMillis);
    }

    public int updateResultWithNotes(String resultGuid, String result) {
        return SpeedTestDatabase.updateNotes(resultGuid, result);
    }
}
