/*
 * Wraps a native server-selection listener whose callbacks Java subclasses can override. The
 * no-argument constructor creates the native object, owned by the wrapper, and connects this
 * instance to it. The callbacks report the overall start with a server count, the start, failure,
 * cancel, completion and fallback of each server, and the overall complete, fail and cancel
 * outcomes. Each one forwards to native code: it makes the plain call when the runtime class is
 * exactly this class, and calls the explicit base-class variant for subclasses. The pointer and
 * the ownership flag decide whether delete frees the native object.
 */
package com.dranenor.sharedsuite.internal;

public class IServerSelectionListener {
  /**
   * Address of the native listener. It is 0 after delete, and getCPtr also yields 0 for a null
   * wrapper.
   */
  private transient long swigCPtr;
  /**
   * True when delete must free the native object. The ownership methods and swigDirectorDisconnect
   * change it.
   */
  private transient boolean swigCMemOwn;

  protected IServerSelectionListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IServerSelectionListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and the finalizer cannot both free the object.
   * Clearing the flag before the native delete keeps any later call from freeing it a second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libooklasuiteJNI.delete_IServerSelectionListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void start(int serverCount) {
    // Exact class means no override can exist, so the plain call is made. A subclass gets the
    // explicit base variant. Every callback in this class follows this rule.
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_start(swigCPtr, this, serverCount); else libooklasuiteJNI.IServerSelectionListener_startSwigExplicitIServerSelectionListener(swigCPtr, this, serverCount);
  }

  public void complete(Session session) {
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_complete(swigCPtr, this, Session.getCPtr(session), session); else libooklasuiteJNI.IServerSelectionListener_completeSwigExplicitIServerSelectionListener(swigCPtr, this, Session.getCPtr(session), session);
  }

  /**
   * The two fail overloads go to separate native entry points: __SWIG_0 takes no results and
   * __SWIG_1 takes a ServerSelectionResults.
   */
  public void fail() {
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_fail__SWIG_0(swigCPtr, this); else libooklasuiteJNI.IServerSelectionListener_failSwigExplicitIServerSelectionListener__SWIG_0(swigCPtr, this);
  }

  public void fail(ServerSelectionResults result) {
    // A null result is passed as pointer 0, through getCPtr, together with the null Java
    // reference.
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_fail__SWIG_1(swigCPtr, this, ServerSelectionResults.getCPtr(result), result); else libooklasuiteJNI.IServerSelectionListener_failSwigExplicitIServerSelectionListener__SWIG_1(swigCPtr, this, ServerSelectionResults.getCPtr(result), result);
  }

  public void cancel() {
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_cancel(swigCPtr, this); else libooklasuiteJNI.IServerSelectionListener_cancelSwigExplicitIServerSelectionListener(swigCPtr, this);
  }

  public void serverStart(Server server) {
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_serverStart(swigCPtr, this, Server.getCPtr(server), server); else libooklasuiteJNI.IServerSelectionListener_serverStartSwigExplicitIServerSelectionListener(swigCPtr, this, Server.getCPtr(server), server);
  }

  public void serverFail(Server server, Error error) {
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_serverFail(swigCPtr, this, Server.getCPtr(server), server, Error.getCPtr(error), error); else libooklasuiteJNI.IServerSelectionListener_serverFailSwigExplicitIServerSelectionListener(swigCPtr, this, Server.getCPtr(server), server, Error.getCPtr(error), error);
  }

  public void serverCancel(Server server) {
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_serverCancel(swigCPtr, this, Server.getCPtr(server), server); else libooklasuiteJNI.IServerSelectionListener_serverCancelSwigExplicitIServerSelectionListener(swigCPtr, this, Server.getCPtr(server), server);
  }

  public void serverComplete(Server server, long resultExpectedReplicationRate) {
    // The long rate value is forwarded unchanged beside the server's pointer and wrapper.
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_serverComplete(swigCPtr, this, Server.getCPtr(server), server, resultExpectedReplicationRate); else libooklasuiteJNI.IServerSelectionListener_serverCompleteSwigExplicitIServerSelectionListener(swigCPtr, this, Server.getCPtr(server), server, resultExpectedReplicationRate);
  }

  public void serverFallback(Server failedServer, Error error) {
    if (getClass() == IServerSelectionListener.class) libooklasuiteJNI.IServerSelectionListener_serverFallback(swigCPtr, this, Server.getCPtr(failedServer), failedServer, Error.getCPtr(error), error); else libooklasuiteJNI.IServerSelectionListener_serverFallbackSwigExplicitIServerSelectionListener(swigCPtr, this, Server.getCPtr(failedServer), failedServer, Error.getCPtr(error), error);
  }

  protected void swigDirectorDisconnect() {
    // Marks the native object as not owned before delete, so only the Java handle is dropped and
    // the native side keeps its object.
    swigSetCMemOwn(false);
    delete();
  }

  public void swigReleaseOwnership() {
    swigSetCMemOwn(false);
    // Sets the Java flag first and then tells the native side to switch ownership to false.
    // swigTakeOwnership mirrors this with true.
    libooklasuiteJNI.IServerSelectionListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigSetCMemOwn(true);
    libooklasuiteJNI.IServerSelectionListener_change_ownership(this, swigCPtr, true);
  }

  protected void swigSetCMemOwn(boolean own) {
    // There is no parent class here, so this single flag is the whole ownership state.
    swigCMemOwn = own;
  }

  public IServerSelectionListener() {
    // The native object is created and owned by this wrapper. director_connect then ties it to
    // this instance so that its callbacks call back into Java.
    this(libooklasuiteJNI.new_IServerSelectionListener(), true);
    libooklasuiteJNI.IServerSelectionListener_director_connect(this, swigCPtr, true, true);
  }

}
