/*
 * Java side of a native progress listener whose callbacks report suite events. These cover
 * connection, progress readings, completion, errors, IP lookup, invalid timestamps, server
 * version, CPU metrics and loaded latency samples. The no-argument constructor creates the native
 * object and registers this Java instance with it through IProgressListener_director_connect. Each
 * callback passes both the native handle and the Java object for its arguments, with getCPtr
 * turning a null argument into 0. Ownership of the native object follows swigCMemOwn and can be
 * moved with swigReleaseOwnership and swigTakeOwnership.
 */
package com.dranenor.sharedsuite.internal;

public
class IProgressListener {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected IProgressListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IProgressListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it. It then zeroes the handle, so later
   * calls and finalize() do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libooklasuiteJNI.delete_IProgressListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * These first five callbacks always use the same native entry point, whatever the runtime class.
   */
  public void complete(Suite suite, Reading reading) {
    libooklasuiteJNI.IProgressListener_complete(swigCPtr, this, Suite.getCPtr(suite), suite, Reading.getCPtr(reading), reading);
  }

  public void connectionEstablished(Suite suite) {
    libooklasuiteJNI.IProgressListener_connectionEstablished(swigCPtr, this, Suite.getCPtr(suite), suite);
  }

  public void error(Suite suite, Error error) {
    libooklasuiteJNI.IProgressListener_error(swigCPtr, this, Suite.getCPtr(suite), suite, Error.getCPtr(error), error);
  }

  public void progress(Suite suite, Reading reading) {
    libooklasuiteJNI.IProgressListener_progress(swigCPtr, this, Suite.getCPtr(suite), suite, Reading.getCPtr(reading), reading);
  }

  public void suiteComplete(Suite suite, boolean did_complete) {
    libooklasuiteJNI.IProgressListener_suiteComplete(swigCPtr, this, Suite.getCPtr(suite), suite, did_complete);
  }

  public void ipLookupComplete(Suite suite, String client_ip, IpInfo info) {
    // Only an instance of exactly IProgressListener uses the plain native entry. Any subclass
    // instance, including one whose override calls super, goes through the
    // SwigExplicitIProgressListener entry instead. The four callbacks below make the same choice.
    if (getClass() == IProgressListener.class) libooklasuiteJNI.IProgressListener_ipLookupComplete(swigCPtr, this, Suite.getCPtr(suite), suite, client_ip, IpInfo.getCPtr(info), info); else libooklasuiteJNI.IProgressListener_ipLookupCompleteSwigExplicitIProgressListener(swigCPtr, this, Suite.getCPtr(suite), suite, client_ip, IpInfo.getCPtr(info), info);
  }

  public void invalidTimestamp(Suite suite, InvalidTimestampNotice invalidTimestampNotice) {
    if (getClass() == IProgressListener.class) libooklasuiteJNI.IProgressListener_invalidTimestamp(swigCPtr, this, Suite.getCPtr(suite), suite, InvalidTimestampNotice.getCPtr(invalidTimestampNotice), invalidTimestampNotice); else libooklasuiteJNI.IProgressListener_invalidTimestampSwigExplicitIProgressListener(swigCPtr, this, Suite.getCPtr(suite), suite, InvalidTimestampNotice.getCPtr(invalidTimestampNotice), invalidTimestampNotice);
  }

  public void serverVersion(Suite suite, long major, long minor, long patch, String build) {
    if (getClass() == IProgressListener.class) libooklasuiteJNI.IProgressListener_serverVersion(swigCPtr, this, Suite.getCPtr(suite), suite, major, minor, patch, build); else libooklasuiteJNI.IProgressListener_serverVersionSwigExplicitIProgressListener(swigCPtr, this, Suite.getCPtr(suite), suite, major, minor, patch, build);
  }

  public void cpuMetricReceived(SWIGTYPE_p_Dranenor__Performance__CpuMetrics metrics) {
    // Unlike the other callbacks, this passes only the metrics pointer, with no Java object
    // alongside it.
    if (getClass() == IProgressListener.class) libooklasuiteJNI.IProgressListener_cpuMetricReceived(swigCPtr, this, SWIGTYPE_p_Dranenor__Performance__CpuMetrics.getCPtr(metrics)); else libooklasuiteJNI.IProgressListener_cpuMetricReceivedSwigExplicitIProgressListener(swigCPtr, this, SWIGTYPE_p_Dranenor__Performance__CpuMetrics.getCPtr(metrics));
  }

  public void loadedLatencySample(Type stage_type, AggregatedMeasurement measurement) {
    if (getClass() == IProgressListener.class) libooklasuiteJNI.IProgressListener_loadedLatencySample(swigCPtr, this, stage_type.swigValue(), AggregatedMeasurement.getCPtr(measurement), measurement); else libooklasuiteJNI.IProgressListener_loadedLatencySampleSwigExplicitIProgressListener(swigCPtr, this, stage_type.swigValue(), AggregatedMeasurement.getCPtr(measurement), measurement);
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete() only zeroes the handle and does not free the native
    // object.
    swigSetCMemOwn(false);
    delete();
  }

  public void swigReleaseOwnership() {
    // Updates both the Java flag and the native side's record of ownership. After release,
    // delete() and finalize() leave the native object alone.
    swigSetCMemOwn(false);
    libooklasuiteJNI.IProgressListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // After this, delete() or finalization frees the native object.
    swigSetCMemOwn(true);
    libooklasuiteJNI.IProgressListener_change_ownership(this, swigCPtr, true);
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  public IProgressListener() {
    this(libooklasuiteJNI.new_IProgressListener(), true);
    // Must follow the this(...) call, since it passes swigCPtr, which that call sets.
    libooklasuiteJNI.IProgressListener_director_connect(this, swigCPtr, true, true);
  }

}
