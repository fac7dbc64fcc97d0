/*
 * Concrete comment value plus a Gson TypeAdapter for the JSON object with keys text, userID,
 * source and appVersion. write emits the keys in that fixed order. read accepts them in any order,
 * skips unknown keys and explicit nulls, and then builds the comment through the null-checking
 * AbstractComment constructor. The String adapter is fetched from the shared Gson only when first
 * needed, then cached in a volatile field.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserFeedbackModel_Comment extends AbstractComment {

  /**
   * Only forwards to AbstractComment, where the null checks happen.
   */
  AutoValue_UserFeedbackModel_Comment(
      String text,
      String userId,
      String source,
      String appVersion) {
    super(text, userId, source, appVersion);
  }

  static final class GsonTypeAdapter extends TypeAdapter<UserFeedbackModel.Comment> {

    private final Gson gson;
    /**
     * Filled on first use. Concurrent first calls may each fetch from Gson and store a result;
     * volatile makes the stored reference visible across threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, UserFeedbackModel.Comment object) throws IOException {
      // A null comment becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("text");
      // AbstractComment getters cannot return null, so this branch matters only for other Comment
      // subclasses.
      if (object.getText() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local, so the null check and the write use the
        // same reference.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getText());
      }
      // The key is "userID" with a capital ID, matching the getter's @SerializedName rather than
      // the Java field name.
      jsonWriter.name("userID");
      if (object.getUserId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUserId());
      }
      jsonWriter.name("source");
      if (object.getSource() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSource());
      }
      jsonWriter.name("appVersion");
      if (object.getAppVersion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAppVersion());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public UserFeedbackModel.Comment read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null comment instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String text = null;
      String userId = null;
      String source = null;
      String appVersion = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, leaving the variable null. So
        // {"text":null,...} fails in the constructor just as a missing key would.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
          switch (_name) {
            case "text":
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              text = stringAdapter.read(jsonReader);
              break;
            case "userID":
              stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              userId = stringAdapter.read(jsonReader);
              break;
            case "source":
              stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              source = stringAdapter.read(jsonReader);
              break;
            case "appVersion":
              stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
              }
              appVersion = stringAdapter.read(jsonReader);
              break;
            // Unknown keys are skipped together with their whole value, nested objects included,
            // so extra fields do not break parsing.
            default:
              jsonReader.skipValue();
          }
      }
      jsonReader.endObject();
      // If any key is missing or null, the constructor throws. For example,
      // {"text":"hi","userID":"u","source":"s"} fails with "Null appVersion". When a key is
      // repeated, the last value wins.
      return new AutoValue_UserFeedbackModel_Comment(text, userId, source, appVersion);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "UserFeedbackModel.Comment" + ")";
    }
  }

}
