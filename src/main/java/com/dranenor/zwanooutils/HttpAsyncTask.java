package com.dranenor.zwanooutils;

import android.content.Context;
import android.util.Log;

import com.dranenor.net.http.UserAgentManager;
import com.dranenor.speedtestengine.SpeedTestEngine;
import com.dranenor.speedtestengine.tasks.AsyncTaskAdapter;
import com.dranenor.speedtestengine.tasks.AsyncTaskAdapterCallback;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * Runs one HTTP request on the given executor and reports the outcome to the delegate from
 * onPostExecute; the task is registered as its own callback.
 */
public class HttpAsyncTask
        extends AsyncTaskAdapter<Void, Integer, String>
        implements AsyncTaskAdapterCallback<Void, Integer, String> {

    public static final String LOGTAG = "HttpAsyncTask";

    private final String mUserAgent;
    private final Context mContext;

    /*
		 * Delegate that can be set to receive an callback when the AsyncTask
		 * finishes (or fails).
		 */
    private HttpAsyncTaskDelegate mHttpAsyncTaskDelegate = null;

    /*
	 * Delegate which if set will not be also have the HTTP entity loaded to
	 * String, but instead will provide the raw body as a InputStream
	 */
    private HttpAsyncTaskStreamDelegate mStreamDelegate = null;

    /*
     * Status of result, true if the result is valid before the delegate callback.
     * This value is only reset in onPreExecute.
     */
    private boolean mSuccess = false;

    /*
		 * Caller should check the success of a call before using this value.
		 */
    private String mResponseText = null;

    /*
		 * Stores last exception that was generated.
		 */
    private Exception mLastException = null;

    /*
	 * HTTP method of request (GET, POST, PUT, etc.)
	 */
    private String mHttpMethod = "GET";

    /*
 * URL where HTTP request was fetch after following any redirections from the
 * original requested URL.
 */
    private String mFinalUrl = "";

    /*
         * Optional tag
         */
    private Object mTag = null;

    /*
     * List of request headers for the request
     */
    protected ArrayList<Header> mHeaders = new ArrayList<>();

    /*
     * Set of response headers corresponding to the structure and contents of those
     * headers response from the server.
     */
    private Header[] mResponseHeaders = null;

    /**
     * Stays -1 if the request fails before a response arrives; onPreExecute does not reset it.
     */
    private int mResponseStatusCode = -1;     // HTTP status code from server response (e.g. 200)

    /*
	 * Timeouts, -1 keeps the client default.
	 */
    private int mConnectionTimeout = -1;         // Milliseconds
    private int mSocketTimeout = -1;             // Milliseconds

    private boolean mBasicAuthentication = false;
    private String mUsername = null;
    private String mPassword = null;

    private String mUrl = null;
    private String mHttpBody = null;                       // For POST-ing raw body
    /**
     * Only POST sends a body; when both are set, mPostData is used instead of mHttpBody.
     */
    private List<NameValuePair> mPostData = null;


    /**
     * Constructor of HttpAsyncTask
     *
     * @param context    Context, used to get application user agent string
     * @param httpMethod HTTP method to use (e.g. GET, PUT, POST)
     * @param postData   Optional name-value pair data to post
     */
    public HttpAsyncTask(Context context, ExecutorService executor, String url, String httpMethod, List<NameValuePair> postData) {
        this(context, executor, url, httpMethod, null, postData);
    }

    /**
     * Constructor of HttpAsyncTask
     *
     * @param context    Context, used to get application user agent string
     * @param httpMethod HTTP method to use (e.g. GET, PUT, POST)
     */
    public HttpAsyncTask(Context context, ExecutorService executor, String url, String httpMethod) {
        this(context, executor, url, httpMethod, null, null);
    }

    /**
     * Convert InputStream to String
     *
     * @param is InputStream of the response body
     * @throws Exception
     */
    private static String convertStreamToString(InputStream is) throws Exception {
        // Decodes with the platform default charset and adds "\n" after every line, the last one
        // included, so "a\r\nb" becomes "a\nb\n" and an empty body gives "".
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
        }
        is.close();
        return sb.toString();
    }

    /**
     * Lets a subclass replace or wrap the entity before it is attached to the request.
     */
    private void prepareAndSetPostEntity(HttpPost httpPost, HttpEntity postEntity) {
        HttpEntity entity = preparePostEntity(postEntity);
        httpPost.setEntity(entity);

    }

    @Override
    public void onPreExecute() {

        /*
         * Clear any values from previous request.
         */
        mSuccess = false;
        mResponseText = null;
    }

    @Override
    public String doInBackground(Void... params) {

        // Stays null on failure and also when a stream delegate consumes the body; onPostExecute
        // tells these two cases apart through mStreamDelegate.
        String returnValue = null;

        if (SpeedTestEngine.getInstance().isEnabled()) {
            Log.v(LOGTAG, String.format("HttpAsyncTask request: %s", mUrl));
        }

        /*
		 * Set our last caught exception that ferries out of our background
		 * execution thread to null, so that if an exception occurs, it is safe
		 * to leave the last value set rather than explicitly need to be set in
		 * the exception handler (order dependent and easy to mess up).
		 */
        mLastException = null;

        DefaultHttpClient httpClient = null;
        try {

            // A new client is built on every run, so the timeouts and user agent are read when the
            // task executes.
            HttpParams client_params = new BasicHttpParams();
            HttpProtocolParams.setUserAgent(client_params, mUserAgent);

            /*
			 * Only sets the timeouts if it was previously set before the task
			 * was executed. This allows the timeouts to be adjusted before the
			 * task executes.
			 */
            if (mConnectionTimeout != -1) {
                HttpConnectionParams.setConnectionTimeout(client_params, mConnectionTimeout);
            }

            if (mSocketTimeout != -1) {
                HttpConnectionParams.setSoTimeout(client_params, mSocketTimeout);
            }

            httpClient = new DefaultHttpClient(client_params);

            HttpContext localContext = new BasicHttpContext();

            HttpRequestBase httpRequest;

			/*
			 * Saves the original URL as the final URL, only updated if a
			 * redirect occurs.
			 */
            mFinalUrl = mUrl;

            // The method is matched case-insensitively, and anything other than post, put or
            // delete is sent as GET. PUT and DELETE send no body.
            if (mHttpMethod.equalsIgnoreCase("post")) {
                httpRequest = new HttpPost(mUrl);

                // Whichever body was sent is set to null afterwards, so peekPostData and
                // peekHttpBody return null once the request is built.
                if (mPostData != null) {
                    prepareAndSetPostEntity(
                            (HttpPost) httpRequest,
                            new UrlEncodedFormEntity(mPostData, HTTP.UTF_8));
                    mPostData = null;
                } else if (mHttpBody != null) {
                    prepareAndSetPostEntity(
                            (HttpPost) httpRequest,
                            new StringEntity(mHttpBody, HTTP.UTF_8));
                    mHttpBody = null;
                }
            } else if (mHttpMethod.equalsIgnoreCase("put")) {
                httpRequest = new HttpPut(mUrl);
            } else if (mHttpMethod.equalsIgnoreCase("delete")) {
                httpRequest = new HttpDelete(mUrl);
            } else {
                httpRequest = new HttpGet(mUrl);
            }

            // Convert username and password to Base64 encoding for use in headers
            if (mBasicAuthentication == true) {
                // The header value has the form "Basic " plus the Base64 of "username:password"; a
                // null name or password is formatted as "null".
                String credentials = String.format("%s:%s", mUsername, mPassword);
                String encoded_credentials = Base64.encodeBytes(credentials.getBytes());

                String auth_header = String.format("Basic %s", encoded_credentials);
                BasicHeader header = new BasicHeader("Authorization", auth_header);
                mHeaders.add(header);
            }

            // Add optional headers to request
            if (mHeaders.isEmpty() == false) {
                // setHeaders replaces any headers already on the request with this list.
                Header[] headers = new Header[mHeaders.size()];
                mHeaders.toArray(headers);
                httpRequest.setHeaders(headers);
            }

            /*
             * Perform HTTP request
             */
            HttpResponse httpResponse = httpClient.execute(httpRequest, localContext);

            // After execute, the context holds the target host and the last request sent, so both
            // reflect any redirects that were followed.
            HttpHost finalHost = (HttpHost) localContext.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
            HttpUriRequest finalRequest = (HttpUriRequest) localContext.getAttribute(ExecutionContext.HTTP_REQUEST);

            // mFinalUrl holds the final URL where the webpage was ultimately retrieved from
            try {
                URL hostURL = new URI(finalHost.toURI()).toURL();
                // The request URI may be relative, so it is resolved against the host URL; a host
                // URL plus "/x?y" gives that host with path "/x?y". On MalformedURLException,
                // mFinalUrl keeps the requested URL.
                URL finalURL = new URL(hostURL, finalRequest.getURI().toString());
                mFinalUrl = finalURL.toExternalForm().toString();
            } catch (MalformedURLException e) {
                Log.w(LOGTAG, "Invalid host/uri specified in final fetch: " + finalHost + finalRequest.getURI());
            }

            /*
             * Get server response headers and status
             */
            mResponseHeaders = httpResponse.getAllHeaders();
            // The status is recorded but not checked, so a 404 or 500 that has a body still counts
            // as success.
            mResponseStatusCode = httpResponse.getStatusLine().getStatusCode();

            // A stream delegate gets the raw body right away, otherwise the body is read into a String
            HttpEntity responseEntity = httpResponse.getEntity();
            if (mStreamDelegate != null) {
                // The delegate must finish reading inside the callback, because the finally block
                // shuts down the connection manager right after and closes the connection.
                InputStream is = responseEntity != null
                        ? responseEntity.getContent()
                        : new ByteArrayInputStream(new byte[0]);
                mStreamDelegate.onHttpAsyncTaskStreamReady(this, is);
            } else {
                returnValue = responseEntity != null
                        ? convertStreamToString(responseEntity.getContent())
                        : "";
            }

            // Reached only when every step above completed without throwing.
            mSuccess = true;

        } catch (Exception e) {

            /*
			 * Network exceptions are considered normal and are only logged.
			 */
            Log.e(LOGTAG, e.getMessage(), e);

            /*
			 * Ferry exception out of background execution so that it can be
			 * passed to the error handler.
			 */
            mLastException = e;

        } finally {
            if (httpClient != null) {
                // Runs on both success and failure, so connections are released either way.
                httpClient.getConnectionManager().shutdown();
            }
        }

        return returnValue;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
    }

    @Override
    public void onPostExecute(String result) {

        // On failure, mResponseText keeps the null set in onPreExecute.
        if (mSuccess) {
            mResponseText = result;
        }

        if (mHttpAsyncTaskDelegate != null) {

            try {
                /*
                 * This requires some carefully crafted logic since it is possible
                 * that the delegate will need to do complex processing of the results
                 * (like integrating a config). This processing could introduce an
                 * exception, while this is not part of the original request. As such,
                 * we do the basic sanity checks prior to performing the callback and
                 * then let the delegate inform us on success or failure of the delegate
                 * callee.
                 */
                if ((result == null && mStreamDelegate == null) || mLastException != null) {
                    // The fail path covers a recorded exception, or a null result when there is no
                    // stream delegate; with a stream delegate, a null result is expected. "Unknown
                    // error" is reported when no exception was recorded.
                    if (mLastException == null) {
                        mLastException = new Exception("Unknown error");
                    }
                    mHttpAsyncTaskDelegate.onHttpAsyncTaskFail(this, mLastException);

                } else {
                    // A throw from the success callback is only logged, so onHttpAsyncTaskFail is
                    // never called after success has been reported.
                    try {
                        mHttpAsyncTaskDelegate.onHttpAsyncTaskSuccess(this, result);
                    } catch (Exception e) {
                        Log.e(LOGTAG, "Delegate threw exception", e);
                    }
                }
            } catch (Exception e) {
                /*
                 * Alert the callee that it has failed.
                 */
                Log.e(LOGTAG, "Delegate threw exception", e);
                // Reached only when onHttpAsyncTaskFail itself threw, so fail is called a second
                // time with that exception.
                mHttpAsyncTaskDelegate.onHttpAsyncTaskFail(this, e);
            }

            /*
             * Fetch terminates here, onComplete is always called.
             */
            mHttpAsyncTaskDelegate.onHttpAsyncTaskComplete(this);

        }
    }

    /**
     * Required by AsyncTaskAdapterCallback, not used
     */
    @Override
    public void onCancelled() {
    }

    /*
	 * Accessor methods
	 */
    public HttpAsyncTaskDelegate getDelegate() {
        return mHttpAsyncTaskDelegate;
    }

    public boolean getSuccess() {
        return mSuccess;
    }

    public int getConnectionTimeout() {
        return mConnectionTimeout;
    }

    public int getSocketTimeout() {
        return mSocketTimeout;
    }

    public String getFinalUrl() {
        return mFinalUrl;
    }

    public Header[] getResponseHeaders() {
        return mResponseHeaders;
    }

    public int getResponseStatusCode() {
        return mResponseStatusCode;
    }

    public String getResponseText() {
        return mResponseText;
    }

    public Object getTag() {
        return mTag;
    }

    /**
     * Takes effect only if set before doInBackground runs; -1 keeps the client default.
     */
    public void setConnectionTimeout(int timeout_msecs) {
        mConnectionTimeout = timeout_msecs;
    }

    public void setDelegate(HttpAsyncTaskDelegate aHttpAsyncTaskDelegate) {
        mHttpAsyncTaskDelegate = aHttpAsyncTaskDelegate;
    }

    public void setStreamDelegate(HttpAsyncTaskStreamDelegate aStreamDelegate) {
        mStreamDelegate = aStreamDelegate;
    }

    public void setSocketTimeout(int timeout_msecs) {
        mSocketTimeout = timeout_msecs;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    /**
     * Applies to the next run; the Authorization header is built in doInBackground.
     */
    public void setBasicAuthentication(String username, String password) {
        mBasicAuthentication = true;
        mUsername = username;
        mPassword = password;
    }

    public HttpAsyncTask(Context context, ExecutorService executor, String url, String httpMethod, String httpBody) {
        this(context, executor, url, httpMethod, httpBody, null);
    }

    /**
     * Only context is checked for null. The user agent is fixed here, at construction.
     */
    private HttpAsyncTask(Context context, ExecutorService executor, String url, String httpMethod, String httpBody, List<NameValuePair> postData) {
        super(executor);
        if (context == null) {
            throw new NullPointerException("Context required");
        }
        mContext = context;

        mUrl = url;
        mHttpMethod = httpMethod;
        mHttpBody = httpBody;
        mPostData = postData;

        // User agent comes from the (overridable) UserAgentManager
        mUserAgent = createUserAgentManager(context).getUserAgent();

        setCallback(this);
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised.
     */
    protected UserAgentManager createUserAgentManager(Context context) {
        return UserAgentManager.create(context);
    }

    /**
     * Returns null once a POST request has been built from the body.
     */
    protected String peekHttpBody() {
        return mHttpBody;
    }

    protected List<NameValuePair> peekPostData() {
        return mPostData;
    }

    // Hook for subclasses to replace or wrap the POST entity
    protected HttpEntity preparePostEntity(HttpEntity normalEntity) {
        // Receives the form or string entity, and whatever it returns is set on the request as is.
        return normalEntity;
    }
}
