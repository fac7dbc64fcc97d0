/*
 * Drives the detail screen for one speed test result. loadData runs a chain of interactor Singles
 * that fills one ResultDetailItem.Builder: first the result, then user settings, download and
 * upload readings, and finally the personal best flags. The built item is then pushed to the
 * attached view. Click listeners registered on the view forward user actions to a delegate that
 * handles navigation and dialogs. The notes and delete flows enqueue prompts whose handlers call
 * the interactor and then reload the screen or exit. attachView must run before loadData, because
 * loadData registers the share listener on mResultDetailView. detachView cancels the subscriptions
 * tracked in mDisposables.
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
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.tools.logging.O2EventLog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.List;

import org.syrario.android.speedtest.china.R;

public class ResultDetailPresenter {

  /**
   * Implemented by the screen host. The presenter reports navigation and dialog requests through
   * it, and it can be null until setDelegate is called.
   */
  interface ResultDetailPresenterDelegate {
    public void onExitResultDetail();
    public void onShowNotesDialog(String existingNotes);
    public void onShowConfirmDeleteDialog();
    public void onShowPacketLossDialog();
    public void onShowResultMapView();
    public void onShowHelpView();
    public void onShareResultIntent(Intent shareIntent);
    public void onResultCannotBeShared();
  }

  private final ResultDetailInteractor mInteractor;
  private final UserConfirmationPromptManager mUserConfirmationPromptManager;
  private final FeedbackPromptManager mFeedbackPromptManager;
  private final SideMenuAnalyticsManager mSideMenuAnalyticsManager;
  private final InputTextConfirmationPromptManager mInputTextConfirmationPromptManager;
  private final PersonalBestAnalytics mPersonalBestAnalytics;

  /**
   * Holds the loadData and share subscriptions so that detachView can cancel them. clear(), unlike
   * dispose(), leaves the container usable for a later attachView and loadData.
   */
  private final CompositeDisposable mDisposables = new CompositeDisposable();
  private ResultDetailView mResultDetailView;
  private ResultDetailPresenterDelegate mDelegate;

  public ResultDetailPresenter(
      ResultDetailInteractor interactor,
      UserConfirmationPromptManager userConfirmationPromptManager,
      FeedbackPromptManager feedbackPromptManager,
      SideMenuAnalyticsManager sideMenuAnalyticsManager,
      InputTextConfirmationPromptManager inputTextConfirmationPromptManager,
      PersonalBestAnalytics personalBestAnalytics) {
    mInteractor = interactor;
    mUserConfirmationPromptManager = userConfirmationPromptManager;
    mFeedbackPromptManager = feedbackPromptManager;
    mSideMenuAnalyticsManager = sideMenuAnalyticsManager;
    mInputTextConfirmationPromptManager = inputTextConfirmationPromptManager;
    mPersonalBestAnalytics = personalBestAnalytics;
  }

  /**
   * The share listener is deliberately absent here, because it needs the result guid and is
   * registered by loadData.
   */
  public void attachView(ResultDetailView resultDetailView) {
    mResultDetailView = resultDetailView;
    mResultDetailView.setOnDeleteClickListener(mOnDeleteClickListener);
    mResultDetailView.setOnNotesClickListener(mOnNotesClickListener);
    mResultDetailView.setOnPacketLossClickListener(mOnPacketLossInfoClickListener);
    mResultDetailView.setOnResultMapViewClickListener(mOnResultMapViewClickListener);
    mResultDetailView.setOnResultHelpViewClickListener(mOnResultHelpViewClickListener);
  }

  /**
   * Clearing mDisposables first keeps pending load or share callbacks from running after the view
   * reference is dropped. Because this dereferences mResultDetailView, it must follow attachView.
   */
  public void detachView() {
    mDisposables.clear();
    mResultDetailView.setOnShareClickListener(null);
    mResultDetailView.setOnDeleteClickListener(null);
    mResultDetailView.setOnNotesClickListener(null);
    mResultDetailView.setOnPacketLossClickListener(null);
    mResultDetailView.setOnResultMapViewClickListener(null);
    mResultDetailView.setOnResultHelpViewClickListener(null);
    mResultDetailView = null;
  }

  public void setDelegate(ResultDetailPresenterDelegate delegate) {
    mDelegate = delegate;
  }

  /**
   * Every step passes the same Builder forward. An error while fetching the result or settings, or
   * while computing personal best, reaches onError and asks the delegate to exit. Reading failures
   * are softened to empty lists.
   */
  public void loadData(final String resultLocalGuid) {
    // The guid is saved before the fetch starts, so it is recorded even if loading later fails.
    mInteractor.saveCurrentResultGuid(resultLocalGuid);
    mDisposables.add(
        mInteractor
            .fetchResultItem(resultLocalGuid)
            .map(new Function<SpeedTestResult, ResultDetailItem.Builder>() {
              @Override
              public ResultDetailItem.Builder apply(SpeedTestResult testResult) throws Exception {
                return ResultDetailItem.builder().setResult(testResult);
              }
            })
            .flatMap(new Function<ResultDetailItem.Builder, SingleSource<ResultDetailItem.Builder>>() {
              @Override
              public SingleSource<ResultDetailItem.Builder> apply(ResultDetailItem.Builder builder) throws Exception {
                return mInteractor
                    .getUserSettings()
                    .map(enrichItemBuilderWithUserSettings(builder));
              }
            })
            .flatMap(new Function<ResultDetailItem.Builder, SingleSource<ResultDetailItem.Builder>>() {
              @Override
              public SingleSource<ResultDetailItem.Builder> apply(ResultDetailItem.Builder builder) throws Exception {
                return mInteractor
                    .getDownloadReadingsOfResult(resultLocalGuid)
                    .onErrorReturnItem(Collections.<ResultDetailItem.PacketStats>emptyList())
                    .map(enrichItemBuilderWithReadings(builder, true));
              }
            })
            .flatMap(new Function<ResultDetailItem.Builder, SingleSource<ResultDetailItem.Builder>>() {
              @Override
              public SingleSource<ResultDetailItem.Builder> apply(ResultDetailItem.Builder builder) throws Exception {
                return mInteractor
                    .getUploadReadingsOfResult(resultLocalGuid)
                    .onErrorReturnItem(Collections.<ResultDetailItem.PacketStats>emptyList())
                    .map(enrichItemBuilderWithReadings(builder, false));
              }
            })
            .flatMap(new Function<ResultDetailItem.Builder, SingleSource<ResultDetailItem.Builder>>() {
              @Override
              public SingleSource<ResultDetailItem.Builder> apply(ResultDetailItem.Builder builder) throws Exception {
                // This is an intermediate build, needed to read the connection type and the
                // result. The final item is built again in onSuccess, once both personal best
                // flags are set.
                ResultDetailItem resultDetailViewItem = builder.build();
                return Single.zip(
                    mInteractor.getEnablePersonalBest(),
                    getCurrentNetworkPersonalBest(resultDetailViewItem),
                    (watchEnabled, personalBest) -> {
                      SpeedTestResult result = resultDetailViewItem.getResult();
                      boolean isDownloadPersonalBest = result.isBetterDownloadThan(
                          personalBest.getDownloadTest())
                          && watchEnabled;
                      boolean isUploadPersonalBest = result.isBetterUploadThan(personalBest.getUploadTest())
                          && watchEnabled;
                      return builder.setDownloadPersonalBest(isDownloadPersonalBest).setUploadPersonalBest(isUploadPersonalBest);
                    });
              }
            })
            .subscribeWith(new DisposableSingleObserver<ResultDetailItem.Builder>() {
              @Override
              public void onSuccess(ResultDetailItem.Builder builder) {
                mResultDetailView.setResultDetailItem(builder.build());
              }

              @Override
              public void onError(Throwable e) {
                // Without a delegate, a load failure leaves the screen as it is.
                if (mDelegate != null) {
                  mDelegate.onExitResultDetail();
                }
              }
            }));
    // The listener is registered at once and does not wait for the load to finish. A later
    // loadData call replaces it with one bound to the new guid.
    mResultDetailView.setOnShareClickListener(createShareClickListener(resultLocalGuid));
  }

  /**
   * The personal best to compare against depends on the result's own connection type. Fixed
   * connections use the fixed record, and every other type uses the mobile record.
   */
  Single<PersonalBestTestResults> getCurrentNetworkPersonalBest(ResultDetailItem item) {
    if (ConnectionTypeExtensionsKt.isFixed(item.connectionType())) {
      return mInteractor.getFixedPersonalBestResults();
    }
    return mInteractor.getMobilePersonalBestResults();
  }

  public void onViewPresented() {
    mSideMenuAnalyticsManager.openSpeedResultDetails();
  }

  /**
   * Input is trimmed before saving, so text made only of whitespace is stored as an empty string.
   * Save errors are swallowed. This subscription is not added to mDisposables, so the
   * mResultDetailView check is what prevents a reload after detachView.
   */
  public void showNotesDialog(final String resultLocalGuid, String existingNotes) {
    final InputTextConfirmationPromptManager.InputTextConfirmationPromptHandler handler =
        new InputTextConfirmationPromptManager.InputTextConfirmationPromptHandler() {
          @Override
          public void onUserConfirmed(CharSequence charSequence) {
            mInteractor
                .saveNotesForResultId(resultLocalGuid, charSequence.toString().trim())
                .doOnComplete(() -> {
                  if (mResultDetailView != null) {
                    loadData(resultLocalGuid);
                  }
                })
                .subscribe(() -> { }, throwable -> { });
          }

          @Override
          public void onUserRejected() {}

          @Override
          public void onUserDismissed() {}
        };

    // existingNotes is passed in so the prompt starts with the current text.
    mInputTextConfirmationPromptManager.createAndEnqueueInputTextConfirmationPrompt(
        R.string.dranenor_speedtest_results_history_add_note_title,
        R.string.save,
        R.string.vpn_disable_dialog_cancel,
        existingNotes,
        -1,
        250,
        handler);
  }

  /**
   * Both strings are resolved from the given Context at call time, before the prompt is enqueued.
   */
  public void showPacketLossDialog(Context context) {
    mFeedbackPromptManager.createAndEnqueueFeedbackPrompt(
        context.getString(R.string.dranenor_speedtest_packet_loss_data_alert_title),
        context.getString(R.string.dranenor_speedtest_packet_loss_data_alert_message));
  }

  /**
   * Deletion runs only after the user confirms. Rejecting or dismissing the prompt does nothing.
   * On success the completion is observed on the main thread, an event is logged, and the delegate
   * is asked to exit, so a delegate must be set by then. Delete errors are swallowed and the
   * screen stays open.
   */
  public void executeDeleteResult(final String resultLocalGuid) {
    UserConfirmationPromptManager.UserConfirmationPromptHandler handler =
        new UserConfirmationPromptManager.UserConfirmationPromptHandler() {
          @Override
          public void onUserConfirmed() {
            mInteractor
                .deleteResultItem(resultLocalGuid)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                  O2EventLog.addEvent("deleteDetailedResultSuccess");
                  mDelegate.onExitResultDetail();
                })
                .subscribe(() -> { }, throwable -> { });
          }

          @Override
          public void onUserRejected() {}

          @Override
          public void onUserDismissed() {}
        };

    mUserConfirmationPromptManager.createAndEnqueueConfirmationPrompt(
        R.string.dranenor_speedtest_results_history_delete_single_request_title,
        null,
        R.string.dranenor_speedtest_result_details_delete_request_msg,
        R.string.dranenor_speedtest_result_details_delete_request_positive_button,
        R.string.dranenor_speedtest_result_details_delete_request_negative_button,
        handler);
  }

  /**
   * download selects the slot. true stores the list as download graph data, and false stores it as
   * upload graph data. loadData calls this once for each direction on the same builder.
   */
  Function<List<ResultDetailItem.PacketStats>, ResultDetailItem.Builder>
  enrichItemBuilderWithReadings(
      final ResultDetailItem.Builder builderIn, final boolean download) {
    return new Function<List<ResultDetailItem.PacketStats>, ResultDetailItem.Builder>() {
      @Override
      public ResultDetailItem.Builder apply(List<ResultDetailItem.PacketStats> graphDataPoints)
          throws Exception {
        if (download) {
          return builderIn.setDownloadGraphData(graphDataPoints);
        } else {
          return builderIn.setUploadGraphData(graphDataPoints);
        }
      }
    };
  }

  /**
   * Copies the speed units directly and derives the lab mode flag through UserSettingsHelper from
   * the same settings object.
   */
  Function<UserSettings, ResultDetailItem.Builder>
  enrichItemBuilderWithUserSettings(final ResultDetailItem.Builder builderIn) {
    return new Function<UserSettings, ResultDetailItem.Builder>() {
      @Override
      public ResultDetailItem.Builder apply(UserSettings userSettings) throws Exception {
        return builderIn.setSpeedUnits(userSettings.speedUnits())
            .setLabModeEngaged(UserSettingsHelper.isLabModeEngaged(userSettings));
      }
    };
  }

  /**
   * Like the other click listeners below, this does nothing while no delegate is set. Clicks that
   * arrive before setDelegate are therefore dropped.
   */
  @VisibleForTesting
  ResultDetailView.OnNotesClickListener mOnNotesClickListener = new ResultDetailView.OnNotesClickListener() {
    @Override
    public void onNotesClicked(String notes) {
      if (mDelegate == null) {
        return;
      }
      mDelegate.onShowNotesDialog(notes);
    }
  };

  /**
   * This only asks the delegate to show a confirmation. The deletion itself happens in
   * executeDeleteResult.
   */
  @VisibleForTesting
  ResultDetailView.OnDeleteClickListener mOnDeleteClickListener = new ResultDetailView.OnDeleteClickListener() {
    @Override
    public void onDeleteClicked() {
      if (mDelegate == null) {
        return;
      }
      mDelegate.onShowConfirmDeleteDialog();
    }
  };

  /**
   * The delegate decides how to show the dialog, for example by calling showPacketLossDialog.
   */
  @VisibleForTesting
  ResultDetailView.OnPacketLossInfoClickListener mOnPacketLossInfoClickListener = new ResultDetailView.OnPacketLossInfoClickListener() {
    @Override
    public void onPacketLossInfoClicked() {
      if (mDelegate == null) {
        return;
      }
      mDelegate.onShowPacketLossDialog();
    }
  };

  @VisibleForTesting
  ResultDetailView.OnResultMapViewClickListener mOnResultMapViewClickListener = new ResultDetailView.OnResultMapViewClickListener() {
    @Override
    public void onResultMapViewClicked() {
      if (mDelegate == null) {
        return;
      }
      mDelegate.onShowResultMapView();
    }
  };

  @VisibleForTesting
  ResultDetailView.OnResultHelpViewClickListener mOnResultHelpViewClickListener = new ResultDetailView.OnResultHelpViewClickListener() {
    @Override
    public void onResultHelpViewClicked() {
      if (mDelegate == null) {
        return;
      }
      mDelegate.onShowHelpView();
    }
  };

  /**
   * The result and the share intent are fetched together. Analytics are sent only when both
   * succeed, and a failure in either reaches the observer's onError. The subscription is added to
   * mDisposables, so detachView cancels a share in progress.
   */
  @VisibleForTesting
  ResultDetailView.OnShareClickListener createShareClickListener(final String resultLocalGuid) {
    return new ResultDetailView.OnShareClickListener() {
      @Override
      public void onShareClicked() {
        mDisposables.add(
            Single.zip(
                mInteractor.fetchResultItem(resultLocalGuid),
                mInteractor.getShareResultsIntent(resultLocalGuid),
                (result, shareIntent) -> {
                  mPersonalBestAnalytics.sendDetailScreenShareResult(result);
                  return shareIntent;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createShareIntentObserver()));
      }
    };
  }

  /**
   * The callbacks run on the main thread because the share chain observes there. Both callbacks
   * dereference mDelegate, so a delegate must be set before sharing.
   */
  @VisibleForTesting
  DisposableSingleObserver<Intent> createShareIntentObserver() {
    return new DisposableSingleObserver<Intent>() {
      @Override
      public void onSuccess(Intent intent) {
        mDelegate.onShareResultIntent(intent);
      }

      @Override
      public void onError(Throwable e) {
        mDelegate.onResultCannotBeShared();
      }
    };
  }
}
