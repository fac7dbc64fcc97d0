/*
 * Defines the callbacks a speed test reporter implements, plus two nested types used with them.
 * ServerResult is an immutable holder that ties a report builder, a test result and its JSON
 * together. ProgressListener receives byte counts and errors and is passed into onResult.
 * createResult builds a ServerResult, and onResult accepts one together with the config.
 */
package com.dranenor.speedtestengine;

import com.dranenor.sharedsuite.PingResult;
import com.dranenor.speedtestengine.config.SpeedTestConfig;
import com.dranenor.speedtestengine.server.TestResultReportBuilder;

import org.json.JSONObject;

public interface ResultReporter {

  class ServerResult {

    private final TestResultReportBuilder server;
    private final SpeedTestResult info;
    private final JSONObject json;

    public ServerResult(TestResultReportBuilder server, SpeedTestResult info, JSONObject json) {
      this.server = server;
      this.info = info;
      this.json = json;
    }

    public JSONObject getJson() {
      return json;
    }

    public SpeedTestResult getInfo() {
      return info;
    }

    public TestResultReportBuilder getServer() {
      return server;
    }

    /**
     * Two results are equal only when all three fields are equal, each compared with its own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }

      ServerResult that = (ServerResult) o;

      if (!server.equals(that.server)) {
        return false;
      }
      if (!info.equals(that.info)) {
        return false;
      }
      return json.equals(that.json);
    }

    @Override
    public int hashCode() {
      // Combines the same three fields as equals with the usual 31 multiplier, so equal results
      // hash alike.
      int result = server.hashCode();
      result = 31 * result + info.hashCode();
      result = 31 * result + json.hashCode();
      return result;
    }
  }

  interface ProgressListener {

    void onProgress(long nbytes);

    void onError(Exception e);

    void onPartialError(long nbytes, Exception e);
  }

  void onStatusChanged(int connectionId, PingResult result);

  void onServersLoaded(SpeedTestResult result, SpeedTestConfig config);

  ServerResult createResult(SpeedTestResult result);

  void onResult(ServerResult serverResult, SpeedTestConfig config, ProgressListener progress);

  void onFailed(SpeedTestResult result, SpeedTestConfig config, ConnectionTestOptions options);
}
