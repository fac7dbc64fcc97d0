/*
 * Immutable HTTP result that adapts a raw status, body and failure to the IResponse contract, with
 * every text getter returning "" instead of null. A response counts as successful when the
 * transport flag is set and the status is below 400. error() and success() use that same test, so
 * they always agree.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.IResponse;
import com.dranenor.sharedsuite.internal.DranenorErrorType;

public class HttpResponse2 extends IResponse {

    private final boolean successful;
    private final int statusCode;
    private final String contentType;
    private final String content;
    private final String statusMessage;
    private final Exception exception;

    HttpResponse2(boolean successful, int statusCode, String content, String contentType, String statusMessage, Exception exception) {
        this.successful = successful;
        this.statusCode = statusCode;
        this.contentType = contentType;
        this.content = content;
        this.statusMessage = statusMessage;
        this.exception = exception;
    }

    @Override
    public String contentText() {
        // A null body, as recorded by the failure path in OkHttpRequest.send, reads as "".
        if (content == null) {
            return "";
        }
        return content;
    }

    @Override
    public String contentType() {
        // The content type is withheld on unsuccessful responses even when one was recorded.
        if (successful && contentType != null) {
            return contentType;
        }
        return "";
    }

    @Override
    public com.dranenor.sharedsuite.internal.Error error() {
        // For example, successful=true with status 302 yields an empty Error, while status 404
        // falls through to the error below carrying code 404.
        if (successful && statusCode < 400) {
            if (exception != null) {
                return new com.dranenor.sharedsuite.internal.Error(DranenorErrorType.ErrorHttpClient, exception.getMessage());
            }
            return new com.dranenor.sharedsuite.internal.Error();
        }
        String msg = statusMessage;
        if (msg == null) {
            msg = "";
        }
        return new com.dranenor.sharedsuite.internal.Error(DranenorErrorType.ErrorHttpClient, statusCode, msg);
    }

    @Override
    public int responseCode() {
        // An unsuccessful response reports -1 only when no status code was recorded.
        if (!successful && statusCode < 0) {
            return -1;
        }
        return statusCode;
    }

    @Override
    public boolean success() {
        return successful && statusCode < 400;
    }

}
