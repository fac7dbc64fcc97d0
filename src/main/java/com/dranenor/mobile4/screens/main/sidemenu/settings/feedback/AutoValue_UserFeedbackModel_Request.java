/*
 * Concrete request value plus a Gson TypeAdapter for the JSON object with keys platform, deviceId
 * and comment. write emits those keys in order. read collects them in any order, skips unknown
 * keys and nulls, and then constructs through AbstractRequest, which rejects anything missing. The
 * String adapter is fetched once from the shared Gson and reused.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserFeedbackModel_Request extends AbstractRequest {

  AutoValue_UserFeedbackModel_Request(
      String platform,
      String deviceId,
      String comment) {
    super(platform, deviceId, comment);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UserFeedbackModel.Request> {

    private final Gson gson;
    /**
     * Cached lazily. volatile publishes the fetched adapter to other threads; duplicate fetches on
     * a race only replace it with another adapter from the same Gson.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UserFeedbackModel.Request object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("platform");
      // AbstractRequest getters never return null, so this null branch applies only to other
      // Request subclasses.
      if (object.getPlatform() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPlatform());
      }
      // The key here is "deviceId" in camel case, unlike the comment type's "userID".
      jsonWriter.name("deviceId");
      if (object.getDeviceId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getDeviceId());
      }
      jsonWriter.name("comment");
      if (object.getComment() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getComment());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserFeedbackModel.Request read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives back null rather than a Request.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String platform = null;
      String deviceId = null;
      String comment = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and treated like an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
          switch (_name) {
            case "platform":
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              platform = stringAdapter.read(jsonReader);
              break;
            case "deviceId":
              stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              deviceId = stringAdapter.read(jsonReader);
              break;
            case "comment":
              stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              comment = stringAdapter.read(jsonReader);
              break;
            default:
              // Skipping keeps the reader aligned on the next name, even when an unknown value is
              // an array or object.
              jsonReader.skipValue();
          }
      }
      jsonReader.endObject();
      // A missing field throws here. For example, {"platform":"p","deviceId":"d"} ends with "Null
      // comment". A repeated key keeps its last value.
      return new AutoValue_UserFeedbackModel_Request(platform, deviceId, comment);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "UserFeedbackModel.Request" + ")";
    }
  }

}
