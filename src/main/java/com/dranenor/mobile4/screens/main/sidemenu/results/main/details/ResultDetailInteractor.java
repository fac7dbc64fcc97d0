package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import android.content.Intent;

import com.dranenor.mobile4.app.data.AppStateStore;
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResults;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestSource;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.SideMenuRepository;
import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;
import com.dranenor.speedtestengine.SpeedTestResult;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Thin layer over the repositories the details presenter needs. Every method except selectResult
 * just returns the repository's Rx type.
 */
public class ResultDetailInteractor {
    private final AppStateStore itemStore;
    private final ResultsRepository resultRepository;
    private final SideMenuRepository sideMenuRepository;
    private final PersonalBestSource personalBestRepository;
    private final FirebaseRemoteConfigManager firebaseRepository;

    public ResultDetailInteractor(AppStateStore itemStore,
                                  ResultsRepository resultRepository,
                                  SideMenuRepository sideMenuRepository,
                                  PersonalBestSource personalBestRepository,
                                  FirebaseRemoteConfigManager firebaseRepository) {

        this.itemStore = itemStore;
        this.resultRepository = resultRepository;
        this.sideMenuRepository = sideMenuRepository;
        this.personalBestRepository = personalBestRepository;
        this.firebaseRepository = firebaseRepository;
    }

    public Completable deleteResult(String guid) {
        return resultRepository.deleteSpeedTestResult(guid);
    }

    public Single<SpeedTestResult> getResult(String guid) {
        return resultRepository.getSpeedTestResult(guid);
    }

    /**
     * Reads getVideoDetails, while getGraphPoints reads getSpeedTestDetails. Both return
     * PacketStats lists, so choose by data source, not by method name.
     */
    public Single<List<ResultDetailItem.PacketStats>> getGraphData(String guid) {
        return resultRepository.getVideoDetails(guid);
    }

    public Single<Boolean> isFirebaseEnabled() {
        // Takes only the first emitted flag. If the stream completes without emitting, the Single
        // fails with NoSuchElementException.
        return firebaseRepository.observeEnabled().firstOrError();
    }

    public Single<PersonalBestResults> getPersonalBest() {
        return personalBestRepository.getPersonalBest();
    }

    public Single<PersonalBestResults> getPersonalBestUpload() {
        return personalBestRepository.getPersonalBestUpload();
    }

    public Single<Intent> getIntent(String guid) {
        return resultRepository.getVideoShareIntent(guid).N(Schedulers.a());
    }

    public Single<List<ResultDetailItem.PacketStats>> getGraphPoints(String guid) {
        return resultRepository.getSpeedTestDetails(guid);
    }

    public Single<NetworkSettings> getAllSettings() {
        return itemStore.getAll().N(Schedulers.c());
    }

    /**
     * Unlike the other methods, this call acts immediately instead of returning an Rx type.
     */
    public void selectResult(String guid) {
        sideMenuRepository.setSelectedResult(guid);
    }

    public Completable renameResult(String guid, String nameText) {
        return resultRepository.updateNotes(guid, nameText);
    }
}
