/*
 * Concrete response value plus a Gson TypeAdapter for the JSON object {"feedback_id": n}. write
 * always emits the id as a number. read tolerates missing, null or unknown keys and falls back to
 * an id of 0 instead of failing.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserFeedbackModel_Response extends AbstractResponse {

  AutoValue_UserFeedbackModel_Response(
      long feedbackId) {
    super(feedbackId);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UserFeedbackModel.Response> {

    private final Gson gson;
    /**
     * Cached on first use, the same way as the string adapters of the request and comment types.
     */
    private volatile TypeAdapter<Long> longAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UserFeedbackModel.Response object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("feedback_id");
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = this.longAdapter = gson.getAdapter(Long.class);
      }
      // The primitive id is boxed to Long for Gson's adapter, so feedback_id is always written,
      // even when it is 0.
      longAdapter.write(jsonWriter, object.getFeedbackId());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserFeedbackModel.Response read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts at 0, so a missing or null "feedback_id" produces a Response with id 0 rather than
      // an exception, unlike requests and comments.
      long feedbackId = 0L;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
          switch (_name) {
            case "feedback_id":
              TypeAdapter<Long> longAdapter = this.longAdapter;
              if (longAdapter == null) {
                longAdapter = this.longAdapter = gson.getAdapter(Long.class);
              }
              // The adapter's Long is unboxed into the primitive. A second feedback_id key
              // overwrites the first.
              feedbackId = longAdapter.read(jsonReader);
              break;
            default:
              jsonReader.skipValue();
          }
      }
      jsonReader.endObject();
      return new AutoValue_UserFeedbackModel_Response(feedbackId);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "UserFeedbackModel.Response" + ")";
    }
  }

}
