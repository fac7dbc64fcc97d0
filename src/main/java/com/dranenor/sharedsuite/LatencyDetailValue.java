/*
 * Immutable latency result for one server: the server, latency and jitter in milliseconds, an
 * error object and a success flag. The constructor throws unless server and error are non-null, so
 * even a successful result carries an error instance. equals and hashCode cover all five fields,
 * and the doubles are compared by their bit patterns.
 */
package com.dranenor.sharedsuite;

final class LatencyDetailValue extends LatencyDetail {
  private final ServerInfo server;
  private final double latencyMillis;
  private final double jitterMillis;
  private final SuiteError2 error;
  private final boolean isSuccess;

  @Override
  public SuiteError2 getError() {
    return error;
  }

  @Override
  public boolean isSuccess() {
    return isSuccess;
  }

  @Override
  public double getJitterMillis() {
    return jitterMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LatencyDetail) {
      LatencyDetail that = (LatencyDetail) o;
      return (this.server.equals(that.getServer()))
           && (Double.doubleToLongBits(this.latencyMillis) == Double.doubleToLongBits(that.getLatencyMillis()))
           && (Double.doubleToLongBits(this.jitterMillis) == Double.doubleToLongBits(that.getJitterMillis()))
           && (this.error.equals(that.getError()))
           && (this.isSuccess == that.isSuccess());
    }
    return false;
  }

  @Override
  public double getLatencyMillis() {
    return latencyMillis;
  }

  @Override
  public ServerInfo getServer() {
    return server;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= server.hashCode();
    h$ *= 1000003;
    // Each double is hashed from its raw bits, folding the high 32 bits into the low 32 as
    // Double.hashCode does.
    h$ ^= (int) ((Double.doubleToLongBits(latencyMillis) >>> 32) ^ Double.doubleToLongBits(latencyMillis));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(jitterMillis) >>> 32) ^ Double.doubleToLongBits(jitterMillis));
    h$ *= 1000003;
    h$ ^= error.hashCode();
    h$ *= 1000003;
    h$ ^= isSuccess ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "LatencyDetail{"
        + "server=" + server + ", "
        + "latencyMillis=" + latencyMillis + ", "
        + "jitterMillis=" + jitterMillis + ", "
        + "error=" + error + ", "
        + "isSuccess=" + isSuccess
        + "}";
  }

  LatencyDetailValue(
      ServerInfo server,
      double latencyMillis,
      double jitterMillis,
      SuiteError2 error,
      boolean isSuccess) {
    if (server == null) {
      throw new NullPointerException("Null server");
    }
    this.server = server;
    this.latencyMillis = latencyMillis;
    this.jitterMillis = jitterMillis;
    // error is required even when isSuccess is true; callers must pass some error object in every
    // case.
    if (error == null) {
      throw new NullPointerException("Null error");
    }
    this.error = error;
    this.isSuccess = isSuccess;
  }

}
