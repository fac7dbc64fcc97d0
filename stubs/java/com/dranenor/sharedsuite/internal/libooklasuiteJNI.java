// Replaces the native suite's SWIG JNI class (libooklasuiteJNI, normally backed by a native
// library). The native side is plain Java here (Suite and the classes beside it), so the director
// plumbing the proxies call is bookkeeping only: handles stand in for C++ pointers, and the base
// implementations of the listener methods do nothing, as the C++ interface's do.
// Only the members the kept proxies (IProgressListener, IProgressListenerBase, IServerSelectionListener,
// TestResult, ConfigParam) call are here.
package com.dranenor.sharedsuite.internal;

import java.util.concurrent.atomic.AtomicLong;

public class libooklasuiteJNI {
    private static final AtomicLong nextHandle = new AtomicLong(1);

    private libooklasuiteJNI() {
    }

    static long newHandle() {
        return nextHandle.getAndIncrement();
    }

    public static long new_IProgressListener() {
        return newHandle();
    }

    public static void delete_IProgressListener(long cPtr) {
    }

    public static void IProgressListener_director_connect(IProgressListener self, long cPtr, boolean memOwn, boolean weakGlobal) {
    }

    public static void IProgressListener_change_ownership(IProgressListener self, long cPtr, boolean takeOrRelease) {
    }

    public static void IProgressListener_complete(long cPtr, IProgressListener self, long suitePtr, Suite suite, long readingPtr, Reading reading) {
    }

    public static void IProgressListener_connectionEstablished(long cPtr, IProgressListener self, long suitePtr, Suite suite) {
    }

    public static void IProgressListener_error(long cPtr, IProgressListener self, long suitePtr, Suite suite, long errorPtr, Error error) {
    }

    public static void IProgressListener_progress(long cPtr, IProgressListener self, long suitePtr, Suite suite, long readingPtr, Reading reading) {
    }

    public static void IProgressListener_suiteComplete(long cPtr, IProgressListener self, long suitePtr, Suite suite, boolean didComplete) {
    }

    public static void IProgressListener_ipLookupComplete(long cPtr, IProgressListener self, long suitePtr, Suite suite, String clientIp, long infoPtr, IpInfo info) {
    }

    public static void IProgressListener_ipLookupCompleteSwigExplicitIProgressListener(long cPtr, IProgressListener self, long suitePtr, Suite suite, String clientIp, long infoPtr, IpInfo info) {
    }

    public static void IProgressListener_invalidTimestamp(long cPtr, IProgressListener self, long suitePtr, Suite suite, long noticePtr, InvalidTimestampNotice notice) {
    }

    public static void IProgressListener_invalidTimestampSwigExplicitIProgressListener(long cPtr, IProgressListener self, long suitePtr, Suite suite, long noticePtr, InvalidTimestampNotice notice) {
    }

    public static void IProgressListener_serverVersion(long cPtr, IProgressListener self, long suitePtr, Suite suite, long major, long minor, long patch, String build) {
    }

    public static void IProgressListener_serverVersionSwigExplicitIProgressListener(long cPtr, IProgressListener self, long suitePtr, Suite suite, long major, long minor, long patch, String build) {
    }

    public static void IProgressListener_cpuMetricReceived(long cPtr, IProgressListener self, long metricsPtr) {
    }

    public static void IProgressListener_cpuMetricReceivedSwigExplicitIProgressListener(long cPtr, IProgressListener self, long metricsPtr) {
    }

    public static void IProgressListener_loadedLatencySample(long cPtr, IProgressListener self, int stageType, long measurementPtr, AggregatedMeasurement measurement) {
    }

    public static void IProgressListener_loadedLatencySampleSwigExplicitIProgressListener(long cPtr, IProgressListener self, int stageType, long measurementPtr, AggregatedMeasurement measurement) {
    }

    public static long new_IProgressListenerBase() {
        return newHandle();
    }

    public static void delete_IProgressListenerBase(long cPtr) {
    }

    public static long IProgressListenerBase_SWIGSmartPtrUpcast(long cPtr) {
        return cPtr;
    }

    public static void IProgressListenerBase_director_connect(IProgressListenerBase self, long cPtr, boolean memOwn, boolean weakGlobal) {
    }

    public static void IProgressListenerBase_change_ownership(IProgressListenerBase self, long cPtr, boolean takeOrRelease) {
    }

    public static void IProgressListenerBase_suiteComplete(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, boolean success) {
    }

    public static void IProgressListenerBase_suiteCompleteSwigExplicitIProgressListenerBase(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, boolean success) {
    }

    public static void IProgressListenerBase_progress(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, long readingPtr, Reading reading) {
    }

    public static void IProgressListenerBase_progressSwigExplicitIProgressListenerBase(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, long readingPtr, Reading reading) {
    }

    public static void IProgressListenerBase_connectionEstablished(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite) {
    }

    public static void IProgressListenerBase_connectionEstablishedSwigExplicitIProgressListenerBase(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite) {
    }

    public static void IProgressListenerBase_complete(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, long readingPtr, Reading reading) {
    }

    public static void IProgressListenerBase_completeSwigExplicitIProgressListenerBase(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, long readingPtr, Reading reading) {
    }

    public static void IProgressListenerBase_error(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, long errorPtr, Error error) {
    }

    public static void IProgressListenerBase_errorSwigExplicitIProgressListenerBase(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, long errorPtr, Error error) {
    }

    public static void IProgressListenerBase_invalidTimestamp(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, long noticePtr, InvalidTimestampNotice notice) {
    }

    public static void IProgressListenerBase_invalidTimestampSwigExplicitIProgressListenerBase(long cPtr, IProgressListenerBase self, long suitePtr, Suite suite, long noticePtr, InvalidTimestampNotice notice) {
    }
    // TestResult: the struct's four ints (download, latency, serverId, upload), kept per handle.
    private static final java.util.Map<Long, int[]> testResults = new java.util.concurrent.ConcurrentHashMap<>();

    public static long new_TestResult() {
        long handle = newHandle();
        testResults.put(handle, new int[4]);
        return handle;
    }

    public static void delete_TestResult(long cPtr) {
        testResults.remove(cPtr);
    }

    public static int TestResult_download_get(long cPtr, TestResult self) {
        return testResults.get(cPtr)[0];
    }

    public static void TestResult_download_set(long cPtr, TestResult self, int value) {
        testResults.get(cPtr)[0] = value;
    }

    public static int TestResult_latency_get(long cPtr, TestResult self) {
        return testResults.get(cPtr)[1];
    }

    public static void TestResult_latency_set(long cPtr, TestResult self, int value) {
        testResults.get(cPtr)[1] = value;
    }

    public static int TestResult_serverId_get(long cPtr, TestResult self) {
        return testResults.get(cPtr)[2];
    }

    public static void TestResult_serverId_set(long cPtr, TestResult self, int value) {
        testResults.get(cPtr)[2] = value;
    }

    public static int TestResult_upload_get(long cPtr, TestResult self) {
        return testResults.get(cPtr)[3];
    }

    public static void TestResult_upload_set(long cPtr, TestResult self, int value) {
        testResults.get(cPtr)[3] = value;
    }

    // IServerSelectionListener: the C++ listener's methods do nothing; a Java subclass overrides them.
    public static long new_IServerSelectionListener() {
        return newHandle();
    }

    public static void delete_IServerSelectionListener(long cPtr) {
    }

    public static void IServerSelectionListener_director_connect(IServerSelectionListener self, long cPtr, boolean memOwn, boolean weakGlobal) {
    }

    public static void IServerSelectionListener_change_ownership(IServerSelectionListener self, long cPtr, boolean takeOrRelease) {
    }

    public static void IServerSelectionListener_start(long cPtr, IServerSelectionListener self, int serverCount) {
    }

    public static void IServerSelectionListener_startSwigExplicitIServerSelectionListener(long cPtr, IServerSelectionListener self, int serverCount) {
    }

    public static void IServerSelectionListener_complete(long cPtr, IServerSelectionListener self, long sessionPtr, Session session) {
    }

    public static void IServerSelectionListener_completeSwigExplicitIServerSelectionListener(long cPtr, IServerSelectionListener self, long sessionPtr, Session session) {
    }

    public static void IServerSelectionListener_fail__SWIG_0(long cPtr, IServerSelectionListener self) {
    }

    public static void IServerSelectionListener_failSwigExplicitIServerSelectionListener__SWIG_0(long cPtr, IServerSelectionListener self) {
    }

    public static void IServerSelectionListener_fail__SWIG_1(long cPtr, IServerSelectionListener self, long resultPtr, ServerSelectionResults result) {
    }

    public static void IServerSelectionListener_failSwigExplicitIServerSelectionListener__SWIG_1(long cPtr, IServerSelectionListener self, long resultPtr, ServerSelectionResults result) {
    }

    public static void IServerSelectionListener_cancel(long cPtr, IServerSelectionListener self) {
    }

    public static void IServerSelectionListener_cancelSwigExplicitIServerSelectionListener(long cPtr, IServerSelectionListener self) {
    }

    public static void IServerSelectionListener_serverStart(long cPtr, IServerSelectionListener self, long serverPtr, Server server) {
    }

    public static void IServerSelectionListener_serverStartSwigExplicitIServerSelectionListener(long cPtr, IServerSelectionListener self, long serverPtr, Server server) {
    }

    public static void IServerSelectionListener_serverFail(long cPtr, IServerSelectionListener self, long serverPtr, Server server, long errorPtr, Error error) {
    }

    public static void IServerSelectionListener_serverFailSwigExplicitIServerSelectionListener(long cPtr, IServerSelectionListener self, long serverPtr, Server server, long errorPtr, Error error) {
    }

    public static void IServerSelectionListener_serverCancel(long cPtr, IServerSelectionListener self, long serverPtr, Server server) {
    }

    public static void IServerSelectionListener_serverCancelSwigExplicitIServerSelectionListener(long cPtr, IServerSelectionListener self, long serverPtr, Server server) {
    }

    public static void IServerSelectionListener_serverComplete(long cPtr, IServerSelectionListener self, long serverPtr, Server server, long resultExpectedReplicationRate) {
    }

    public static void IServerSelectionListener_serverCompleteSwigExplicitIServerSelectionListener(long cPtr, IServerSelectionListener self, long serverPtr, Server server, long resultExpectedReplicationRate) {
    }

    public static void IServerSelectionListener_serverFallback(long cPtr, IServerSelectionListener self, long serverPtr, Server server, long errorPtr, Error error) {
    }

    public static void IServerSelectionListener_serverFallbackSwigExplicitIServerSelectionListener(long cPtr, IServerSelectionListener self, long serverPtr, Server server, long errorPtr, Error error) {
    }

    // ConfigParam: the struct's fields, kept per handle (null strings and 0 ints until set).
    private static final java.util.Map<Long, java.util.Map<String, Object>> configParams = new java.util.concurrent.ConcurrentHashMap<>();

    public static long new_ConfigParam() {
        long handle = newHandle();
        configParams.put(handle, new java.util.concurrent.ConcurrentHashMap<>());
        return handle;
    }

    public static void delete_ConfigParam(long cPtr) {
        configParams.remove(cPtr);
    }

    private static Object configParamField(long cPtr, String name, Object unset) {
        Object value = configParams.get(cPtr).get(name);
        return value == null ? unset : value;
    }

    private static void setConfigParamField(long cPtr, String name, Object value) {
        if (value == null) {
            configParams.get(cPtr).remove(name);
        } else {
            configParams.get(cPtr).put(name, value);
        }
    }

    public static long ConfigParam_currentResult_get(long cPtr, ConfigParam self) {
        return (Long) configParamField(cPtr, "currentResult", 0L);
    }

    public static void ConfigParam_currentResult_set(long cPtr, ConfigParam self, long resultPtr, TestResult result) {
        setConfigParamField(cPtr, "currentResult", resultPtr);
    }

    public static String ConfigParam_apiurl_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "apiurl", null);
    }

    public static void ConfigParam_apiurl_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "apiurl", value);
    }

    public static String ConfigParam_customer_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "customer", null);
    }

    public static void ConfigParam_customer_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "customer", value);
    }

    public static String ConfigParam_host_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "host", null);
    }

    public static void ConfigParam_host_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "host", value);
    }

    public static String ConfigParam_httpfiledownload_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "httpfiledownload", null);
    }

    public static void ConfigParam_httpfiledownload_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "httpfiledownload", value);
    }

    public static String ConfigParam_httpfileupload_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "httpfileupload", null);
    }

    public static void ConfigParam_httpfileupload_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "httpfileupload", value);
    }

    public static String ConfigParam_httpfullurl_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "httpfullurl", null);
    }

    public static void ConfigParam_httpfullurl_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "httpfullurl", value);
    }

    public static int ConfigParam_httptest_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "httptest", 0);
    }

    public static void ConfigParam_httptest_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "httptest", value);
    }

    public static String ConfigParam_httpurl_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "httpurl", null);
    }

    public static void ConfigParam_httpurl_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "httpurl", value);
    }

    public static String ConfigParam_isp_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "isp", null);
    }

    public static void ConfigParam_isp_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "isp", value);
    }

    public static int ConfigParam_latencytestlength_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "latencytestlength", 0);
    }

    public static void ConfigParam_latencytestlength_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "latencytestlength", value);
    }

    public static String ConfigParam_licensekey_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "licensekey", null);
    }

    public static void ConfigParam_licensekey_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "licensekey", value);
    }

    public static int ConfigParam_packetlength_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "packetlength", 0);
    }

    public static void ConfigParam_packetlength_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "packetlength", value);
    }

    public static String ConfigParam_port_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "port", null);
    }

    public static void ConfigParam_port_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "port", value);
    }

    public static String ConfigParam_tags_get(long cPtr, ConfigParam self) {
        return (String) configParamField(cPtr, "tags", null);
    }

    public static void ConfigParam_tags_set(long cPtr, ConfigParam self, String value) {
        setConfigParamField(cPtr, "tags", value);
    }

    public static int ConfigParam_tcptest_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "tcptest", 0);
    }

    public static void ConfigParam_tcptest_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "tcptest", value);
    }

    public static int ConfigParam_testlength_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "testlength", 0);
    }

    public static void ConfigParam_testlength_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "testlength", value);
    }

    public static int ConfigParam_threadnum_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "threadnum", 0);
    }

    public static void ConfigParam_threadnum_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "threadnum", value);
    }

    public static int ConfigParam_tracelevel_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "tracelevel", 0);
    }

    public static void ConfigParam_tracelevel_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "tracelevel", value);
    }

    public static int ConfigParam_uploadFirst_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "uploadFirst", 0);
    }

    public static void ConfigParam_uploadFirst_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "uploadFirst", value);
    }

    public static int ConfigParam_useSuperSpeed_get(long cPtr, ConfigParam self) {
        return (Integer) configParamField(cPtr, "useSuperSpeed", 0);
    }

    public static void ConfigParam_useSuperSpeed_set(long cPtr, ConfigParam self, int value) {
        setConfigParamField(cPtr, "useSuperSpeed", value);
    }
}
