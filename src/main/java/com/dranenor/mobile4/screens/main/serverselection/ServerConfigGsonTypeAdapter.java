/*
 * Converts TestServer to and from a flat JSON object with Gson's streaming API. write emits eleven
 * keys in a fixed order, with country, cc and preferred always null. read accepts keys in any
 * order and ignores null values and unknown keys. It sets only the fields it recognises, so any
 * absent key leaves that field as a new TestServer holds it. Both directions use the same
 * key-to-field mapping, so a written server reads back with the same name, IP, locality, id,
 * coordinates, distance and host.
 */
package com.dranenor.mobile4.screens.main.serverselection;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dranenor.speedtestengine.TestServer;

import java.io.IOException;

public class ServerConfigGsonTypeAdapter extends TypeAdapter<TestServer> {
    private static final String DISTANCE_KEY = "distance";
    private static final String NAME_KEY = "name";
    private static final String ID_KEY = "id";
    private static final String COUNTRY_KEY = "country";
    private static final String LON_KEY = "lon";
    private static final String CC_KEY = "cc";
    private static final String SPONSOR_KEY = "sponsor";
    private static final String LAT_KEY = "lat";
    private static final String PREFERRED_KEY = "preferred";
    private static final String URL_KEY = "url";
    private static final String HOST_KEY = "host";

    @Override
    public void write(JsonWriter out, TestServer value) throws IOException {
        // A null server becomes a JSON null, which read's null check turns back into null.
        if (value == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        // The url key carries getName and the name key carries getIp; read maps them back with
        // setName and setIp.
        out.name(URL_KEY);
        out.value(value.getName());

        out.name(LAT_KEY);
        out.value(value.getLatitude());

        out.name(LON_KEY);
        out.value(value.getLongitude());

        out.name(DISTANCE_KEY);
        out.value(value.getDistance());

        out.name(NAME_KEY);
        out.value(value.getIp());

        out.name(COUNTRY_KEY);
        out.nullValue();

        out.name(CC_KEY);
        out.nullValue();

        out.name(SPONSOR_KEY);
        out.value(value.getLocality());

        out.name(ID_KEY);
        out.value(value.getId());

        out.name(PREFERRED_KEY);
        out.nullValue();

        out.name(HOST_KEY);
        out.value(value.getHostAndPort());
        out.endObject();
    }

    @Override
    public TestServer read(JsonReader in) throws IOException {
        // A JSON null at the top level is consumed and yields null rather than a server.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        TestServer server = new TestServer();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            // Null values are consumed and the field stays unset; without nextNull here, the typed
            // next calls below would throw on a null token.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (name) {
                case URL_KEY:
                    server.setName(in.nextString());
                    break;
                case LAT_KEY:
                    server.setLatitude(in.nextDouble());
                    break;
                case LON_KEY:
                    server.setLongitude(in.nextDouble());
                    break;
                case DISTANCE_KEY:
                    server.setDistance(in.nextDouble());
                    break;
                case NAME_KEY:
                    server.setIp(in.nextString());
                    break;
                case ID_KEY:
                    server.setId(in.nextLong());
                    break;
                case SPONSOR_KEY:
                    server.setLocality(in.nextString());
                    break;
                case HOST_KEY:
                    server.setHostAndPort(in.nextString());
                    break;
                // The keys that write emits as null, plus any other key, go through skipValue,
                // which also consumes nested objects or arrays.
                case PREFERRED_KEY:
                case CC_KEY:
                case COUNTRY_KEY:
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return server;
    }
}
