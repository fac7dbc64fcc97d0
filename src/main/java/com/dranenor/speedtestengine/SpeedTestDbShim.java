package com.dranenor.speedtestengine;

import android.database.Cursor;

import com.dranenor.framework.EventListener;

import java.util.List;

/**
 * Instance wrapper around the static SpeedTestDB methods.
 */
public class SpeedTestDbShim {
    /**
     * Each method forwards to the static SpeedTestDB call of the same purpose, so callers can hold
     * an instance that can be replaced.
     */
    public void appendServers(List<ServerConfig> serverList) {
        SpeedTestDB.appendServers(serverList);
    }

    public void backFillResultsWithGuids() {
        SpeedTestDB.backFillResultsWithGuids();
    }

    /**
     * Forwards to removeAllResults. Deletion goes under the remove name in SpeedTestDB.
     */
    public boolean deleteAllResults() {
        return SpeedTestDB.removeAllResults();
    }

    public boolean deleteResult(String localGuid) {
        return SpeedTestDB.removeResult(localGuid);
    }

    public TestResultBinding getAllResultsAsBinding(String selection, boolean removeResults, int selectionLimit) {
        return SpeedTestDB.getAllResultsAsBinding(selection, removeResults, selectionLimit);
    }

    public List<ServerConfig> getAllServers() {
        return SpeedTestDB.getAllServers();
    }

    public Cursor getDownloadReadingsForResult(String resultGuid) {
        return SpeedTestDB.getDownloadReadingsForResult(resultGuid);
    }

    /**
     * Returns the Cursor from getLocalIdCursorFromGuid. The caller owns it and must close it.
     */
    public Cursor getLocalIdFromGuid(String resultGuid) {
        return SpeedTestDB.getLocalIdCursorFromGuid(resultGuid);
    }

    public TestResultBinding getResultAsBinding(String resultGuid) {
        return SpeedTestDB.getResultAsBinding(resultGuid);
    }

    public ServerConfig getServer(long id) {
        return SpeedTestDB.getServer(id);
    }

    public Cursor getUploadReadingsForResult(String resultGuid) {
        return SpeedTestDB.getUploadReadingsForResult(resultGuid);
    }

    public boolean hasTestResultsStored() {
        return SpeedTestDB.hasTestResultsStored();
    }

    public String insertResultGetLocalId(TestResult TestResult) {
        return SpeedTestDB.insertResultGetLocalId(TestResult);
    }

    /**
     * The listener goes to a static call, so it applies to every shim instance, not just this one.
     */
    public void setResultChangeListener(EventListener<SpeedTestDB> resultsChangeListener) {
        SpeedTestDB.setResultChangeListener(resultsChangeListener);
    }

    public void setServerList(ServerList serverList) {
        SpeedTestDB.setServerList(serverList);
    }

    public int updateResultByLocalGuid(String resultGuid, long currentTimeInMillis) {
        return SpeedTestDB.updateResultByLocalGuid(resultGuid, currentTimeInMillis);
    }

    public int updateResultWithNotes(String resultGuid, String result) {
        return SpeedTestDB.updateResultWithNotes(resultGuid, result);
    }
}
