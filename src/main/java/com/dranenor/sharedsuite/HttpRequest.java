/*
 * Adapts an OkHttp request to the IRequest contract. Callers configure it through setters that
 * turn OkHttp's exceptions into false returns, may check isValid, and then call send. send runs
 * the call synchronously and reports either a filled HttpResponse2 or a failure to the event
 * handler under this request's UUID.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.IEventHandler;
import com.dranenor.sharedsuite.internal.IRequest;
import com.dranenor.sharedsuite.internal.Method;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest extends IRequest {
  private final OkHttpClient mHttpClient;
  private final Request.Builder mRequestBuilder = new Request.Builder();
  private final IEventHandler mEventHandler;

  HttpRequest(IEventHandler eventHandler, OkHttpClient client) {
    mHttpClient = client;
    mEventHandler = eventHandler;
  }

  @Override
  protected boolean isValid() {
    try {
      // OkHttp's build throws IllegalStateException when no URL has been set, which is the case
      // this check reports as invalid.
      mRequestBuilder.build();
    } catch (IllegalStateException e) {
      return false;
    }
    return true;
  }

  @Override
  public void send() {
    try {
      // execute blocks the calling thread until the response headers arrive or the call fails.
      Response response = mHttpClient.newCall(mRequestBuilder.build()).execute();
      if (null != mEventHandler) {
        // The whole body is read into a string here; when there is no handler, the response is
        // closed without being read.
        mEventHandler.onComplete(
            getUuid(),
            new HttpResponse2(
                response.isSuccessful(),
                response.code(),
                response.body().string(),
                response.body().contentType() != null
                    ? Objects.requireNonNull(response.body().contentType())
                        .toString()
                    : "",
                response.message(),
                null));
      } else {
        response.close();
      }
    } catch (Exception e) {
      // Any exception, from the call itself or from reading the body, is reported as a failed
      // response with code -1 and no body.
      if (null != mEventHandler) {
        mEventHandler.onComplete(
            getUuid(), new HttpResponse2(false, -1, null, null, e.getMessage(), e));
      }
    }
  }

  @Override
  public boolean setMethod(Method method) {
    try {
      // Passing no body makes OkHttp reject methods that require one, such as POST, so those must
      // go through setPostPayload instead.
      mRequestBuilder.method(method.toString(), null);
    } catch (NullPointerException | IllegalArgumentException e) {
      return false;
    }
    return true;
  }

  @Override
  public boolean setMaxResponseSize(long size) {
    return true;
  }

  @Override
  public boolean setPostPayload(String payload, String MIMEType) {
    // MediaType.parse returns null for an unparseable type string, which is reported as false
    // before any body is built.
    MediaType mediaType = MediaType.parse(MIMEType);
    if (mediaType == null) return false;
    try {
      // post() also sets the method to POST, replacing any method set earlier.
      mRequestBuilder.post(RequestBody.create(mediaType, payload));
      return true;
    } catch (IllegalArgumentException | NullPointerException e) {
      return false;
    }
  }

  @Override
  public boolean setUrl(String url) {
    try {
      // OkHttp throws IllegalArgumentException for strings it cannot parse as an HTTP, HTTPS or
      // WebSocket URL.
      mRequestBuilder.url(url);
    } catch (NullPointerException | IllegalArgumentException e) {
      return false;
    }
    return true;
  }
}
