/*
 * Declares the reactive storage operations the results screens use for speed-test results. Deletes
 * and updates return Completables that carry no value, one-shot reads and saves return Singles,
 * and the download and upload packet readings of one result come as Observables of PacketStats.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results;

import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem;
import com.dranenor.speedtestengine.SpeedTestResult;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

public interface ResultsRxDbShim {

    Completable deleteResultItem(String resultId);

    Completable deleteAllResults();

    Single<SpeedTestResult> getResultByLocalGuid(String localGuid);

    Observable<ResultDetailItem.PacketStats> getDownloadReadingsForResult(String resultGuid);

    Observable<ResultDetailItem.PacketStats> getUploadReadingsForResult(String resultGuid);

    /**
     * Takes a username, a flag that restricts the list to unsynced results, and a cap on the
     * number of items. getResultsWithReadings below takes the same three arguments.
     */
    Single<List<SpeedTestResult>> getResults(String username, boolean onlyUnsynced, int maxItems);

    Single<List<SpeedTestResult>> getResultsWithReadings(String username, boolean onlyUnsynced, int maxItems);

    Single<String> saveSpeedTestResult(SpeedTestResult testResult);

    Single<Long> getLocalIdFromGuid(String localGuid);

    Completable updateSpeedTestResultWithId(String guid, long remoteId);

    Completable backFillResultsWithGuids();

    Completable updateSpeedTestResultWithNotes(String guid, String notes);
}
