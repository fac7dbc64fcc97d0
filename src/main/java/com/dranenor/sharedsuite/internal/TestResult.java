/*
 * Java proxy for a native test result with four int fields, each read and written through a
 * libooklasuiteJNI accessor given the stored address. Ownership follows ConfigParam: the public
 * constructor allocates and owns, delete frees only owned memory and then zeroes the address, and
 * finalize calls delete.
 */
package com.dranenor.sharedsuite.internal;

public class TestResult {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * ConfigParam.getCurrentResult uses this with cMemoryOwn false, so such wrappers never free the
   * native result.
   */
  protected TestResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TestResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before freeing, so repeated delete calls free at most once.
        swigCMemOwn = false;
        libooklasuiteJNI.delete_TestResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  protected void finalize() {
    delete();
  }

  public int getDownload() {
    return libooklasuiteJNI.TestResult_download_get(swigCPtr, this);
  }

  public int getLatency() {
    return libooklasuiteJNI.TestResult_latency_get(swigCPtr, this);
  }

  public int getServerId() {
    return libooklasuiteJNI.TestResult_serverId_get(swigCPtr, this);
  }

  public int getUpload() {
    return libooklasuiteJNI.TestResult_upload_get(swigCPtr, this);
  }

  public void setDownload(int value) {
    libooklasuiteJNI.TestResult_download_set(swigCPtr, this, value);
  }

  public void setLatency(int value) {
    libooklasuiteJNI.TestResult_latency_set(swigCPtr, this, value);
  }

  public void setServerId(int value) {
    libooklasuiteJNI.TestResult_serverId_set(swigCPtr, this, value);
  }

  public void setUpload(int value) {
    libooklasuiteJNI.TestResult_upload_set(swigCPtr, this, value);
  }

  public TestResult() {
    this(libooklasuiteJNI.new_TestResult(), true);
  }

}
