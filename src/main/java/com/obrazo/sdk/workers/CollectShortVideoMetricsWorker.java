/*
 * Runs one short-form video playback measurement and saves a metric and a load score for it.
 * runMeasurement prepares the metric, starts traffic counting, hands off to startPlayback, polls
 * the access technology every 500 ms and then blocks on a latch. startPlayback builds a web player
 * on the main thread. The listener from setupPlayer turns player states into start time,
 * buffering, stall and playback-time figures, while three timers end the run if loading, starting
 * or playing takes too long. Every ending path goes through finalizeMetric or recordFailure, which
 * enrich and save the metric and count the latch down so runMeasurement can return; setting metric
 * to null afterwards makes later callbacks skip it.
 */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.database.VideoLoadScore;
import com.obrazo.sdk.networking.beans.request.ShortFormVideoMetric;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.networking.beans.response.ShortFormVideoSource;
import com.obrazo.sdk.ping.IPTools;
import com.obrazo.sdk.shortformvideo.PlayerConstants;
import com.obrazo.sdk.shortformvideo.listeners.ShortFormVideoPlayerListener;
import com.obrazo.sdk.shortformvideo.player.ShortFormVideoPlayerView;
import com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer;
import com.obrazo.sdk.utils.GpsTruncation;
import com.obrazo.sdk.utils.SettingsManager;
import com.obrazo.sdk.utils.TelephonyHelper;
import com.obrazo.sdk.utils.TimberUtils;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.TrafficObserver;
import com.obrazo.sdk.utils.Utils;
import com.obrazo.sdk.youtube.utils.VideoMetricSaver;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Holds the state of one measurement; the public fields are shared between main-thread posts, the
 * player listener and the three executors.
 */
public class CollectShortVideoMetricsWorker extends BaseMetricsWorker {
   /**
    * Captured at the first PLAYING state; when it is non-empty, finalizeMetric takes the cell-info
    * enrichment path instead of the plain one.
    */
   public List cellInfoList;
   public Settings settings;
   public ScheduledFuture timeoutTask;
   public ScheduledFuture startTimeoutTask;
   public ScheduledFuture durationTask;
   /**
    * Seconds of allowed playback per whole second of video length when not in foreground; see
    * onDuration.
    */
   public int bufferMultiplier;
   public WebViewShortFormVideoPlayer webPlayer;
   public ShortFormVideoPlayerListener playerListener;
   public ShortFormVideoPlayerView playerView;
   public final VideoMetricSaver metricSaver = new VideoMetricSaver();
   public ConnectionType accessTech;
   /**
    * Incremented by scheduleConnectionChecks each time a check sees a different type than the
    * previous one.
    */
   public int accessTechChanges;
   public final TrafficObserver trafficObserver = new TrafficObserver();
   public String videoUrl;
   public String sequenceId;
   public final VideoLoadScore loadScore = new VideoLoadScore();
   public ShortFormVideoMetric metric = new ShortFormVideoMetric();
   /**
    * Starts at 2 because a finishing path counts down once directly and once from the save
    * callback, and runMeasurement waits for both.
    */
   public CountDownLatch latch = new CountDownLatch(2);
   /**
    * Copied into metric.metricId and then incremented, so repeated runs on this instance get ids
    * 0, 1, 2 and so on.
    */
   public int metricIdCounter = 0;
   /**
    * Used as the load timeout, the start timeout after onReady and, in foreground, the playback
    * limit.
    */
   public int timeoutSeconds;
   public String playerTemplate;

   public ShortFormVideoSource videoSource;

   /**
    * Runs the 500 ms access technology checks.
    */
   public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
   /**
    * Runs only the load timeout scheduled in startPlayback.
    */
   public final ScheduledExecutorService timeoutExecutor = Executors.newSingleThreadScheduledExecutor();
   /**
    * Runs the start timeout and the playback-length timer, so those two run one at a time.
    */
   public final ScheduledExecutorService playbackExecutor = Executors.newSingleThreadScheduledExecutor();

   @Override
   public void onDeactivated(boolean runInForeground) {
      // Cancels every timer, detaches the player and stops all executors, which also interrupts
      // the connection checks.
      stopMeasurement();
   }

   /**
    * Save callback for the inactive-RAM path in runMeasurement, where the latch is replaced with a
    * count of 1.
    */
   private void releaseLatch() {
      try {
         latch.countDown();
      } catch (OutOfMemoryError | Exception ignored) {}
   }

   /**
    * Closes a metric once its outcome is known: it stops the start and playback timers so they
    * cannot close it again, records end-of-run network and traffic figures, enriches and saves the
    * metric, and counts the latch down once directly and once when the save completes.
    */
   public final void finalizeMetric(Context context, ShortFormVideoMetric metric) {
      try {
         if (startTimeoutTask != null) {
            startTimeoutTask.cancel(true);
            startTimeoutTask = null;
         }

         if (durationTask != null) {
            durationTask.cancel(true);
            durationTask = null;
         }

         // Overwrites the shared accessTech that the 500 ms checks compare against.
         accessTech = TrackingHelper.getInstance().getConnectionType(context);
         metric.accessTechEnd(accessTech.toString());
         metric.accessTechNumChanges(accessTechChanges);
         metric.bytesSent(trafficObserver.getBytesSent());
         metric.bytesReceived(trafficObserver.getBytesReceived());

         // A non-empty cell list exists only if PLAYING was reached, so this path scores through
         // updateVideoScore.
         if (cellInfoList != null && !cellInfoList.isEmpty()) {
            enrichMetricWithCellInfo(context, metric, cellInfoList, () -> {
               updateVideoScore(metric);
               loadScore.setTimestamp(System.currentTimeMillis());

               Location location = TrackingHelper.getInstance().getLastLocation();
               if (location != null) {
                  GpsTruncation.Coordinates coordinates = GpsTruncation.truncate(location.getLatitude(), location.getLongitude());
                  loadScore.setLatitude(coordinates.latitude);
                  loadScore.setLongitude(coordinates.longitude);
               }

               measurementFinished = true;
               metricSaver.saveLoadScore(loadScore);
               metricSaver.saveMetric(metric, () -> {
                  try {
                     latch.countDown();
                  } catch (OutOfMemoryError | Exception ignored) {}
               });
            });
         } else {
            enrichMetric(context, metric, () -> {
               // Counts only rebuffering, not stalls. Example: test score 5.0 and time to start
               // 1500 ms give 3.5; with a threshold set and rebuffering time above it this halves
               // to 1.75; with no threshold and two rebuffers it is 3.5 / 3 ≈ 1.17.
               double videoScore = 0.0;

               // A time to start of 0 means playback never started, so the score stays 0.
               if (metric.videoTimeToStart() > 0 && settings != null) {
                  double connectionTestScore = settings.connectionTestVideoScore();

                  if (settings.videoBufferingThreshold != null) {
                     double timeToStartPenalty = metric.videoTimeToStart / 1000.0;
                     boolean isPathological = metric.videoRebufferingTime > settings.videoBufferingThreshold;
                     int pathologyPenaltyDivisor = isPathological ? 2 : 1;

                     videoScore = (connectionTestScore - timeToStartPenalty) / pathologyPenaltyDivisor;
                  } else {
                     double timeToStartPenalty = metric.videoTimeToStart / 1000.0;

                     videoScore = (connectionTestScore - timeToStartPenalty) / (metric.videoRebufferingCount() + 1.0);
                  }
               }

               // Clamps negative results to 0, as when the start time in seconds exceeds the test
               // score.
               loadScore.setScore(Math.max(videoScore, 0));
               loadScore.setTimestamp(System.currentTimeMillis());

               Location location = TrackingHelper.getInstance().getLastLocation();
               if (location != null) {
                  GpsTruncation.Coordinates coordinates = GpsTruncation.truncate(location.getLatitude(), location.getLongitude());
                  loadScore.setLatitude(coordinates.latitude);
                  loadScore.setLongitude(coordinates.longitude);
               }

               measurementFinished = true;
               metricSaver.saveLoadScore(loadScore);
               metricSaver.saveMetric(metric, () -> {
                  try {
                     latch.countDown();
                  } catch (OutOfMemoryError | Exception ignored) {}
               });
            });
         }
         // Counts down once right away; the second countdown comes later from the save callback.
         latch.countDown();
      } catch (OutOfMemoryError | Exception ignored) {}
   }

   /**
    * Recomputes the load score from the metric so far; it runs at each PLAYING and again before
    * saving on the cell-info path.
    */
   public final void updateVideoScore(ShortFormVideoMetric metric) {
      if (settings == null || metric == null) return;

      double videoScore = 0.0;

      if (metric.videoTimeToStart() > 0) {
         double connectionTestScore = settings.connectionTestVideoScore();

         if (settings.videoBufferingThreshold != null) {
            double timeToStartPenalty = metric.videoTimeToStart() / 1000.0;
            // Rebuffering and stall durations are added together. Example: 3000 ms plus 1500 ms
            // against a 4000 ms threshold counts as pathological and halves the score.
            long totalStallTime = metric.videoRebufferingTime() + metric.videoStalledTime();
            boolean isPathological = totalStallTime > settings.videoBufferingThreshold;
            int pathologyPenaltyDivisor = isPathological ? 2 : 1;

            videoScore = (connectionTestScore - timeToStartPenalty) / pathologyPenaltyDivisor;
         } else {
            // Without a threshold each rebuffer or stall divides the score further: 1 event halves
            // it, 3 events quarter it.
            int totalStallEvents = metric.videoRebufferingCount + metric.videoStalledCount;
            double timeToStartPenalty = metric.videoTimeToStart() / 1000.0;

            videoScore = (connectionTestScore - timeToStartPenalty) / (totalStallEvents + 1.0);
         }
      }

      loadScore.setScore(Math.max(videoScore, 0));
   }

   /**
    * shutdownNow interrupts running tasks; null or already stopped executors are skipped, so
    * repeated calls do no harm.
    */
   public final void shutdownExecutors(ScheduledExecutorService... executors) {
      for (ScheduledExecutorService executorService : executors) {
         if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdownNow();
         }
      }
   }

   /**
    * Cancels with interruption; null entries are skipped, so timers never scheduled can be passed
    * as they are.
    */
   public final void cancelFutures(ScheduledFuture... futures) {
      for (ScheduledFuture future : futures) {
         if (future != null) future.cancel(true);
      }
   }

   /**
    * Records the starting access technology, arms the load timeout and builds the player on the
    * main thread.
    */
   public final void startPlayback(final Context context) {
      accessTech = TrackingHelper.getInstance().getConnectionType(context);
      metric.accessTechStart(accessTech.toString());

      // Fires only if onReady never cancels it: the run is recorded as a failure to start with
      // zeroed figures, and this countdown plus the one in recordFailure's save callback release
      // the latch.
      timeoutTask = timeoutExecutor.schedule(() -> {
         unregisterListener();
         if (metric != null) {
            recordFailure(context);
            try {
               latch.countDown();
            } catch (OutOfMemoryError | Exception ignored) {}
         }
      }, timeoutSeconds, TimeUnit.SECONDS);

      // The player and its views are built on the main looper, while runMeasurement keeps waiting
      // on the latch.
      new Handler(Looper.getMainLooper()).post(() -> {
         LinearLayout linearLayout = new LinearLayout(context);
         try {

            webPlayer = new WebViewShortFormVideoPlayer(context);
            setupPlayer(context);

            // Screen size in pixels gives the view dimensions.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int screenHeight = displayMetrics.heightPixels;
            int screenWidth= displayMetrics.widthPixels;

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    screenWidth,
                    screenHeight);
            linearLayout.setLayoutParams(linearLayoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            playerView = new ShortFormVideoPlayerView(context);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, screenHeight);

            playerView.setLayoutParams(layoutParams);

            linearLayout.addView(playerView);

            // The views are not attached to a window here, so explicit EXACTLY measure specs give
            // the player a full-screen size.
            playerView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
         } catch (OutOfMemoryError | Exception e) {
            // If building the player fails nothing will ever be saved, so both latch counts are
            // released here to let runMeasurement return.
            try {
               latch.countDown();
            } catch (OutOfMemoryError | Exception ignored) {}

            try {
               latch.countDown();
            } catch (OutOfMemoryError | Exception ignored) {}
           }
      });
   }

   public final void stopMeasurement() {
      // Each part skips nulls or finished work, so this is safe to call at any stage of a run.
      cancelFutures(timeoutTask, startTimeoutTask, durationTask);
      unregisterListener();
      shutdownExecutors(executor, timeoutExecutor, playbackExecutor);
   }

   /**
    * Builds the listener that turns player events into metric figures, then attaches it and starts
    * loading the video with the template.
    */
   public final void setupPlayer(Context context) {
      playerListener = new ShortFormVideoPlayerListener() {
         // Times are epoch milliseconds and 0 means not set; bufferingStart set to -1 by the start
         // timeout keeps a later PLAYING from recording time to start.
         long readyTime = 0;
         PlayerConstants.PlayerState lastState = PlayerConstants.PlayerState.UNKNOWN;
         long bufferingStart = 0;
         long qualityStart;
         int rebufferingCount = 0;
         int stalledCount = 0;
         long rebufferingTime = 0;
         long stalledTime = 0;
         long stalledStart = 0;
         long initialBufferingStart = 0;
         boolean isPlaying = false;

         @Override
         public void onVideoUrl(String url) {}

         @Override
         public void onReady() {
            // The player loaded, so the load timeout is no longer needed; the start timeout below
            // replaces it.
            cancelFutures(timeoutTask);
            new Handler(Looper.getMainLooper()).post(() -> {
               try {
                  playerView.setSoundEffectsEnabled(false);
                  playerView.start();
               } catch (OutOfMemoryError | Exception ignored) {}
            });
            // Time to start is measured from this moment to the first PLAYING.
            readyTime = System.currentTimeMillis();
            webPlayer.setVolume(0F);

            webPlayer.play();

            // If PLAYING is not reached within timeoutSeconds, the run is closed as a failure to
            // start with time to start 0.
            startTimeoutTask = playbackExecutor.schedule(() -> {
               try {
                  unregisterListener();
                  bufferingStart = -1;
                  if (metric != null) {
                     metric.videoTimeToStart(0);
                     metric.isVideoFailsToStart(true);
                     finalizeMetric(context, metric);
                     // Clearing metric makes later state, failure and timer callbacks skip it.
                     metric = null;
                  }
               } catch (OutOfMemoryError | Exception ignored) {}
            }, timeoutSeconds, TimeUnit.SECONDS);
         }

         // isPlaying decides the kind: a failure during playback is an in-stream failure,
         // otherwise the video failed to start.
         @Override
         public void onFailure(String videoId) {
            try {
               if (durationTask != null) {
                  // Cancels without interrupting, unlike finalizeMetric, which cancels the same
                  // timers again with interruption.
                  durationTask.cancel(false);
                  durationTask = null;
               }
               if (startTimeoutTask != null) {
                  startTimeoutTask.cancel(false);
                  startTimeoutTask = null;
               }
               unregisterListener();
               if (metric != null) {
                  if (isPlaying) {
                     metric.inStreamFailure(true);
                  } else {
                     metric.isVideoFailsToStart(true);
                  }
                  updateMetricCounters(metric);
                  finalizeMetric(context, metric);
                  metric = null;
               }
            } catch (OutOfMemoryError | Exception ignored) {}
         }

         // Copies the listener's running counters into the metric; callers run it just before
         // finalizing.
         public final void updateMetricCounters(ShortFormVideoMetric metric) {
            try {
               metric.videoRebufferingCount(rebufferingCount);
               metric.videoRebufferingTime(rebufferingTime);
               metric.videoStalledCount(stalledCount);
               metric.videoStalledTime(stalledTime);
            } catch (OutOfMemoryError | Exception ignored) {}
         }

         // Normal end of playback: counters are copied, the metric is saved and then cleared.
         public final void finishMetric() {
            updateMetricCounters(metric);
            finalizeMetric(context, metric);
            metric = null;
         }

         // Adds the time since qualityStart to the default quality bucket and restarts the
         // interval. Example: qualityStart 10000 and now 14500 add 4500 ms.
         public final void accumulateQuality() {
            try {
               if (qualityStart > 0 && isPlaying) {
                  long now = System.currentTimeMillis();
                  long duration = now - qualityStart;
                  metric.videoQualityTimeDefault = metric.videoQualityTimeDefault + duration;
                  qualityStart = now;
               }
            } catch (OutOfMemoryError | Exception ignored) {}
         }

         // lastState still holds the previous state until the end, which updatePlaybackState
         // relies on.
         @Override
         public void onStateChange(PlayerConstants.PlayerState state) {
            state.toString();
            switch (state) {
               case BUFFERING:
                  // Buffering after playback counts as rebuffering; buffering before the first
                  // play is initial buffering.
                  if (isPlaying) {
                     bufferingStart = System.currentTimeMillis();
                     accumulateQuality();
                  } else {
                     initialBufferingStart = System.currentTimeMillis();
                  }
                  isPlaying = false;
                  break;
               case PLAYING:
                  cancelFutures(startTimeoutTask);
                  // Set once, from the first buffering start to the first PLAYING.
                  if (initialBufferingStart != 0 && metric.videoInitialBufferingTime == 0) {
                     metric.videoInitialBufferingTime = System.currentTimeMillis() - initialBufferingStart;
                  }
                  qualityStart = System.currentTimeMillis();
                  isPlaying = true;
                  // Recorded only on the first PLAYING, so time to start is measured from
                  // onReady. Cell info is captured at that point for finalizeMetric.
                  if (bufferingStart == 0 && metric.videoTimeToStart() == 0) {
                     long timeToStart = System.currentTimeMillis() - readyTime;
                     metric.videoTimeToStart(timeToStart);
                     cellInfoList = TelephonyHelper.getInstance().getCellInfoList(playerView.getContext());
                  }
                  // Closes a buffering or stall interval that ended with this PLAYING.
                  updatePlaybackState();
                  updateVideoScore(metric);
                  break;
               case PAUSED:
                  accumulateQuality();
                  isPlaying = false;
                  break;
               case STALLED:
                  if (isPlaying) {
                     stalledStart = System.currentTimeMillis();
                     accumulateQuality();
                  }
                  isPlaying = false;
                  break;
               case ENDED:
                  updatePlaybackState();
                  cancelFutures(durationTask);
                  // Locks the worker, as does the playback timer, so the video ending and the
                  // timer firing cannot both finalize the metric.
                  synchronized (CollectShortVideoMetricsWorker.this) {
                     // A metric already marked as failed is not finalized again as a normal end.
                     if (metric != null && !metric.inStreamFailure && !metric.isVideoFailsToStart) {
                        accumulateQuality();
                        unregisterListener();
                        finishMetric();
                     }
                  }
                  break;
            }
            lastState = state;
         }

         // Counts the interval of the state just left. Example: rebuffering starts at 1000,
         // PLAYING arrives at 1800, so the count goes up by 1 and the time by 800 ms.
         public final void updatePlaybackState() {
            if (lastState == PlayerConstants.PlayerState.BUFFERING && bufferingStart != 0) {
               rebufferingCount++;
               rebufferingTime += (System.currentTimeMillis() - bufferingStart);
               bufferingStart = 0;
            } else if (lastState == PlayerConstants.PlayerState.STALLED && stalledStart != 0) {
               stalledCount++;
               stalledTime += (System.currentTimeMillis() - stalledStart);
               stalledStart = 0;
            }
         }

         @Override
         public void onDuration(double duration) {
            // A duration of 0 is ignored, so the timer waits for a real length.
            if (duration == 0) return;

            if (metric != null) {
               // Seconds converted to milliseconds, e.g. 12.5 s gives 12500.
               metric.videoLength = (int)(duration * 1000);
               // Scheduled only once per run even if the duration is reported again.
               if (durationTask == null) {
                  // The cast applies before the multiplication: 12.7 s with bufferMultiplier 3
                  // gives 12 * 3 = 36 s; in foreground it is timeoutSeconds.
                  int multiplier = isForeground ? timeoutSeconds : (int) duration * bufferMultiplier;
                  try {
                     // If playback has not ended by then, the run is closed as an in-stream
                     // failure with the counters so far.
                     durationTask = playbackExecutor.schedule(() -> {
                        try {
                           synchronized (CollectShortVideoMetricsWorker.this) {
                              accumulateQuality();
                              unregisterListener();
                              if (metric != null) {
                                 metric.inStreamFailure(true);
                                 updateMetricCounters(metric);
                                 finalizeMetric(context, metric);
                                 metric = null;
                              }
                           }
                        } catch (OutOfMemoryError | Exception ignored) {}
                     }, multiplier, TimeUnit.SECONDS
                     );
                  } catch (OutOfMemoryError | Exception ignored) {}
               }
            }
         }

         @Override
         public void onProgress(double fraction) {}

         @Override
         public void onError(WebViewShortFormVideoPlayer.ErrorDomain error, String errorCode) {
            error.toString();
         }
      };

      webPlayer.addListener(playerListener);
      webPlayer.loadVideo(videoUrl, playerTemplate);
   }

   // Need to check access technology change during execution
   // Track access technology only each 500ms
   public final ScheduledFuture scheduleConnectionChecks(Context context) {

      // Compares each reading with the previous one, starting from the value set in startPlayback;
      // readings WIFI, WIFI, LTE, WIFI count 2 changes.
      Runnable action = () -> {
         ConnectionType currentTech = TrackingHelper.getInstance().getConnectionType(context);
         if (currentTech != accessTech) accessTechChanges++;
         accessTech = currentTech;
      };

      // The first check runs at once; runMeasurement cancels the task after the latch opens.
      return executor.scheduleAtFixedRate(action, 0, 500, TimeUnit.MILLISECONDS);
   }

   /**
    * Records a run where the video never loaded: fails-to-start is set and all quality times,
    * rebuffering, initial buffering and time to start are zeroed.
    */
   public final void recordFailure(Context context) {
      metric.isVideoFailsToStart(true);
      metric.videoQualityTime144p(0);
      metric.videoQualityTime240p(0);
      metric.videoQualityTime360p(0);
      metric.videoQualityTime480p(0);
      metric.videoQualityTime720p(0);
      metric.videoQualityTime1080p(0);
      metric.videoQualityTime1440p(0);
      metric.videoQualityTime2160p(0);
      metric.videoQualityTimeHighRes(0);
      metric.videoQualityTimeDefault(0);
      metric.videoQualityTimeUnknown(0);
      metric.videoRebufferingCount(0);
      metric.videoRebufferingTime(0);
      metric.videoInitialBufferingTime(0);
      metric.videoTimeToStart(0);

      accessTech = TrackingHelper.getInstance().getConnectionType(context);

      metric.accessTechEnd(accessTech.toString());
      metric.accessTechNumChanges(accessTechChanges);
      metric.bytesSent(trafficObserver.getBytesSent());
      metric.bytesReceived(trafficObserver.getBytesReceived());

      // Saves a load score of 0; the save callback gives one latch countdown and the caller gives
      // the other.
      enrichMetric(context, metric, () -> {
         try {
            loadScore.setScore(0.0);
            loadScore.setTimestamp(System.currentTimeMillis());

            metricSaver.saveLoadScore(loadScore);
            metricSaver.saveMetric(metric, () -> {
               try {
                  latch.countDown();
               } catch (OutOfMemoryError | Exception ignored) {}
            });
         } catch (OutOfMemoryError | Exception ignored) {}
      });
   }

   /**
    * Can run from several paths in one run; it detaches the listener so no further events reach
    * the metric, stops the player and frees the view on the main thread.
    */
   public final void unregisterListener() {
      try {
         if (playerListener != null && webPlayer != null) {
            webPlayer.removeListener(playerListener);
            webPlayer.setVolume(0F);
            webPlayer.stop();
            new Handler(Looper.getMainLooper()).post(() -> playerView.release());
         }
      } catch (OutOfMemoryError | Exception e) {
         TimberUtils.logThrowableWithMessage(e, "Error while unregistering receiver");
      }
   }

   @Override
   public void runMeasurement(Context context) {
      // The base class runs first; without settings the run ends here and nothing is saved.
      super.runMeasurement(context);

      try {
         settings = SettingsManager.getInstance().getSettings();
         if (settings == null) return;

         PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

         metric.measurementSequenceId = sequenceId;
         metric.fileUrl(videoUrl);
         metric.serverIp = IPTools.resolveIp(videoUrl);
         metric.videoSource(videoSource);
         // Each run on this instance takes the next id.
         metric.metricId = metricIdCounter;
         metricIdCounter = metricIdCounter + 1;

         boolean isRamActive = TrackingHelper.getInstance().isRamActive();
         // When RAM is not active no video is played: the metric is marked with state 500, saved,
         // and only its save is awaited.
         if (!isRamActive) {
            metric.stateDuringMeasurement(500);
            // A count of 1 matches the single countdown from releaseLatch.
            latch = new CountDownLatch(1);
            measurementFinished = true;
            enrichMetric(context, metric, () -> metricSaver.saveMetric(metric, this::releaseLatch));

            latch.await();

            return;
         }

         // Fills the common measurement context before playback starts.
         Utils.fillMetric(metric, BaseMetricsWorker.measurementSource, measurementTrigger, pm, isForeground, measurementMode, measurementIndex, appState, screenState);

         // Traffic counting starts before playback so the bytes include loading the video.
         trafficObserver.start();

         startPlayback(context);
         ScheduledFuture connectionTask = scheduleConnectionChecks(context);

         try {
            // Blocks until a finishing path has counted down twice; an interrupt also ends the
            // wait.
            latch.await();
         } catch (InterruptedException ignore) {
         }

         // Stops the access technology checks once the run is over.
         connectionTask.cancel(true);

      } catch (OutOfMemoryError | Exception ignored) {}
   }
}
