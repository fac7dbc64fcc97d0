/*
 * Loads speed-test configuration and server pages, either from a local file or from the network
 * service, and parses the XML into O2Settings. loadConfig asks the StreamOpener whether the append
 * argument is a local URI; if so it parses that stream, otherwise fetchConfig calls the API with
 * the params and an Accept-Language style locale. Network results pass through executeNonNullBody,
 * which turns a missing response, an HTTP failure or an empty body into an exception before
 * parsing. Server pages reuse fetchConfig with an added offset parameter and return the servers of
 * the parsed settings.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.KeyedList;
import com.dranenor.speedtestengine.settings.O2Settings;
import com.dranenor.speedtestengine.settings.SettingsProcessor;
import com.dranenor.speedtestengine.settings.SettingsXmlHandler;
import com.dranenor.speedtestengine.settings.SpeedtestSettings;
import com.dranenor.tools.logging.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import org.xml.sax.InputSource;

import retrofit2.Call;
import retrofit2.Response;

public class ConfigDataSourceImpl implements ConfigDataSource {

    private final O2NetworkService api;
    private final SettingsProcessor settingsStore;
    private final StreamOpener streamOpener;

    public ConfigDataSourceImpl(O2NetworkService api, SettingsProcessor settingsStore) {
        // By default only "file:/" URIs are read locally. Anything else, including null, goes to
        // the network service.
        this(api, settingsStore, new StreamOpener() {
            @Override
            public boolean accepts(String uri) {
                return uri != null && uri.startsWith("file:/");
            }

            @Override
            public InputStream open(String uri) throws FileNotFoundException {
                try {
                    URI path = new URI(uri);
                    // Only the path part is opened, so "file:/data/cfg.xml" reads "/data/cfg.xml".
                    return new FileInputStream(path.getPath());
                } catch (URISyntaxException e) {
                    // A malformed URI is reported as FileNotFoundException, so callers handle only
                    // the one checked type the interface declares.
                    throw new FileNotFoundException("Invalid Uri="+uri);
                }
            }
        });
    }

    /**
     * A null response throws NullPointerException, and a non-2xx response throws
     * IllegalStateException carrying the HTTP code and message. A successful response may still
     * return a null body here.
     */
    private ResponseBody executeForBody(Call<ResponseBody> service) throws Exception{
        Response<ResponseBody> response = service.execute();
        if (response == null) {
            throw new NullPointerException("Response is null");
        }
        if (!response.isSuccessful()) {
            String message = String.format(Locale.US,
                "Network Request failed with HTTP Error code: %d \nMessage: %s", response.code(),
                response.message());
            throw new IllegalStateException(message);
        }
        // The caller reads the body and closes it.
        return response.body();
    }

    /**
     * Narrows executeForBody so callers can read the body without a null check.
     */
    private ResponseBody executeNonNullBody(Call<ResponseBody> service) throws Exception {
        ResponseBody body = executeForBody(service);
        if (body == null) {
            throw new NullPointerException("ResponseBody is null.");
        }
        return body;
    }

    /**
     * Parse errors the handler records are rethrown as is, and only a clean parse reaches the
     * SettingsProcessor to become O2Settings.
     */
    private O2Settings parseConfig(InputSource source) throws Exception {
        SettingsXmlHandler parser = new SettingsXmlHandler();
        parser.parse(source);
        if (parser.hasError()) {
            throw parser.getError();
        }
        SpeedtestSettings rawPrefs = parser.takeConfig();
        return parseSettings(rawPrefs);
    }

    private O2Settings  parseSettings(SpeedtestSettings rawPrefs) {
        return settingsStore.createConfig(rawPrefs);
    }

    private O2Settings fetchConfig(Map<String, String> params, String append) throws Exception {
        O2Settings result;
        // Accept-Language style value: "<language>-<country>,<language>"
        Locale currentLocale = Locale.getDefault();
        // For a default locale of English/United States this yields "en-US,en".
        String locale = currentLocale.getLanguage() + "-" + currentLocale.getCountry() + "," +
            currentLocale.getLanguage();
        Call<ResponseBody> service;
        // A non-empty append selects the API overload that takes it; null and "" both use the
        // plain overload.
        if (append != null && !append.isEmpty()) {
             service = api.getSettings(append, params, locale);
        } else {
            service = api.getSettings(params, locale);
        }
        ResponseBody body = executeNonNullBody(service);
        Logger.logValue("configContentLength", body.contentLength());
        // The body is closed in finally, so its stream is released even when parsing throws.
        try {
            result = parseConfig(new InputSource(body.byteStream()));
        } finally {
            body.close();
        }
        return result;
    }

    @Override
    public O2Settings loadConfig(Map<String, String> params, String append) throws Exception {
        // The opener decides the source; with the default opener a null append is rejected, which
        // is how the one-argument loadConfig always goes to the network.
        if (streamOpener.accepts(append)) {
            InputStream in = null;
            try {
                in = streamOpener.open(append);
                O2Settings result;
                InputSource src = new InputSource(in);
                result = parseConfig(src);
                return result;
            } finally {
                // in stays null if open threw, so there is nothing to close.
                if (in != null) {
                    in.close();
                }
            }
        } else {
            return fetchConfig(params, append);
        }
    }

    @Override
    public O2Settings loadConfig(Map<String, String> params) throws Exception {
        return loadConfig(params, null);
    }

    @Override
    public KeyedList loadServerPage(Map<String, String> params, int offset) throws Exception {
        // Copies the params so adding "offset" never alters the caller's map.
        Map<String, String> p = new HashMap<>();
        p.putAll(params);
        // An offset of 0 or less omits the parameter entirely; 50 adds offset=50.
        if (offset > 0) {
            p.put("offset", Integer.toString(offset));
        }
        O2Settings settings = fetchConfig(p, null);
        // A null settings result becomes an empty KeyedList rather than null.
        if (settings == null){
            return new KeyedList();
        }
        return settings.getServers();
    }

    /** One page of the server list, the server type being the page's offset. */
    @Override
    public Single<KeyedList> fetchServerList(Map<String, String> params, int serverType) {
        // No scheduler is set, so the blocking fetch runs on whatever thread subscribes.
        return Single.fromCallable(() -> loadServerPage(params, serverType));
    }

    /**
     * Chooses which URIs are read locally and opens them, so the local-versus-network choice can
     * be replaced.
     */
    interface StreamOpener {
        public boolean accepts(String uri);
        public InputStream open(String uri) throws FileNotFoundException;
    }

    /**
     * Package-private, so code in this package can supply a different opener.
     */
    ConfigDataSourceImpl(O2NetworkService api, SettingsProcessor settingsStore, StreamOpener openerDelegate) {
        this.api = api;
        this.settingsStore = settingsStore;
        streamOpener = openerDelegate;
    }
}
