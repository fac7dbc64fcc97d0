/*
 * Converts ClosedSubscriberGroupInfoReport values to and from JSON objects through a Gson
 * TypeAdapter nested in the value class. write walks the getters in a fixed order and emits one
 * property per value. read accepts properties in any order, feeds each recognised one to a Builder
 * and returns what build() makes of them. The adapter's only state is the Gson instance, through
 * which it fetches the String, Integer and Boolean adapters at each use.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * ClosedSubscriberGroupInfoReport with its Gson adapter: the source class under "class", every other value under
 * its property name; null values are left out.
 */
final class AutoValue_ClosedSubscriberGroupInfoReport extends GeneratedClosedSubscriberGroupInfoReport {

    /**
     * Passes all four values to the superclass; csgIdentity and csgIndicator are primitives, so an
     * instance cannot hold null for them.
     */
    AutoValue_ClosedSubscriberGroupInfoReport(String sourceClass, int csgIdentity, boolean csgIndicator, String homeNodebName) {
        super(sourceClass, csgIdentity, csgIndicator, homeNodebName);
    }

    /**
     * Bound to the ClosedSubscriberGroupInfoReport type, so write takes any implementation while a
     * non-null read result comes from Builder.build().
     */
    static final class GsonTypeAdapter extends TypeAdapter<ClosedSubscriberGroupInfoReport> {
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, ClosedSubscriberGroupInfoReport object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            if (object.getSourceClass() != null) {
                out.name("class");
                gson.getAdapter(String.class).write(out, object.getSourceClass());
            }
            // csgIdentity and csgIndicator have no null check, so every written object carries
            // them; an identity of 0 and an indicator of false still appear.
            out.name("csgIdentity");
            gson.getAdapter(Integer.class).write(out, object.getCsgIdentity());
            out.name("csgIndicator");
            gson.getAdapter(Boolean.class).write(out, object.getCsgIndicator());
            if (object.getHomeNodebName() != null) {
                out.name("homeNodebName");
                gson.getAdapter(String.class).write(out, object.getHomeNodebName());
            }
            out.endObject();
        }

        @Override
        public ClosedSubscriberGroupInfoReport read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            Builder builder = new Builder();
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // A property whose value is JSON null is consumed and ignored, leaving the builder
                // as it was; with {"class":"A","class":null} the source class stays "A".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "class":
                        builder.setSourceClass(gson.getAdapter(String.class).read(in));
                        break;
                    case "csgIdentity":
                        builder.setCsgIdentity(gson.getAdapter(Integer.class).read(in));
                        break;
                    case "csgIndicator":
                        builder.setCsgIndicator(gson.getAdapter(Boolean.class).read(in));
                        break;
                    case "homeNodebName":
                        builder.setHomeNodebName(gson.getAdapter(String.class).read(in));
                        break;
                    default:
                        // skipValue consumes an unknown property's whole value, nested objects
                        // included, so the next nextName call lines up.
                        in.skipValue();
                }
            }
            in.endObject();
            // Values the JSON never supplied were never set on the builder, so build() alone
            // decides how they come out.
            return builder.build();
        }
    }
}
