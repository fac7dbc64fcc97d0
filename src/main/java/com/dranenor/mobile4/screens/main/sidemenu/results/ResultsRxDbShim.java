package com.dranenor.mobile4.screens.main.sidemenu.results;

import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailViewItem;
import com.dranenor.speedtestengine.TestResult;

import io.reactivex.Completable;
import io.reactivex.D;
import io.reactivex.u;

import java.util.List;

/**
 * Result storage operations exposed as reactive types. The Completable ones do no work until
 * subscribed.
 */
public interface ResultsRxDbShim {

    Completable deleteResultItem(String resultId);

    Completable deleteAllResults();

    D<TestResult> getResultByLocalGuid(String localGuid);

    u<ResultDetailViewItem.GraphDataPoint> getDownloadReadingsForResult(String resultGuid);

    u<ResultDetailViewItem.GraphDataPoint> getUploadReadingsForResult(String resultGuid);

    D<List<TestResult>> getResults(String username, boolean onlyUnsynced, int maxItems);

    D<List<TestResult>> getResultsWithReadings(String username, boolean onlyUnsynced, int maxItems);

    D<String> saveSpeedTestResult(TestResult testResult);

    D<Long> getLocalIdFromGuid(String localGuid);

    Completable updateSpeedTestResultWithId(String guid, long remoteId);

    Completable backFillResultsWithGuids();

    Completable updateSpeedTestResultWithNotes(String guid, String notes);
}
