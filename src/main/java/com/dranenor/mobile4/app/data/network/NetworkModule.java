/*
 * Dagger module that wires the app's HTTP stack. It builds a Gson with a generated adapter factory
 * and a custom TestServer adapter, a converter factory that wraps it, an interceptor list, a base
 * OkHttpClient, derived clients that each add one reporting interceptor, and Retrofit services
 * whose methods return RxJava 2 Singles or Calls. The @Binding methods and the plain provide
 * methods reached through the *Provider factories all build on okHttpClient and
 * gsonConverterFactory, so a change to either affects every service.
 */
package com.dranenor.mobile4.app.data.network;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dranenor.framework.di.Binding;
import com.dranenor.mobile4.screens.main.serverselection.ServerConfigGsonTypeAdapter;
import com.dranenor.net.okhttp.Interceptors;
import com.dranenor.speedtest.utils.Digester;
import com.dranenor.speedtestengine.TestServer;
import com.dranenor.speedtestengine.reporting.ObfuscationInterceptor;
import com.dranenor.speedtestengine.reporting.RequestChecksumInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {

    private static void log(String message) {
        timber.log.Timber.d(message);
    }

    @Binding
    GsonConverterFactory gsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Binding
    Gson gson() {
        // TestServer is bound to ServerConfigGsonTypeAdapter explicitly, and other types are
        // offered to the factory from O2GsonTypeAdapterFactory before Gson's reflective handling.
        return new GsonBuilder()
                .registerTypeAdapterFactory(O2GsonTypeAdapterFactory.create())
                .registerTypeAdapter(TestServer.class, new ServerConfigGsonTypeAdapter())
                .create();
    }

    @Binding
    List<Interceptor> interceptors(Context context) {

        // A new mutable list is made on every call, and its order becomes the order in which
        // okHttpClient adds the interceptors.
        List<Interceptor> interceptors = new ArrayList<>();

        interceptors.add(Interceptors.create(context));

        return interceptors;
    }

    @Binding
    O2NetworkService o2NetworkService(OkHttpClient client, GsonConverterFactory factory) {

        // Both APIs use the same base URL. Methods that take @Url may override it per call.
        // The system property o2network.baseUrl points the server search elsewhere.
        return new Retrofit.Builder()
                .addConverterFactory(factory)
                .baseUrl(System.getProperty("o2network.baseUrl", "https://www.speedtest.net/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(O2NetworkService.class);
    }

    @Binding
    OkHttpClient o2ObfuscatedHttpClient(OkHttpClient client,
            ObfuscationInterceptor reporter) {
        return client.newBuilder()
                .addInterceptor(reporter)
                .build();
    }

    @Binding
    O2RatingNetworkService o2RatingNetworkService(OkHttpClient client, GsonConverterFactory factory) {
        // Unlike o2NetworkService, this base URL is fixed and ignores the o2network.baseUrl
        // property.
        return new Retrofit.Builder()
                .addConverterFactory(factory)
                .baseUrl("https://www.speedtest.net/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(O2RatingNetworkService.class);
    }

    @Binding
    ObfuscationInterceptor obfuscationInterceptor(Digester digester) {
        return new ObfuscationInterceptor(digester);
    }

    @Binding
    OkHttpClient okHttpClient(List<Interceptor> interceptors) {

        // Starts from TlsCompat's builder, which swaps the TLS socket factory only below API 21.
        OkHttpClient.Builder builder = TlsCompat.createClient(Build.VERSION.SDK_INT);

        // The pool keeps zero idle connections, so each connection is evicted once it goes idle
        // and requests that don't overlap open fresh connections.
        builder.connectionPool(new ConnectionPool(0, 5, TimeUnit.MINUTES));

        // Interceptors are added in list order, so the first one in the list sees each request
        // first.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }
    // The other generation's bindings (the *Provider factories): rating and servers APIs over the
    // same base URL, and the client that appends the request checksum.
    RatingApi provideRatingApi(OkHttpClient client, GsonConverterFactory factory) {
        // Each call goes through retrofit and so builds its own Retrofit; the two services share
        // the client and converter they are given but not a Retrofit instance.
        return retrofit(client, factory).create(RatingApi.class);
    }

    NetworkV2 provideServersApi(OkHttpClient client, GsonConverterFactory factory) {
        return retrofit(client, factory).create(NetworkV2.class);
    }

    RequestChecksumInterceptor provideReporter(Digester digester) {
        return new RequestChecksumInterceptor(digester);
    }

    OkHttpClient provideLoggingClient(OkHttpClient client, RequestChecksumInterceptor reporter) {
        return client.newBuilder().addInterceptor(reporter).build();
    }

    /**
     * Shared by provideRatingApi and provideServersApi. The base URL ends in a slash, which
     * Retrofit requires.
     */
    private static Retrofit retrofit(OkHttpClient client, GsonConverterFactory factory) {
        return new Retrofit.Builder()
                .addConverterFactory(factory)
                .baseUrl("https://www.speedtest.net/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }
}
