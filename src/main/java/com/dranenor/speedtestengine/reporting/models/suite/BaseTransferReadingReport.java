/*
 * Holds the seven values of a TransferReadingReport and gives them value semantics: the getters,
 * toString, equals and hashCode all work from the same fields. BuilderImpl collects values through
 * chained setters. On build it checks that the four primitive properties were set, then creates
 * AutoValue_TransferReadingReport, whose constructor lands back in this class.
 */
package com.dranenor.speedtestengine.reporting.models.suite;

import com.dranenor.speedtestengine.reporting.models.Dynamic;

import java.util.List;

/**
 * AutoValue for {@link TransferReadingReport}.
 */
abstract class BaseTransferReadingReport  extends TransferReadingReport {

  private final long speed;
  /**
   * The field is final, but the list is kept by reference as it was passed to the builder, so
   * later changes to that list show through the report.
   */
  private final List<List<Long>> samples;
  private final long bytes;
  private final long elapsed;
  private final short failedConnections;
  private final Dynamic.ScalingResult scaling;
  private final Dynamic.StopResult stop;

  BaseTransferReadingReport(
      long speed,
      List<List<Long>> samples,
      long bytes,
      long elapsed,
      short failedConnections,
      Dynamic.ScalingResult scaling,
      Dynamic.StopResult stop) {
    this.speed = speed;
    this.samples = samples;
    this.bytes = bytes;
    this.elapsed = elapsed;
    this.failedConnections = failedConnections;
    this.scaling = scaling;
    this.stop = stop;
  }

  @Override
  public long getSpeed() {
    return speed;
  }

  @Override
  public List<List<Long>> getSamples() {
    return samples;
  }

  @Override
  public long getBytes() {
    return bytes;
  }

  @Override
  public long getElapsed() {
    return elapsed;
  }

  @Override
  public short getFailedConnections() {
    return failedConnections;
  }

  @Override
  public Dynamic.ScalingResult getScaling() {
    return scaling;
  }

  @Override
  public Dynamic.StopResult getStop() {
    return stop;
  }

  @Override
  public String toString() {
    return "TransferReadingReport{"
        + "speed=" + speed + ", "
        + "samples=" + samples + ", "
        + "bytes=" + bytes + ", "
        + "elapsed=" + elapsed + ", "
        + "failedConnections=" + failedConnections + ", "
        + "scaling=" + scaling + ", "
        + "stop=" + stop
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity short-cut. Otherwise any TransferReadingReport qualifies and is compared through
    // its getters, so another subclass with equal values counts as equal.
    if (o == this) {
      return true;
    }
    if (o instanceof TransferReadingReport) {
      TransferReadingReport that = (TransferReadingReport) o;
      // The nullable samples, scaling and stop count as equal when both are null, and samples
      // compares list contents element by element.
      return (this.speed == that.getSpeed())
           && (this.samples == null ? that.getSamples() == null : this.samples.equals(that.getSamples()))
           && (this.bytes == that.getBytes())
           && (this.elapsed == that.getElapsed())
           && (this.failedConnections == that.getFailedConnections())
           && (this.scaling == null ? that.getScaling() == null : this.scaling.equals(that.getScaling()))
           && (this.stop == null ? that.getStop() == null : this.stop.equals(that.getStop()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
    // that field's hash, so the same values in another order hash differently.
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded to 32 bits by XORing its high and low halves: speed 4294967301 (2^32 + 5)
    // gives 1 ^ 5 = 4.
    h$ ^= (int) ((speed >>> 32) ^ speed);
    h$ *= 1000003;
    h$ ^= (samples == null) ? 0 : samples.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((bytes >>> 32) ^ bytes);
    h$ *= 1000003;
    h$ ^= (int) ((elapsed >>> 32) ^ elapsed);
    h$ *= 1000003;
    // The short is sign-extended to int, so -1 XORs in all ones.
    h$ ^= failedConnections;
    h$ *= 1000003;
    h$ ^= (scaling == null) ? 0 : scaling.hashCode();
    h$ *= 1000003;
    h$ ^= (stop == null) ? 0 : stop.hashCode();
    return h$;
  }

  /**
   * Properties are held boxed so that null marks a value never set. The setters may be called in
   * any order, and calling one again overwrites its value.
   */
  static class BuilderImpl extends TransferReadingReport.Builder {

    private Long speed;
    private List<List<Long>> samples;
    private Long bytes;
    private Long elapsed;
    private Short failedConnections;
    private Dynamic.ScalingResult scaling;
    private Dynamic.StopResult stop;
    BuilderImpl() {
    }
    @Override
    public TransferReadingReport.Builder setSpeed(long speed) {
      this.speed = speed;
      return this;
    }
    @Override
    public TransferReadingReport.Builder setSamples(List<List<Long>> samples) {
      this.samples = samples;
      return this;
    }
    @Override
    public TransferReadingReport.Builder setBytes(long bytes) {
      this.bytes = bytes;
      return this;
    }
    @Override
    public TransferReadingReport.Builder setElapsed(long elapsed) {
      this.elapsed = elapsed;
      return this;
    }
    @Override
    public TransferReadingReport.Builder setFailedConnections(short failedConnections) {
      this.failedConnections = failedConnections;
      return this;
    }
    @Override
    public TransferReadingReport.Builder setScaling(Dynamic.ScalingResult scaling) {
      this.scaling = scaling;
      return this;
    }
    @Override
    public TransferReadingReport.Builder setStop(Dynamic.StopResult stop) {
      this.stop = stop;
      return this;
    }
    @Override
    public TransferReadingReport build() {
      // Only the four primitive properties are required; samples, scaling and stop may be left
      // unset and become null.
      if (this.speed == null
          || this.bytes == null
          || this.elapsed == null
          || this.failedConnections == null) {
        // Collects every missing name, not just the first: a builder with only speed set throws
        // "Missing required properties: bytes elapsed failedConnections".
        StringBuilder missing = new StringBuilder();
        if (this.speed == null) {
          missing.append(" speed");
        }
        if (this.bytes == null) {
          missing.append(" bytes");
        }
        if (this.elapsed == null) {
          missing.append(" elapsed");
        }
        if (this.failedConnections == null) {
          missing.append(" failedConnections");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The check above guarantees that none of the four boxed values is null when unboxed here.
      return new AutoValue_TransferReadingReport(
          this.speed,
          this.samples,
          this.bytes,
          this.elapsed,
          this.failedConnections,
          this.scaling,
          this.stop);
    }
  }

}
