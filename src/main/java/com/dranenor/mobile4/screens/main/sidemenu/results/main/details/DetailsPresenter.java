/*
 * Drives the result details screen: attach binds click listeners on a ResultDetailView, loadResult
 * builds a ResultDetailItem through a chain of RxJava Singles and hands it to that view, and
 * delete, add-note and packet-loss actions go through the injected prompt managers. Two views are
 * held separately: resultView is set by attach and cleared by detach, while detailsView is set
 * through setDetailsView and receives navigation calls such as close, showNotes and startShare.
 * Calls are expected in the order attach, loadResult, detach, since loadResult and detach both
 * dereference resultView. Subscriptions from loadResult and from share clicks live in disposables,
 * which detach clears.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import android.content.Context;
import android.content.Intent;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.app.UserSettingsHelper;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.data.accounts.results.ConnectionTypeExtensionsKt;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestTestResults;
import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.tools.logging.EventLogger;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

import org.syrario.android.speedtest.china.R;

import timber.log.Timber;

public class DetailsPresenter {

    /**
     * Navigation and dialog side of the screen, set through setDetailsView; the presenter calls it
     * from click listeners, prompt handlers and Rx observers.
     */
    interface DetailsView {
        void showNotes(String guid);
        void showDeleteDialog();
        void showPacketLossInfo();
        void showMap();
        void showHelp();
        void close();
        void startShare(Intent intent);
        void showShareError();
    }

    /**
     * Each click listener below null-checks detailsView and returns, so a click arriving before
     * setDetailsView is dropped instead of throwing.
     */
    @VisibleForTesting
    ResultDetailView.OnNotesClickListener notesListener = new ResultDetailView.OnNotesClickListener() {
        @Override
        public void onNotesClicked(String guid) {
            if (detailsView == null) return;
            detailsView.showNotes(guid);
        }
    };

    @VisibleForTesting
    ResultDetailView.OnDeleteClickListener deleteListener = new ResultDetailView.OnDeleteClickListener() {
        @Override
        public void onDeleteClicked() {
            if (detailsView == null) return;
            detailsView.showDeleteDialog();
        }
    };

    @VisibleForTesting
    ResultDetailView.OnPacketLossInfoClickListener packetLossListener = new ResultDetailView.OnPacketLossInfoClickListener() {
        @Override
        public void onPacketLossInfoClicked() {
            if (detailsView == null) return;
            detailsView.showPacketLossInfo();
        }
    };

    @VisibleForTesting
    ResultDetailView.OnResultMapViewClickListener mapListener = new ResultDetailView.OnResultMapViewClickListener() {
        @Override
        public void onResultMapViewClicked() {
            if (detailsView == null) return;
            detailsView.showMap();
        }
    };

    @VisibleForTesting
    ResultDetailView.OnResultHelpViewClickListener helpListener = new ResultDetailView.OnResultHelpViewClickListener() {
        @Override
        public void onResultHelpViewClicked() {
            if (detailsView == null) return;
            detailsView.showHelp();
        }
    };

    /**
     * Package-visible so ShareClickHandler can reach the interactor, the analytics tracker and the
     * disposables through its presenter reference.
     */
    final ResultDetailInteractor interactor;
    final PersonalBestAnalytics analyticsTracker;
    /**
     * Holds the loadResult and share subscriptions; detach clears it, which disposes them so a
     * late result does not reach the view after resultView is nulled.
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    private final SideMenuAnalyticsManager sideMenuActions;
    private ResultDetailView resultView;
    private DetailsView detailsView;
    private final UserPromptRouter userPromptRouter;
    private final FeedbackPromptManager userPromptManager;
    private final InputTextConfirmationPromptManager inputTextPromptQueue;

    public DetailsPresenter(ResultDetailInteractor interactor,
                            UserPromptRouter userPromptRouter,
                            FeedbackPromptManager userPromptManager,
                            SideMenuAnalyticsManager sideMenuActions,
                            InputTextConfirmationPromptManager inputTextPromptQueue,
                            PersonalBestAnalytics analyticsTracker) {
        this.interactor = interactor;
        this.userPromptRouter = userPromptRouter;
        this.userPromptManager = userPromptManager;
        this.sideMenuActions = sideMenuActions;
        this.inputTextPromptQueue = inputTextPromptQueue;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Registers five listeners on the view; the share listener is left out because it needs the
     * guid and is installed by loadResult, so attach must come before loadResult.
     */
    public void attach(ResultDetailView resultView) {
        this.resultView = resultView;

        this.resultView.setOnDeleteClickListener(deleteListener);
        this.resultView.setOnNotesClickListener(notesListener);
        this.resultView.setOnPacketLossClickListener(packetLossListener);
        this.resultView.setOnResultMapViewClickListener(mapListener);
        this.resultView.setOnResultHelpViewClickListener(helpListener);
    }

    @VisibleForTesting
    ResultDetailView.OnShareClickListener createShareListener(String guid) {
		return new ShareClickHandler(this, guid);
	}

	@VisibleForTesting
	io.reactivex.observers.DisposableSingleObserver<Intent> createIntentObserver() {
		return new io.reactivex.observers.DisposableSingleObserver<Intent>() {
			@Override
			public void onSuccess(Intent value) {
				handleIntent(value);
			}

			@Override
			public void onError(Throwable e) {
				detailsView.showShareError();
				Timber.e(e);
			}

			void handleIntent(Intent intent) {
				detailsView.startShare(intent);
			}
		};
	}

    /**
     * Clears subscriptions first so a pending load cannot reach the view once it is nulled, then
     * unbinds all six listeners, including the share listener set by loadResult; it must follow
     * attach because it dereferences resultView.
     */
    public void detach() {
        disposables.clear();
        resultView.setOnShareClickListener(null);
        resultView.setOnDeleteClickListener(null);
        resultView.setOnNotesClickListener(null);
        resultView.setOnPacketLossClickListener(null);
        resultView.setOnResultMapViewClickListener(null);
        resultView.setOnResultHelpViewClickListener(null);
        resultView = null;
    }

    /**
     * Returns a mapper that stores the reading list as download graph data when download is true
     * and as upload graph data otherwise, returning the same builder so the chain continues.
     */
    Function<List<ResultDetailItem.PacketStats>, ResultDetailItem.Builder> mapGraphData(
            final ResultDetailItem.Builder builder, final boolean download) {
        return new Function<List<ResultDetailItem.PacketStats>, ResultDetailItem.Builder>() {
            @Override
            public ResultDetailItem.Builder apply(List<ResultDetailItem.PacketStats> stats)
                    throws Exception {
                if (download) {
                    return builder.setDownloadGraphData(stats);
                } else {
                    return builder.setUploadGraphData(stats);
                }
            }
        };
    }

    /**
     * Returns a mapper that copies the user's speed units onto the builder and sets the lab-mode
     * flag from UserSettingsHelper.isLabModeEngaged.
     */
    Function<UserSettings, ResultDetailItem.Builder> mapSettings(
            final ResultDetailItem.Builder builder) {
        return new Function<UserSettings, ResultDetailItem.Builder>() {
            @Override
            public ResultDetailItem.Builder apply(UserSettings networkSettings) throws Exception {
                return builder
                        .setSpeedUnits(networkSettings.speedUnits())
                        .setLabModeEngaged(UserSettingsHelper.isLabModeEngaged(networkSettings));
            }
        };
    }

    /**
     * Queues a confirmation prompt; only onConfirmed acts, while rejecting or dismissing leaves
     * the result untouched.
     */
    public void deleteResult(String guid) {
        UserPromptRouter.ResponseHandler handler = new UserPromptRouter.ResponseHandler() {
            @Override
            public void onConfirmed() {
                // Completion is observed on the main thread before onDeleteConfirmed logs the
                // success event and closes the screen; if the deletion errors, neither happens.
                // This subscription is not added to disposables, so detach does not cancel it.
                interactor.deleteResultItem(guid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> onDeleteConfirmed())
                        .subscribe();
            }

            @Override
            public void onRejected() {
            }

            @Override
            public void onDismissed() {

            }
        };

        userPromptRouter.createAndEnqueueConfirmationPrompt(
                R.string.dranenor_speedtest_results_history_delete_single_request_title,
                null,
                R.string.dranenor_speedtest_result_details_delete_request_msg,
                R.string.dranenor_speedtest_result_details_delete_request_positive_button,
                R.string.dranenor_speedtest_result_details_delete_request_negative_button,
                handler);
    }

    /**
     * Dereferences detailsView without a null check, so setDetailsView must have been called
     * before a deletion is confirmed.
     */
    private void onDeleteConfirmed() throws Exception {
        EventLogger.logEvent("deleteDetailedResultSuccess");
        detailsView.close();
    }

    /**
     * Chooses the fixed personal bests when isFixed accepts the item's connection type and the
     * mobile ones otherwise; connectionType has already turned a null type into Unknown.
     */
    Single<PersonalBestTestResults> selectPersonalBest(ResultDetailItem resultItem) {
        if (ConnectionTypeExtensionsKt.isFixed(resultItem.connectionType())) {
            return interactor.getFixedPersonalBestResults();
        } else {
            return interactor.getMobilePersonalBestResults();
        }
    }

    /**
     * Stores the guid as the current result, then fills one builder step by step: raw result, user
     * settings, download readings, upload readings and finally the personal-best flags. The share
     * listener is rebound to this guid right after subscribing, which needs an attached
     * resultView.
     */
    public void loadResult(String guid) {
        interactor.saveCurrentResultGuid(guid);
        disposables.add(
                interactor.fetchResultItem(guid)
                        .map(new Function<SpeedTestResult, ResultDetailItem.Builder>() {
                            @Override
                            public ResultDetailItem.Builder apply(SpeedTestResult speedTestResult)
                                    throws Exception {
                                // Starts from builder(), which presets lab mode off, empty graph
                                // lists and both personal-best flags false, so the later steps
                                // only override those defaults.
                                return ResultDetailItem.builder().setResult(speedTestResult);
                            }
                        })
                        .flatMap(new Function<ResultDetailItem.Builder,
                                SingleSource<ResultDetailItem.Builder>>() {
                            @Override
                            public SingleSource<ResultDetailItem.Builder> apply(
                                    final ResultDetailItem.Builder builder) throws Exception {
                                // Settings are applied before the personal-best step builds an
                                // intermediate item, so that item already carries the user's speed
                                // units and lab mode.
                                return interactor.getUserSettings()
                                        .map(DetailsPresenter.this.mapSettings(builder));
                            }
                        })
                        .flatMap(new Function<ResultDetailItem.Builder,
                                SingleSource<ResultDetailItem.Builder>>() {
                            @Override
                            public SingleSource<ResultDetailItem.Builder> apply(
                                    ResultDetailItem.Builder builder) throws Exception {
                                // A failed readings query becomes an empty list, so a missing
                                // graph does not fail the load; hasDownloadGraphData then reports
                                // false.
                                return interactor.getDownloadReadingsOfResult(guid)
                                        .onErrorReturnItem(Collections.<ResultDetailItem.PacketStats>emptyList())
                                        .map(DetailsPresenter.this.mapGraphData(builder, true));
                            }
                        })
                        .flatMap(new Function<ResultDetailItem.Builder,
                                SingleSource<ResultDetailItem.Builder>>() {
                            @Override
                            public SingleSource<ResultDetailItem.Builder> apply(
                                    ResultDetailItem.Builder builder) throws Exception {
                                // Same fallback as the download readings: an error yields an empty
                                // upload graph rather than failing the whole load.
                                return interactor.getUploadReadingsOfResult(guid)
                                        .onErrorReturnItem(Collections.<ResultDetailItem.PacketStats>emptyList())
                                        .map(DetailsPresenter.this.mapGraphData(builder, false));
                            }
                        })
                        .flatMap(new Function<ResultDetailItem.Builder, SingleSource<ResultDetailItem.Builder>>() {
                            @Override
                            public SingleSource<ResultDetailItem.Builder> apply(
                                    final ResultDetailItem.Builder builder) throws Exception {
                                // The intermediate item is built only to read the result and its
                                // connection type; the builder itself flows on and is built again
                                // in onSuccess.
                                final ResultDetailItem resultDetailItem = builder.build();
                                return Single.zip(
                                        interactor.getEnablePersonalBest(),
                                        selectPersonalBest(resultDetailItem),
                                        new BiFunction<Boolean, PersonalBestTestResults, ResultDetailItem.Builder>() {
                                            @Override
                                            public ResultDetailItem.Builder apply(
                                                    Boolean isFirebaseEnabled,
                                                    PersonalBestTestResults result) throws Exception {
                                                SpeedTestResult speedTestResult = resultDetailItem
                                                        .getResult();
                                                // A personal best is flagged only when the result
                                                // beats the stored best and the enable flag is true.
                                                // For example, with the flag true, a result better
                                                // on download but not on upload gives downloadBest
                                                // true and uploadBest false; with the flag false
                                                // both stay false whatever the comparison.
                                                boolean downloadBest = speedTestResult
                                                        .isBetterDownloadThan(
                                                                result.getDownloadTest())
                                                        && isFirebaseEnabled;
                                                boolean uploadBest = speedTestResult
                                                        .isBetterUploadThan(
                                                                result.getUploadTest())
                                                        && isFirebaseEnabled;
                                                return builder
                                                        .setDownloadPersonalBest(downloadBest)
                                                        .setUploadPersonalBest(uploadBest);
                                            }
                                        });
                            }
                        })
                        .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<ResultDetailItem.Builder>() {
                            @Override
                            public void onSuccess(ResultDetailItem.Builder builder) {
                                showItem(builder);
                            }

                            // Builds the final item, now carrying both personal-best flags, and
                            // hands it to resultView.
                            void showItem(ResultDetailItem.Builder builder) {
                                resultView.setResultDetailItem(builder.build());
                            }

                            // Failures not absorbed earlier, such as fetching the result, settings
                            // or personal bests, are logged and close the screen when detailsView
                            // is set.
                            @Override
                            public void onError(Throwable e) {
                                Timber.e(e);
                                if (detailsView != null) {
                                    detailsView.close();
                                }
                            }
                        }));

        resultView.setOnShareClickListener(createShareListener(guid));
    }

    public void onBackClicked() {
        sideMenuActions.openSpeedResults();
    }

    public void setDetailsView(DetailsView detailsView) {
        this.detailsView = detailsView;
    }

    /**
     * Launches the dialog UI to get the renamed title for results item
     */
    public void addNote(final String guid, String currentTitle) {
        // Only confirmation saves: the text is trimmed, so "  fast wifi  " is stored as "fast
        // wifi", and once saving completes onNoteSaved reloads the result so the view shows the
        // new note.
        InputTextConfirmationPromptManager.InputTextConfirmationPromptHandler handler = new InputTextConfirmationPromptManager.InputTextConfirmationPromptHandler() {
            @Override
            public void onUserConfirmed(CharSequence result) {
                interactor.saveNotesForResultId(guid, result.toString().trim())
                        .doOnComplete(() -> onNoteSaved(guid))
                        .subscribe();
            }

            @Override
            public void onUserRejected() { }

            @Override
            public void onUserDismissed() { }
        };

        inputTextPromptQueue.createAndEnqueueInputTextConfirmationPrompt(
                R.string.dranenor_speedtest_results_history_add_note_title,
                R.string.save,
                R.string.cancel,
                currentTitle,
                -1,
                250,
                handler
        );
    }

    /**
     * Reloads only while a view is attached, because after detach resultView is null and
     * loadResult would dereference it.
     */
    private void onNoteSaved(String guid) throws Exception {
        if (resultView != null) loadResult(guid);
    }

    /**
     * Shows the packet loss data alert.
     */
    public void showPacketLossAlert(Context context) {
        // Strings are resolved with the caller's context, since the presenter holds none of its
        // own.
        userPromptManager.createAndEnqueueFeedbackPrompt(context.getString(
                R.string.dranenor_speedtest_packet_loss_data_alert_title),
                context.getString(R.string.dranenor_speedtest_packet_loss_data_alert_message));
    }

}
