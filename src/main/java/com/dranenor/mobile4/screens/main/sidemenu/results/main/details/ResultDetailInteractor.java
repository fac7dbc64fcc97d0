/*
 * Gives the result details screen one object for reading, sharing, annotating and deleting a
 * result by guid. It also loads the user settings, the two personal best records and the personal
 * best remote flag, and saves the current result guid. Each call goes straight to one of five
 * injected stores, and only the share intent and the settings read are moved to the io scheduler
 * here.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import android.content.Intent;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtestengine.SpeedTestResult;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Thin layer over the repositories the details presenter needs. Every method except saveCurrentResultGuid
 * just returns the repository's Rx type.
 */
public class ResultDetailInteractor {
    private final UserPrefs itemStore;
    private final ResultsManager resultRepository;
    private final ResultListModel sideMenuRepository;
    private final PersonalBestResultManager personalBestRepository;
    private final FirebaseRemoteConfigManager firebaseRepository;

    public ResultDetailInteractor(UserPrefs itemStore,
                                  ResultsManager resultRepository,
                                  ResultListModel sideMenuRepository,
                                  PersonalBestResultManager personalBestRepository,
                                  FirebaseRemoteConfigManager firebaseRepository) {

        this.itemStore = itemStore;
        this.resultRepository = resultRepository;
        this.sideMenuRepository = sideMenuRepository;
        this.personalBestRepository = personalBestRepository;
        this.firebaseRepository = firebaseRepository;
    }

    public Completable deleteResultItem(String guid) {
        return resultRepository.deleteSpeedTestResult(guid);
    }

    public Single<SpeedTestResult> fetchResultItem(String guid) {
        return resultRepository.getSpeedTestResult(guid);
    }

    /**
     * Download readings arrive already as PacketStats lists, the element type ResultDetailItem
     * uses for its graph data, and upload readings below come the same way.
     */
    public Single<List<ResultDetailItem.PacketStats>> getDownloadReadingsOfResult(String guid) {
        return resultRepository.getDownloadReadingsOfResult(guid);
    }

    /**
     * firstOrError keeps only the first emitted flag and turns the stream into a Single, which
     * fails if the stream completes without a value.
     */
    public Single<Boolean> getEnablePersonalBest() {
        return firebaseRepository.getEnablePersonalBest().firstOrError();
    }

    public Single<PersonalBestTestResults> getFixedPersonalBestResults() {
        return personalBestRepository.getFixedPersonalBest();
    }

    public Single<PersonalBestTestResults> getMobilePersonalBestResults() {
        return personalBestRepository.getMobilePersonalBest();
    }

    public Single<Intent> getShareResultsIntent(String guid) {
        // subscribeOn makes the share intent build on the io scheduler; the other result
        // repository calls here add no scheduler of their own.
        return resultRepository.shareSpeedTestResult(guid).subscribeOn(Schedulers.io());
    }

    public Single<List<ResultDetailItem.PacketStats>> getUploadReadingsOfResult(String guid) {
        return resultRepository.getUploadReadingsOfResult(guid);
    }

    public Single<UserSettings> getUserSettings() {
        return itemStore.getAll().subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the other calls this one is synchronous and returns nothing, so there is no Rx type
     * to subscribe to or to report a failure through.
     */
    public void saveCurrentResultGuid(String guid) {
        sideMenuRepository.saveResultGuid(guid);
    }

    public Completable saveNotesForResultId(String guid, String nameText) {
        return resultRepository.saveNotesForResultId(guid, nameText);
    }
}
