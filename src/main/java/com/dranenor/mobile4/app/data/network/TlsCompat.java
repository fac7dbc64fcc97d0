/*
 * Builds OkHttpClient builders that can use TLS 1.1 and 1.2 on old Android releases. Below that
 * level, createClient installs TlsSocketFactory together with the system's single X509 trust
 * manager. TlsSocketFactory wraps the platform's default TLS socket factory and sets the enabled
 * protocols on every SSL socket it creates. If that setup throws, the error is logged and the
 * plain builder is returned.
 */
package com.dranenor.mobile4.app.data.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.dranenor.tools.logging.Logger;

import okhttp3.OkHttpClient;

public abstract class TlsCompat {

    /**
     * Each createSocket overload delegates and then passes the result through enableTls, so every
     * SSL socket it hands out has the restricted protocol list.
     */
    private static class TlsSocketFactory extends SSLSocketFactory {

        private SSLSocketFactory delegate;

        public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
            // Passing three nulls to init selects the installed default key managers, trust
            // managers and random source.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            delegate = context.getSocketFactory();
        }

        private Socket enableTls(Socket socket) {
            // Plain sockets pass through unchanged, while SSL sockets get exactly TLSv1.1 and
            // TLSv1.2 enabled, which also turns off older protocols such as TLSv1.
            if (socket != null && (socket instanceof SSLSocket)) {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
            }
            return socket;
        }

        @Override
        public Socket createSocket() throws IOException {
            return enableTls(delegate.createSocket());
        }

        @Override
        public String[] getDefaultCipherSuites() {
            // Cipher suites are left to the platform; only protocol versions change.
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose)
                throws IOException {
            return enableTls(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port)
                throws IOException, UnknownHostException {
            return enableTls(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(
                String host, int port, InetAddress localHost, int localPort)
                throws IOException, UnknownHostException {
            return enableTls(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableTls(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(
                InetAddress address, int port, InetAddress localAddress, int localPort)
                throws IOException {
            return enableTls(delegate.createSocket(address, port, localAddress, localPort));
        }
    }

    private static X509TrustManager defaultTrustManager()
            throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init((KeyStore) null);
        TrustManager trustManagers[] = factory.getTrustManagers();
        // OkHttp's sslSocketFactory takes a single X509TrustManager, so any other result is
        // rejected with an IllegalStateException that lists what was found.
        if (trustManagers.length == 1
                && (trustManagers[0] instanceof X509TrustManager)) {
            return (X509TrustManager) trustManagers[0];
        }
        throw new IllegalStateException("Unexpected default trust managers:"
                + Arrays.toString(trustManagers));
    }

    // Below API 21 the socket factory is swapped to enable TLS 1.1 and 1.2.
    public static OkHttpClient.Builder createClient(int sdkVersion) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Example: 19 takes this branch and gets the custom factory, while 21 skips it and OkHttp
        // keeps its defaults.
        if (sdkVersion < 21) {
            try {
                builder.sslSocketFactory(new TlsSocketFactory(), defaultTrustManager());
            } catch (Exception e) {
                // A failure in the SSLContext or the trust manager is logged, and the builder is
                // returned without the custom factory, so createClient still yields a usable
                // builder.
                Logger.logException(e);
            }
        }
        return builder;
    }

}
