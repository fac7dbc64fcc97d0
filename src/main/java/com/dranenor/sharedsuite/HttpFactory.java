package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.IEventHandler;
import com.dranenor.sharedsuite.internal.IFactory;
import com.dranenor.sharedsuite.internal.IRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Makes the HTTP requests the suite asks for, on one shared OkHttp client. */
public class HttpFactory extends IFactory {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    @Override
    public IRequest createRequest(IEventHandler handler) {
        return new HttpRequest(handler, client);
    }
}
