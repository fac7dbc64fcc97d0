/*
 * Runs one HTTP request for the URL on whatever thread calls run(), then hands itself to the
 * listener. run() stores the result of download() in the volatile field before notifying, so the
 * listener, or any later reader of getData(), sees either the body bytes or null. download() is
 * protected, so a subclass can supply the bytes differently.
 */
package com.dranenor.speedtest.nativead.util;

import com.dranenor.framework.EventListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one asset URL of a {@link BatchAssetDownloader} batch when run, then tells its
 * listener; getData() holds the bytes, or null when the download failed.
 */
public class AssetDownloadTask implements Runnable {

    private final String url;
    /**
     * Written by the thread that runs the task and read from others, hence volatile.
     */
    private volatile byte[] data;
    private EventListener<AssetDownloadTask> listener;

    public AssetDownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getData() {
        return data;
    }

    public void setListener(EventListener<AssetDownloadTask> listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        data = download();
        // The listener is read once into a local, so a concurrent setListener(null) cannot slip in
        // between the check and the call.
        EventListener<AssetDownloadTask> l = listener;
        if (l != null) {
            l.onEvent(this);
        }
    }

    protected byte[] download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Integer division keeps only 2xx: 204 / 100 = 2 passes, while 304 / 100 = 3 gives
            // null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            // Runs on every exit, including the early null return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
