// Replaces the native suite's SWIG JNI class (libooklasuiteJNI, normally backed by a native
// library). The native side is plain Java here (Suite and the classes beside it), so the director
// plumbing the proxies call is bookkeeping only: handles stand in for C++ pointers, and the base
// implementations of the listener methods do nothing, as the C++ interface's do.
// Only the members the kept proxies (IProgressListener, IProgressListenerBase, IServerSelectionListener,
// TestResult, ConfigParam, ListError, DequeConnectionStatsPtr, ConnectionStrategyMap) call are here.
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
        // Gives back the same handle, where SWIG's smart-pointer upcast allocates a new base-class
        // shared_ptr and returns that.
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

    // ListError: a std::list<Error> as a list of nodes, so that an iterator (its list and node; no
    // node is end()) stays on its element while others are inserted or removed, as a list
    // iterator does. Errors handed out by an iterator are registered under a handle of their own.
    private static final class ErrorNode {
        Error value;

        ErrorNode(Error value) {
            this.value = value;
        }
    }

    private static final class ErrorListPosition {
        final java.util.List<ErrorNode> list;
        final ErrorNode node;

        ErrorListPosition(java.util.List<ErrorNode> list, ErrorNode node) {
            this.list = list;
            this.node = node;
        }

        int index() {
            return node == null ? list.size() : list.indexOf(node);
        }
    }

    private static final java.util.Map<Long, java.util.List<ErrorNode>> errorLists = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.Map<Long, ErrorListPosition> errorListIterators = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.Map<Long, Error> errorHandles = new java.util.concurrent.ConcurrentHashMap<>();

    static Error errorOf(long cPtr) {
        Error error = errorHandles.get(cPtr);
        if (error == null) {
            throw new IllegalArgumentException("No Error under handle " + cPtr);
        }
        return error;
    }

    private static long newErrorList(java.util.List<ErrorNode> nodes) {
        long handle = newHandle();
        errorLists.put(handle, java.util.Collections.synchronizedList(nodes));
        return handle;
    }

    private static long newErrorListIterator(java.util.List<ErrorNode> list, int index) {
        long handle = newHandle();
        errorListIterators.put(handle, new ErrorListPosition(list, index >= list.size() ? null : list.get(index)));
        return handle;
    }

    public static long new_ListError__SWIG_0() {
        return newErrorList(new java.util.ArrayList<>());
    }

    public static long new_ListError__SWIG_1(long otherPtr, ListError other) {
        java.util.List<ErrorNode> copy = new java.util.ArrayList<>();
        for (ErrorNode node : errorLists.get(otherPtr)) {
            // The nodes are new, but each keeps the same Error object as the other list's node.
            // std::list's copy constructor copies each element instead.
            copy.add(new ErrorNode(node.value));
        }
        return newErrorList(copy);
    }

    public static long new_ListError__SWIG_2(int size, long valuePtr, Error value) {
        java.util.List<ErrorNode> nodes = new java.util.ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Every node refers to the one Error object passed in, so all elements share it.
            // std::list's count constructor copies the value into each element.
            nodes.add(new ErrorNode(value));
        }
        return newErrorList(nodes);
    }

    public static void delete_ListError(long cPtr) {
        errorLists.remove(cPtr);
    }

    public static int ListError_doSize(long cPtr, ListError self) {
        return errorLists.get(cPtr).size();
    }

    public static boolean ListError_isEmpty(long cPtr, ListError self) {
        return errorLists.get(cPtr).isEmpty();
    }

    public static void ListError_clear(long cPtr, ListError self) {
        errorLists.get(cPtr).clear();
    }

    public static boolean ListError_doHasNext(long cPtr, ListError self, long iterPtr, ListError.Iterator iter) {
        return errorListIterators.get(iterPtr).node != null;
    }

    public static int ListError_doNextIndex(long cPtr, ListError self, long iterPtr, ListError.Iterator iter) {
        return errorListIterators.get(iterPtr).index();
    }

    public static int ListError_doPreviousIndex(long cPtr, ListError self, long iterPtr, ListError.Iterator iter) {
        return errorListIterators.get(iterPtr).index() - 1;
    }

    /** Inserts before the iterator's element (at the end for end()); the iterator of the new element. */
    public static long ListError_insert(long cPtr, ListError self, long iterPtr, ListError.Iterator iter, long elementPtr, Error element) {
        java.util.List<ErrorNode> list = errorLists.get(cPtr);
        int index = errorListIterators.get(iterPtr).index();
        // The node holds the Error object passed in, not a copy as std::list would make. addFirst,
        // addLast and set_unchecked store the given object the same way.
        list.add(index, new ErrorNode(element));
        return newErrorListIterator(list, index);
    }

    /** Removes the iterator's element; the iterator of the element after it. */
    public static long ListError_remove(long cPtr, ListError self, long iterPtr, ListError.Iterator iter) {
        java.util.List<ErrorNode> list = errorLists.get(cPtr);
        int index = errorListIterators.get(iterPtr).index();
        // On end() index() equals the size, so this throws IndexOutOfBoundsException, whereas
        // std::list::erase of end() is undefined behavior.
        list.remove(index);
        return newErrorListIterator(list, index);
    }

    public static void ListError_removeFirst(long cPtr, ListError self) {
        errorLists.get(cPtr).remove(0);
    }

    public static void ListError_removeLast(long cPtr, ListError self) {
        java.util.List<ErrorNode> list = errorLists.get(cPtr);
        list.remove(list.size() - 1);
    }

    public static void ListError_addFirst(long cPtr, ListError self, long elementPtr, Error element) {
        errorLists.get(cPtr).add(0, new ErrorNode(element));
    }

    public static void ListError_addLast(long cPtr, ListError self, long elementPtr, Error element) {
        errorLists.get(cPtr).add(new ErrorNode(element));
    }

    public static long ListError_begin(long cPtr, ListError self) {
        return newErrorListIterator(errorLists.get(cPtr), 0);
    }

    public static long ListError_end(long cPtr, ListError self) {
        java.util.List<ErrorNode> list = errorLists.get(cPtr);
        return newErrorListIterator(list, list.size());
    }

    public static void delete_ListError_Iterator(long cPtr) {
        errorListIterators.remove(cPtr);
    }

    public static long ListError_Iterator_deref_unchecked(long cPtr, ListError.Iterator self) {
        long handle = newHandle();
        // Each call registers the element's Error under a fresh handle, so two dereferences of one
        // element give two different handles. In C++ the element has one address.
        errorHandles.put(handle, errorListIterators.get(cPtr).node.value);
        return handle;
    }

    public static void ListError_Iterator_set_unchecked(long cPtr, ListError.Iterator self, long valuePtr, Error value) {
        errorListIterators.get(cPtr).node.value = value;
    }

    public static long ListError_Iterator_next_unchecked(long cPtr, ListError.Iterator self) {
        ErrorListPosition position = errorListIterators.get(cPtr);
        return newErrorListIterator(position.list, position.index() + 1);
    }

    public static long ListError_Iterator_previous_unchecked(long cPtr, ListError.Iterator self) {
        ErrorListPosition position = errorListIterators.get(cPtr);
        return newErrorListIterator(position.list, position.index() - 1);
    }

    public static long ListError_Iterator_advance_unchecked(long cPtr, ListError.Iterator self, int amount) {
        ErrorListPosition position = errorListIterators.get(cPtr);
        return newErrorListIterator(position.list, position.index() + amount);
    }

    // DequeConnectionStatsPtr and DequeConnectionStats: a std::deque as a list of ConnectionStats
    // handles (0 for a null element); both kinds live in one table, so slices and swaps move
    // handles between them.
    private static final java.util.Map<Long, java.util.List<Long>> connectionStatsDeques = new java.util.concurrent.ConcurrentHashMap<>();

    private static long newConnectionStatsDeque(java.util.List<Long> handles) {
        long handle = newHandle();
        connectionStatsDeques.put(handle, java.util.Collections.synchronizedList(handles));
        return handle;
    }

    private static java.util.List<Long> connectionStatsDeque(long cPtr) {
        return connectionStatsDeques.get(cPtr);
    }

    /** A negative index counts from the back; out of range throws IndexOutOfBoundsException. */
    private static int dequeIndex(java.util.List<Long> deque, int index) {
        int i = index < 0 ? index + deque.size() : index;
        if (i < 0 || i >= deque.size()) {
            throw new IndexOutOfBoundsException("deque index out of range");
        }
        return i;
    }

    public static long new_DequeConnectionStatsPtr__SWIG_0() {
        return newConnectionStatsDeque(new java.util.ArrayList<>());
    }

    public static long new_DequeConnectionStatsPtr__SWIG_1(long n, long valuePtr, ConnectionStats value) {
        return newConnectionStatsDeque(new java.util.ArrayList<>(java.util.Collections.nCopies((int) n, valuePtr)));
    }

    public static long new_DequeConnectionStatsPtr__SWIG_2(long n) {
        return newConnectionStatsDeque(new java.util.ArrayList<>(java.util.Collections.nCopies((int) n, 0L)));
    }

    public static long new_DequeConnectionStatsPtr__SWIG_3(long otherPtr, DequeConnectionStats other) {
        return newConnectionStatsDeque(new java.util.ArrayList<>(connectionStatsDeque(otherPtr)));
    }

    public static void delete_DequeConnectionStatsPtr(long cPtr) {
        connectionStatsDeques.remove(cPtr);
    }

    public static long DequeConnectionStatsPtr_back(long cPtr, DequeConnectionStatsPtr self) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        // On an empty deque, dequeIndex throws IndexOutOfBoundsException, here and in front,
        // pop_back and pop_front. std::deque leaves these calls on an empty deque undefined.
        return deque.get(dequeIndex(deque, -1));
    }

    public static long DequeConnectionStatsPtr_front(long cPtr, DequeConnectionStatsPtr self) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        return deque.get(dequeIndex(deque, 0));
    }

    public static long DequeConnectionStatsPtr_getitem(long cPtr, DequeConnectionStatsPtr self, int index) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        return deque.get(dequeIndex(deque, index));
    }

    public static void DequeConnectionStatsPtr_setitem(long cPtr, DequeConnectionStatsPtr self, int index, long valuePtr, ConnectionStats value) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        deque.set(dequeIndex(deque, index), valuePtr);
    }

    public static void DequeConnectionStatsPtr_delitem(long cPtr, DequeConnectionStatsPtr self, int index) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        deque.remove(dequeIndex(deque, index));
    }

    /** Slice bounds are clamped to the deque, as the SWIG helpers do. */
    private static java.util.List<Long> dequeSlice(java.util.List<Long> deque, int i, int j) {
        int size = deque.size();
        int from = Math.max(0, Math.min(size, i < 0 ? i + size : i));
        int to = Math.max(from, Math.min(size, j < 0 ? j + size : j));
        return deque.subList(from, to);
    }

    public static long DequeConnectionStatsPtr_getslice(long cPtr, DequeConnectionStatsPtr self, int i, int j) {
        return newConnectionStatsDeque(new java.util.ArrayList<>(dequeSlice(connectionStatsDeque(cPtr), i, j)));
    }

    public static void DequeConnectionStatsPtr_setslice(long cPtr, DequeConnectionStatsPtr self, int i, int j, long valuesPtr, DequeConnectionStats values) {
        java.util.List<Long> slice = dequeSlice(connectionStatsDeque(cPtr), i, j);
        java.util.List<Long> replacement = new java.util.ArrayList<>(connectionStatsDeque(valuesPtr));
        slice.clear();
        slice.addAll(replacement);
    }

    public static void DequeConnectionStatsPtr_delslice(long cPtr, DequeConnectionStatsPtr self, int i, int j) {
        dequeSlice(connectionStatsDeque(cPtr), i, j).clear();
    }

    public static void DequeConnectionStatsPtr_assign(long cPtr, DequeConnectionStatsPtr self, long n, long valuePtr, ConnectionStats value) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        deque.clear();
        deque.addAll(java.util.Collections.nCopies((int) n, valuePtr));
    }

    public static void DequeConnectionStatsPtr_resize__SWIG_0(long cPtr, DequeConnectionStatsPtr self, long n, long valuePtr, ConnectionStats value) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        while (deque.size() > n) {
            deque.remove(deque.size() - 1);
        }
        while (deque.size() < n) {
            deque.add(valuePtr);
        }
    }

    public static void DequeConnectionStatsPtr_resize__SWIG_1(long cPtr, DequeConnectionStatsPtr self, long n) {
        DequeConnectionStatsPtr_resize__SWIG_0(cPtr, self, n, 0L, null);
    }

    public static void DequeConnectionStatsPtr_clear(long cPtr, DequeConnectionStatsPtr self) {
        connectionStatsDeque(cPtr).clear();
    }

    public static boolean DequeConnectionStatsPtr_empty(long cPtr, DequeConnectionStatsPtr self) {
        return connectionStatsDeque(cPtr).isEmpty();
    }

    public static long DequeConnectionStatsPtr_size(long cPtr, DequeConnectionStatsPtr self) {
        return connectionStatsDeque(cPtr).size();
    }

    public static long DequeConnectionStatsPtr_max_size(long cPtr, DequeConnectionStatsPtr self) {
        // This is a fixed Integer.MAX_VALUE, where std::deque::max_size reports the limit of the
        // C++ standard library in use.
        return Integer.MAX_VALUE;
    }

    public static void DequeConnectionStatsPtr_pop_back(long cPtr, DequeConnectionStatsPtr self) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        deque.remove(dequeIndex(deque, -1));
    }

    public static void DequeConnectionStatsPtr_pop_front(long cPtr, DequeConnectionStatsPtr self) {
        java.util.List<Long> deque = connectionStatsDeque(cPtr);
        deque.remove(dequeIndex(deque, 0));
    }

    public static void DequeConnectionStatsPtr_push_back(long cPtr, DequeConnectionStatsPtr self, long valuePtr, ConnectionStats value) {
        connectionStatsDeque(cPtr).add(valuePtr);
    }

    public static void DequeConnectionStatsPtr_push_front(long cPtr, DequeConnectionStatsPtr self, long valuePtr, ConnectionStats value) {
        connectionStatsDeque(cPtr).add(0, valuePtr);
    }

    public static void DequeConnectionStatsPtr_swap(long cPtr, DequeConnectionStatsPtr self, long otherPtr, DequeConnectionStats other) {
        java.util.List<Long> mine = connectionStatsDeque(cPtr);
        java.util.List<Long> theirs = connectionStatsDeque(otherPtr);
        java.util.List<Long> copy = new java.util.ArrayList<>(mine);
        mine.clear();
        mine.addAll(theirs);
        theirs.clear();
        theirs.addAll(copy);
    }

    // ConnectionStrategyMap: a std::map from scope value to ConnectionStrategyConfig handle, kept in
    // key order; its iterators are (map, key) positions, the end position having no key.
    private static final java.util.Map<Long, java.util.TreeMap<Integer, Long>> connectionStrategyMaps = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.Map<Long, StrategyPosition> connectionStrategyIterators = new java.util.concurrent.ConcurrentHashMap<>();

    private static final class StrategyPosition {
        final java.util.TreeMap<Integer, Long> map;
        final Integer key;

        StrategyPosition(java.util.TreeMap<Integer, Long> map, Integer key) {
            this.map = map;
            this.key = key;
        }
    }

    private static long newConnectionStrategyMap(java.util.TreeMap<Integer, Long> map) {
        long handle = newHandle();
        connectionStrategyMaps.put(handle, map);
        return handle;
    }

    private static long newStrategyIterator(java.util.TreeMap<Integer, Long> map, Integer key) {
        long handle = newHandle();
        connectionStrategyIterators.put(handle, new StrategyPosition(map, key));
        return handle;
    }

    public static long new_ConnectionStrategyMap__SWIG_0() {
        return newConnectionStrategyMap(new java.util.TreeMap<>());
    }

    public static long new_ConnectionStrategyMap__SWIG_1(long otherPtr, ConnectionStrategyMap other) {
        java.util.TreeMap<Integer, Long> source = connectionStrategyMaps.get(otherPtr);
        synchronized (source) {
            return newConnectionStrategyMap(new java.util.TreeMap<>(source));
        }
    }

    public static void delete_ConnectionStrategyMap(long cPtr) {
        connectionStrategyMaps.remove(cPtr);
    }

    public static void delete_ConnectionStrategyMap_Iterator(long cPtr) {
        connectionStrategyIterators.remove(cPtr);
    }

    public static boolean ConnectionStrategyMap_Iterator_isNot(long cPtr, ConnectionStrategyMap.Iterator self, long otherPtr, ConnectionStrategyMap.Iterator other) {
        StrategyPosition a = connectionStrategyIterators.get(cPtr);
        StrategyPosition b = connectionStrategyIterators.get(otherPtr);
        return a.map != b.map || !java.util.Objects.equals(a.key, b.key);
    }

    public static int ConnectionStrategyMap_Iterator_getKey(long cPtr, ConnectionStrategyMap.Iterator self) {
        // On the end position the key is null, so unboxing it throws NullPointerException, whereas
        // dereferencing a C++ end() iterator is undefined behavior.
        return connectionStrategyIterators.get(cPtr).key;
    }

    public static long ConnectionStrategyMap_Iterator_getValue(long cPtr, ConnectionStrategyMap.Iterator self) {
        StrategyPosition position = connectionStrategyIterators.get(cPtr);
        synchronized (position.map) {
            // For the end position, or a key removed since the iterator was made, this returns the
            // null handle 0 rather than failing, unlike a C++ map iterator in those states.
            Long value = position.map.get(position.key);
            return value == null ? 0 : value;
        }
    }

    public static void ConnectionStrategyMap_Iterator_setValue(long cPtr, ConnectionStrategyMap.Iterator self, long valuePtr, ConnectionStrategyConfig value) {
        StrategyPosition position = connectionStrategyIterators.get(cPtr);
        synchronized (position.map) {
            // If the key was removed after this iterator was made, the put adds the key back into
            // the map. An iterator to an erased std::map element is invalid instead.
            position.map.put(position.key, valuePtr);
        }
    }

    public static long ConnectionStrategyMap_Iterator_getNextUnchecked(long cPtr, ConnectionStrategyMap.Iterator self) {
        StrategyPosition position = connectionStrategyIterators.get(cPtr);
        synchronized (position.map) {
            // A removed key still finds its next larger key here, where an erased C++ iterator
            // cannot be advanced. On the end position, higherKey(null) throws
            // NullPointerException.
            return newStrategyIterator(position.map, position.map.higherKey(position.key));
        }
    }

    public static boolean ConnectionStrategyMap_containsImpl(long cPtr, ConnectionStrategyMap self, int key) {
        java.util.TreeMap<Integer, Long> map = connectionStrategyMaps.get(cPtr);
        synchronized (map) {
            return map.containsKey(key);
        }
    }

    /** The key's position, or the end position when the key is absent. */
    public static long ConnectionStrategyMap_find(long cPtr, ConnectionStrategyMap self, int key) {
        java.util.TreeMap<Integer, Long> map = connectionStrategyMaps.get(cPtr);
        synchronized (map) {
            return newStrategyIterator(map, map.containsKey(key) ? key : null);
        }
    }

    public static void ConnectionStrategyMap_putUnchecked(long cPtr, ConnectionStrategyMap self, int key, long valuePtr, ConnectionStrategyConfig value) {
        java.util.TreeMap<Integer, Long> map = connectionStrategyMaps.get(cPtr);
        synchronized (map) {
            map.put(key, valuePtr);
        }
    }

    public static void ConnectionStrategyMap_removeUnchecked(long cPtr, ConnectionStrategyMap self, long iteratorPtr, ConnectionStrategyMap.Iterator iterator) {
        java.util.TreeMap<Integer, Long> map = connectionStrategyMaps.get(cPtr);
        synchronized (map) {
            map.remove(connectionStrategyIterators.get(iteratorPtr).key);
        }
    }

    public static long ConnectionStrategyMap_begin(long cPtr, ConnectionStrategyMap self) {
        java.util.TreeMap<Integer, Long> map = connectionStrategyMaps.get(cPtr);
        synchronized (map) {
            return newStrategyIterator(map, map.isEmpty() ? null : map.firstKey());
        }
    }

    public static long ConnectionStrategyMap_end(long cPtr, ConnectionStrategyMap self) {
        return newStrategyIterator(connectionStrategyMaps.get(cPtr), null);
    }

    public static int ConnectionStrategyMap_sizeImpl(long cPtr, ConnectionStrategyMap self) {
        java.util.TreeMap<Integer, Long> map = connectionStrategyMaps.get(cPtr);
        synchronized (map) {
            return map.size();
        }
    }

    public static boolean ConnectionStrategyMap_isEmpty(long cPtr, ConnectionStrategyMap self) {
        return ConnectionStrategyMap_sizeImpl(cPtr, self) == 0;
    }

    public static void ConnectionStrategyMap_clear(long cPtr, ConnectionStrategyMap self) {
        java.util.TreeMap<Integer, Long> map = connectionStrategyMaps.get(cPtr);
        synchronized (map) {
            map.clear();
        }
    }
}
