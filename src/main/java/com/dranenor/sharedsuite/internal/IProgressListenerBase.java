/*
 * Wraps a native progress-listener object so that Java subclasses can receive its callbacks. The
 * no-argument constructor creates the native object and connects this instance to it, and native
 * code can then call the overridable methods. Each callback uses the plain native call when the
 * runtime class is exactly this class, and the explicit base-class variant when it is a subclass.
 * The class keeps its own pointer and ownership flag beside the parent's, and delete,
 * swigSetCMemOwn and the two ownership methods keep both sides in step.
 */
package com.dranenor.sharedsuite.internal;

public class IProgressListenerBase extends IProgressListener {
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native object in delete. It is tracked apart from the
   * parent's flag, because the parent is always built as owner.
   */
  private transient boolean swigCMemOwnDerived;

  protected IProgressListenerBase(long cPtr, boolean cMemoryOwn) {
    // The parent receives the upcast pointer with ownership true, while this class records the
    // caller's ownership choice in its own flag.
    super(libooklasuiteJNI.IProgressListenerBase_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so callers can pass a missing listener without a separate check.
   */
  protected static long getCPtr(IProgressListenerBase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only if this wrapper owns it, then zeroes the pointer so that repeat
   * calls and the finalizer skip this branch. super.delete() runs on every call to release the
   * parent's handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        libooklasuiteJNI.delete_IProgressListenerBase(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void suiteComplete(Suite suite, boolean success) {
    // An exact class match means no Java override exists, so the plain native call is used. Every
    // subclass, which may override, gets the explicit base-class entry point instead. The same
    // rule applies to each callback below.
    if (getClass() == IProgressListenerBase.class) libooklasuiteJNI.IProgressListenerBase_suiteComplete(swigCPtr, this, Suite.getCPtr(suite), suite, success); else libooklasuiteJNI.IProgressListenerBase_suiteCompleteSwigExplicitIProgressListenerBase(swigCPtr, this, Suite.getCPtr(suite), suite, success);
  }

  public void progress(Suite suite, Reading reading) {
    if (getClass() == IProgressListenerBase.class) libooklasuiteJNI.IProgressListenerBase_progress(swigCPtr, this, Suite.getCPtr(suite), suite, Reading.getCPtr(reading), reading); else libooklasuiteJNI.IProgressListenerBase_progressSwigExplicitIProgressListenerBase(swigCPtr, this, Suite.getCPtr(suite), suite, Reading.getCPtr(reading), reading);
  }

  public void connectionEstablished(Suite suite) {
    if (getClass() == IProgressListenerBase.class) libooklasuiteJNI.IProgressListenerBase_connectionEstablished(swigCPtr, this, Suite.getCPtr(suite), suite); else libooklasuiteJNI.IProgressListenerBase_connectionEstablishedSwigExplicitIProgressListenerBase(swigCPtr, this, Suite.getCPtr(suite), suite);
  }

  public void complete(Suite suite, Reading reading) {
    if (getClass() == IProgressListenerBase.class) libooklasuiteJNI.IProgressListenerBase_complete(swigCPtr, this, Suite.getCPtr(suite), suite, Reading.getCPtr(reading), reading); else libooklasuiteJNI.IProgressListenerBase_completeSwigExplicitIProgressListenerBase(swigCPtr, this, Suite.getCPtr(suite), suite, Reading.getCPtr(reading), reading);
  }

  public void error(Suite suite, Error error) {
    if (getClass() == IProgressListenerBase.class) libooklasuiteJNI.IProgressListenerBase_error(swigCPtr, this, Suite.getCPtr(suite), suite, Error.getCPtr(error), error); else libooklasuiteJNI.IProgressListenerBase_errorSwigExplicitIProgressListenerBase(swigCPtr, this, Suite.getCPtr(suite), suite, Error.getCPtr(error), error);
  }

  public void invalidTimestamp(Suite suite, InvalidTimestampNotice notice) {
    if (getClass() == IProgressListenerBase.class) libooklasuiteJNI.IProgressListenerBase_invalidTimestamp(swigCPtr, this, Suite.getCPtr(suite), suite, InvalidTimestampNotice.getCPtr(notice), notice); else libooklasuiteJNI.IProgressListenerBase_invalidTimestampSwigExplicitIProgressListenerBase(swigCPtr, this, Suite.getCPtr(suite), suite, InvalidTimestampNotice.getCPtr(notice), notice);
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first, in both this class and the parent, means the delete that follows
    // drops the pointers without freeing the native object.
    swigSetCMemOwn(false);
    delete();
  }

  public void swigReleaseOwnership() {
    swigSetCMemOwn(false);
    // The Java flag is updated before the native side is told, so both agree once this returns.
    // swigTakeOwnership does the same with true.
    libooklasuiteJNI.IProgressListenerBase_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigSetCMemOwn(true);
    libooklasuiteJNI.IProgressListenerBase_change_ownership(this, swigCPtr, true);
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  public IProgressListenerBase() {
    // The native object is created and owned first. director_connect then links it back to this
    // instance, so that its callbacks reach these Java methods.
    this(libooklasuiteJNI.new_IProgressListenerBase(), true);
    libooklasuiteJNI.IProgressListenerBase_director_connect(this, swigCPtr, true, true);
  }

}
