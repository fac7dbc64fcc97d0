/*
 * Converts rating requests to and from a JSON object with the keys "rating", "result", "device",
 * "app", "partial" and "surveyType". The nested GsonTypeAdapter serializes the three nested values
 * with whatever adapters its Gson instance returns for Rating.ResultLink, Rating.Device and
 * Rating.AppVersion. The two primitives go through the boxed Integer and Boolean adapters, and
 * each adapter is fetched on first use and cached in a volatile field. write emits the six keys in
 * that fixed order; read takes them in any order, defaults what is absent and builds the value
 * through the constructor.
 */
package com.dranenor.mobile4.app.data.ratings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The value semantics come from RequestValue. This class only adds the Gson adapter (generated form).
 */
final class AutoValue_Rating_Request extends RequestValue {

  AutoValue_Rating_Request(
      int rating,
      Rating.ResultLink result,
      Rating.Device device,
      Rating.AppVersion app,
      boolean partial,
      String surveyType) {
    super(rating, result, device, app, partial, surveyType);
  }

  /**
   * Typed to Rating.Request2 on both sides, while read always produces an
   * AutoValue_Rating_Request.
   */
  static final class GsonTypeAdapter extends TypeAdapter<Rating.Request2> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> rating_adapter;
    private volatile TypeAdapter<Rating.ResultLink> result_adapter;
    private volatile TypeAdapter<Rating.Device> device_adapter;
    private volatile TypeAdapter<Rating.AppVersion> app_adapter;
    private volatile TypeAdapter<Boolean> partial_adapter;
    private volatile TypeAdapter<String> surveyType_adapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Rating.Request2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rating");
      {
        TypeAdapter<Integer> adapter = this.rating_adapter;
        if (adapter == null) {
          this.rating_adapter = adapter = gson.getAdapter(Integer.class);
        }
        // The int rating is boxed for the Integer adapter, so it is always written as a number,
        // never as null.
        adapter.write(jsonWriter, object.getRating());
      }
      jsonWriter.name("result");
      {
        TypeAdapter<Rating.ResultLink> adapter = this.result_adapter;
        if (adapter == null) {
          this.result_adapter = adapter = gson.getAdapter(Rating.ResultLink.class);
        }
        adapter.write(jsonWriter, object.getResult());
      }
      jsonWriter.name("device");
      {
        TypeAdapter<Rating.Device> adapter = this.device_adapter;
        if (adapter == null) {
          this.device_adapter = adapter = gson.getAdapter(Rating.Device.class);
        }
        adapter.write(jsonWriter, object.getDevice());
      }
      jsonWriter.name("app");
      {
        TypeAdapter<Rating.AppVersion> adapter = this.app_adapter;
        if (adapter == null) {
          this.app_adapter = adapter = gson.getAdapter(Rating.AppVersion.class);
        }
        // Each nested value is handed to its own adapter, which decides the nested object's shape;
        // a null nested value is passed on as null.
        adapter.write(jsonWriter, object.getApp());
      }
      jsonWriter.name("partial");
      {
        TypeAdapter<Boolean> adapter = this.partial_adapter;
        if (adapter == null) {
          this.partial_adapter = adapter = gson.getAdapter(Boolean.class);
        }
        // Like the rating, the boolean flag is boxed and always written.
        adapter.write(jsonWriter, object.isPartial());
      }
      jsonWriter.name("surveyType");
      {
        TypeAdapter<String> adapter = this.surveyType_adapter;
        if (adapter == null) {
          this.surveyType_adapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(jsonWriter, object.getSurveyType());
      }
      jsonWriter.endObject();
    }

    @Override
    public Rating.Request2 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults for absent or null keys: 0 for rating, false for partial, and null
      // for the object and string fields. For example, {"rating":4} yields rating 4, partial false
      // and the rest null.
      int rating = 0;
      Rating.ResultLink result = null;
      Rating.Device device = null;
      Rating.AppVersion app = null;
      boolean partial = false;
      String surveyType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping an explicit null here is also what keeps the unboxing below from failing:
        // {"rating":null} leaves rating at 0 instead of assigning null to an int.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rating": {
            TypeAdapter<Integer> adapter = this.rating_adapter;
            if (adapter == null) {
              this.rating_adapter = adapter = gson.getAdapter(Integer.class);
            }
            rating = adapter.read(jsonReader);
            break;
          }
          case "result": {
            TypeAdapter<Rating.ResultLink> adapter = this.result_adapter;
            if (adapter == null) {
              this.result_adapter = adapter = gson.getAdapter(Rating.ResultLink.class);
            }
            result = adapter.read(jsonReader);
            break;
          }
          case "device": {
            TypeAdapter<Rating.Device> adapter = this.device_adapter;
            if (adapter == null) {
              this.device_adapter = adapter = gson.getAdapter(Rating.Device.class);
            }
            device = adapter.read(jsonReader);
            break;
          }
          case "app": {
            TypeAdapter<Rating.AppVersion> adapter = this.app_adapter;
            if (adapter == null) {
              this.app_adapter = adapter = gson.getAdapter(Rating.AppVersion.class);
            }
            app = adapter.read(jsonReader);
            break;
          }
          case "partial": {
            TypeAdapter<Boolean> adapter = this.partial_adapter;
            if (adapter == null) {
              this.partial_adapter = adapter = gson.getAdapter(Boolean.class);
            }
            partial = adapter.read(jsonReader);
            break;
          }
          case "surveyType": {
            TypeAdapter<String> adapter = this.surveyType_adapter;
            if (adapter == null) {
              this.surveyType_adapter = adapter = gson.getAdapter(String.class);
            }
            surveyType = adapter.read(jsonReader);
            break;
          }
          default:
            // Unknown keys are skipped with their whole value, so a request JSON with extra keys
            // still parses.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The constructor gets the values in the order rating, result, device, app, partial,
      // surveyType, matching the superclass's parameter order rather than the order the keys
      // arrived in.
      return new AutoValue_Rating_Request(
          rating,
          result,
          device,
          app,
          partial,
          surveyType);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Rating.Request" + ")";
    }
  }
}
