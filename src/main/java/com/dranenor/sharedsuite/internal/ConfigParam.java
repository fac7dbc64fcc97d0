/*
 * Java proxy for a native configuration object reached through libooklasuiteJNI, holding its
 * address in swigCPtr and whether this wrapper must free it in swigCMemOwn. Every getter and
 * setter forwards that address plus this wrapper to a per-field native accessor, with no checking
 * on the Java side. The public constructor allocates a native object it owns; delete frees it only
 * when owned and then zeroes the address, and finalize calls delete. getCurrentResult and
 * setCurrentResult move a nested result across as a TestResult wrapper.
 */
package com.dranenor.sharedsuite.internal;

public class ConfigParam {
  /**
   * Cleared before the native free so that a second delete never frees the same object; transient
   * keeps both fields out of Java serialization.
   */
  protected transient boolean swigCMemOwn;
  /**
   * Zero means no native object is attached, either because none was given or because delete has
   * run.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing address; cMemoryOwn decides whether delete will free it.
   */
  protected ConfigParam(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to 0 so callers can pass an absent object to native code as a zero address.
   */
  protected static long getCPtr(ConfigParam obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so a call from finalize and an explicit call cannot both see a nonzero address
   * and free twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        libooklasuiteJNI.delete_ConfigParam(swigCPtr);
      }
      // Zeroed even when not owned, so the wrapper stops referring to memory it never controlled.
      swigCPtr = 0;
    }
  }

  /**
   * Java gives no guarantee when or whether finalizers run, so calling delete directly is the
   * dependable release.
   */
  @Override
  protected void finalize() {
    delete();
  }

  public String getApiurl() {
    return libooklasuiteJNI.ConfigParam_apiurl_get(swigCPtr, this);
  }

  public TestResult getCurrentResult() {
    long cPtr = libooklasuiteJNI.ConfigParam_currentResult_get(swigCPtr, this);
    // A zero address gives null; otherwise each call builds a fresh non-owning wrapper, so
    // deleting it frees nothing and two calls return distinct objects over one address.
    return (cPtr == 0) ? null : new TestResult(cPtr, false);
  }

  public String getCustomer() {
    return libooklasuiteJNI.ConfigParam_customer_get(swigCPtr, this);
  }

  public String getHost() {
    return libooklasuiteJNI.ConfigParam_host_get(swigCPtr, this);
  }

  public String getHttpfiledownload() {
    return libooklasuiteJNI.ConfigParam_httpfiledownload_get(swigCPtr, this);
  }

  public String getHttpfileupload() {
    return libooklasuiteJNI.ConfigParam_httpfileupload_get(swigCPtr, this);
  }

  public String getHttpfullurl() {
    return libooklasuiteJNI.ConfigParam_httpfullurl_get(swigCPtr, this);
  }

  public int getHttptest() {
    return libooklasuiteJNI.ConfigParam_httptest_get(swigCPtr, this);
  }

  public String getHttpurl() {
    return libooklasuiteJNI.ConfigParam_httpurl_get(swigCPtr, this);
  }

  public String getIsp() {
    return libooklasuiteJNI.ConfigParam_isp_get(swigCPtr, this);
  }

  public int getLatencytestlength() {
    return libooklasuiteJNI.ConfigParam_latencytestlength_get(swigCPtr, this);
  }

  public String getLicensekey() {
    return libooklasuiteJNI.ConfigParam_licensekey_get(swigCPtr, this);
  }

  public int getPacketlength() {
    return libooklasuiteJNI.ConfigParam_packetlength_get(swigCPtr, this);
  }

  public String getPort() {
    return libooklasuiteJNI.ConfigParam_port_get(swigCPtr, this);
  }

  public String getTags() {
    return libooklasuiteJNI.ConfigParam_tags_get(swigCPtr, this);
  }

  public int getTcptest() {
    return libooklasuiteJNI.ConfigParam_tcptest_get(swigCPtr, this);
  }

  public int getTestlength() {
    return libooklasuiteJNI.ConfigParam_testlength_get(swigCPtr, this);
  }

  public int getThreadnum() {
    return libooklasuiteJNI.ConfigParam_threadnum_get(swigCPtr, this);
  }

  public int getTracelevel() {
    return libooklasuiteJNI.ConfigParam_tracelevel_get(swigCPtr, this);
  }

  public int getUploadFirst() {
    return libooklasuiteJNI.ConfigParam_uploadFirst_get(swigCPtr, this);
  }

  public int getUseSuperSpeed() {
    return libooklasuiteJNI.ConfigParam_useSuperSpeed_get(swigCPtr, this);
  }

  public void setApiurl(String value) {
    libooklasuiteJNI.ConfigParam_apiurl_set(swigCPtr, this, value);
  }

  public void setCurrentResult(TestResult value) {
    // A null value is sent as address 0 via TestResult.getCPtr, alongside the wrapper itself.
    libooklasuiteJNI.ConfigParam_currentResult_set(swigCPtr, this, TestResult.getCPtr(value), value);
  }

  public void setCustomer(String value) {
    libooklasuiteJNI.ConfigParam_customer_set(swigCPtr, this, value);
  }

  public void setHost(String value) {
    libooklasuiteJNI.ConfigParam_host_set(swigCPtr, this, value);
  }

  public void setHttpfiledownload(String value) {
    libooklasuiteJNI.ConfigParam_httpfiledownload_set(swigCPtr, this, value);
  }

  public void setHttpfileupload(String value) {
    libooklasuiteJNI.ConfigParam_httpfileupload_set(swigCPtr, this, value);
  }

  public void setHttpfullurl(String value) {
    libooklasuiteJNI.ConfigParam_httpfullurl_set(swigCPtr, this, value);
  }

  public void setHttptest(int value) {
    libooklasuiteJNI.ConfigParam_httptest_set(swigCPtr, this, value);
  }

  public void setHttpurl(String value) {
    libooklasuiteJNI.ConfigParam_httpurl_set(swigCPtr, this, value);
  }

  public void setIsp(String value) {
    libooklasuiteJNI.ConfigParam_isp_set(swigCPtr, this, value);
  }

  public void setLatencytestlength(int value) {
    libooklasuiteJNI.ConfigParam_latencytestlength_set(swigCPtr, this, value);
  }

  public void setLicensekey(String value) {
    libooklasuiteJNI.ConfigParam_licensekey_set(swigCPtr, this, value);
  }

  public void setPacketlength(int value) {
    libooklasuiteJNI.ConfigParam_packetlength_set(swigCPtr, this, value);
  }

  public void setPort(String value) {
    libooklasuiteJNI.ConfigParam_port_set(swigCPtr, this, value);
  }

  public void setTags(String value) {
    libooklasuiteJNI.ConfigParam_tags_set(swigCPtr, this, value);
  }

  public void setTcptest(int value) {
    libooklasuiteJNI.ConfigParam_tcptest_set(swigCPtr, this, value);
  }

  public void setTestlength(int value) {
    libooklasuiteJNI.ConfigParam_testlength_set(swigCPtr, this, value);
  }

  public void setThreadnum(int value) {
    libooklasuiteJNI.ConfigParam_threadnum_set(swigCPtr, this, value);
  }

  public void setTracelevel(int value) {
    libooklasuiteJNI.ConfigParam_tracelevel_set(swigCPtr, this, value);
  }

  public void setUploadFirst(int value) {
    libooklasuiteJNI.ConfigParam_uploadFirst_set(swigCPtr, this, value);
  }

  public void setUseSuperSpeed(int value) {
    libooklasuiteJNI.ConfigParam_useSuperSpeed_set(swigCPtr, this, value);
  }

  /**
   * Allocates the native object and takes ownership, so delete or finalize will free it.
   */
  public ConfigParam() {
    this(libooklasuiteJNI.new_ConfigParam(), true);
  }

}
