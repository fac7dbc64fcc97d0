// Replaces the native suite's SWIG JNI class (libooklasuiteJNI, normally backed by a native
// library). The native side is plain Java here (Suite and the classes beside it), so the director
// plumbing the proxies call is bookkeeping only: handles stand in for C++ pointers, and the base
// implementations of the listener methods do nothing, as the C++ interface's do.
// Only the members the kept proxies (IProgressListener, IProgressListenerBase, TestResult) call are here.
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
}
