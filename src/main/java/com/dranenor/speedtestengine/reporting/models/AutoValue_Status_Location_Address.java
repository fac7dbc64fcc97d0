/*
 * Carries one resolved postal address and converts it to and from JSON through a Gson TypeAdapter.
 * The address has fourteen string fields (one of them a URL), a list of address lines, a boxed
 * latitude and longitude, and an error object. Write emits all eighteen keys in a fixed order,
 * writes JSON null for any null field, and hands strings, the list, the doubles and the error to
 * adapters Gson supplies. Read collects keys in any order into null-initialized locals, skips
 * unknown keys and null values, and passes the eighteen values positionally to the constructor.
 * Each delegate adapter is looked up lazily and cached in a volatile field.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Concrete address value whose fields live in the superclass; this class adds only the constructor
 * and the nested adapter.
 */
final class AutoValue_Status_Location_Address extends AddressReportValue {

  /**
   * Every parameter is a reference type, so any may be null; they go to the superclass in this
   * order, and read relies on that same order when it calls here.
   */
  AutoValue_Status_Location_Address(
      String url,
      List<String> addressLines,
      String adminArea,
      String countryCode,
      String countryName,
      DranenorErrorBase error,
      String featureName,
      Double latitude,
      String locale,
      String locality,
      Double longitude,
      String phone,
      String postalCode,
      String premises,
      String subAdminArea,
      String subLocality,
      String subThoroughfare,
      String thoroughfare) {
    super(url, addressLines, adminArea, countryCode, countryName, error, featureName, latitude, locale, locality, longitude, phone, postalCode, premises, subAdminArea, subLocality, subThoroughfare, thoroughfare);
  }

  /**
   * One instance can serve many writes and reads, since it keeps no per-call state, only the Gson
   * instance and the adapters it hands out.
   */
  static final class GsonTypeAdapter extends TypeAdapter<LocationReport.AddressContainer.AddressReport> {

    /**
     * The Gson passed in supplies every delegate adapter, so custom adapters registered on it also
     * apply to the nested values.
     */
    private final Gson gson;
    /**
     * stringAdapter is shared by all fourteen string fields and doubleAdapter by latitude and
     * longitude, so each is fetched once unless two threads race on first use, in which case both
     * fetches are usable.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<String>> listOfStringAdapter;
    private volatile TypeAdapter<DranenorErrorBase> dranenorErrorBaseAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    /**
     * Storing only the Gson defers every adapter lookup until a field of that type is first
     * written or read.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, LocationReport.AddressContainer.AddressReport object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written even when its value is null, so a consumer always sees the same
      // eighteen keys; an address with only a locality set comes out with seventeen explicit
      // nulls.
      jsonWriter.beginObject();
      jsonWriter.name("url");
      // Checking for null here keeps the key present in the output without handing a null to the
      // String adapter.
      if (object.getUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUrl());
      }
      jsonWriter.name("addressLines");
      // A null list is written as null, whereas an empty list comes out as [].
      if (object.getAddressLines() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> listOfStringAdapter = this.listOfStringAdapter;
        if (listOfStringAdapter == null) {
          // The anonymous TypeToken subclass keeps the List<String> type argument at runtime,
          // which a plain class literal cannot express because of erasure, so Gson can pick an
          // adapter that treats each element as a string.
          listOfStringAdapter = this.listOfStringAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
        }
        listOfStringAdapter.write(jsonWriter, object.getAddressLines());
      }
      jsonWriter.name("adminArea");
      if (object.getAdminArea() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getAdminArea());
      }
      jsonWriter.name("countryCode");
      if (object.getCountryCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCountryCode());
      }
      jsonWriter.name("countryName");
      if (object.getCountryName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCountryName());
      }
      jsonWriter.name("error");
      if (object.getError() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<DranenorErrorBase> dranenorErrorBaseAdapter = this.dranenorErrorBaseAdapter;
        if (dranenorErrorBaseAdapter == null) {
          // The error object is serialized by whatever adapter Gson resolves for
          // DranenorErrorBase, so its JSON shape is decided there, not in this class.
          dranenorErrorBaseAdapter = this.dranenorErrorBaseAdapter = gson.getAdapter(DranenorErrorBase.class);
        }
        dranenorErrorBaseAdapter.write(jsonWriter, object.getError());
      }
      jsonWriter.name("featureName");
      if (object.getFeatureName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getFeatureName());
      }
      jsonWriter.name("latitude");
      // Latitude and longitude are boxed Doubles, so an absent position is written as null instead
      // of a number.
      if (object.getLatitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
        }
        doubleAdapter.write(jsonWriter, object.getLatitude());
      }
      jsonWriter.name("locale");
      if (object.getLocale() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLocale());
      }
      jsonWriter.name("locality");
      if (object.getLocality() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getLocality());
      }
      jsonWriter.name("longitude");
      if (object.getLongitude() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
        if (doubleAdapter == null) {
          doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
        }
        doubleAdapter.write(jsonWriter, object.getLongitude());
      }
      jsonWriter.name("phone");
      if (object.getPhone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPhone());
      }
      jsonWriter.name("postalCode");
      if (object.getPostalCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPostalCode());
      }
      jsonWriter.name("premises");
      if (object.getPremises() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getPremises());
      }
      jsonWriter.name("subAdminArea");
      if (object.getSubAdminArea() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSubAdminArea());
      }
      jsonWriter.name("subLocality");
      if (object.getSubLocality() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSubLocality());
      }
      jsonWriter.name("subThoroughfare");
      if (object.getSubThoroughfare() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSubThoroughfare());
      }
      jsonWriter.name("thoroughfare");
      if (object.getThoroughfare() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getThoroughfare());
      }
      jsonWriter.endObject();
    }

    @Override
    public LocationReport.AddressContainer.AddressReport read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields a null address rather than an empty one.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject fails on anything other than an object, such as an array or a bare string.
      jsonReader.beginObject();
      // Any key absent from the input leaves its field null, including latitude and longitude, so
      // a missing coordinate stays distinguishable from 0.0.
      String url = null;
      List<String> addressLines = null;
      String adminArea = null;
      String countryCode = null;
      String countryName = null;
      DranenorErrorBase error = null;
      String featureName = null;
      Double latitude = null;
      String locale = null;
      String locality = null;
      Double longitude = null;
      String phone = null;
      String postalCode = null;
      String premises = null;
      String subAdminArea = null;
      String subLocality = null;
      String subThoroughfare = null;
      String thoroughfare = null;
      // The loop runs until the object's closing brace, so keys may arrive in any order.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, with the same effect as leaving
        // it out. With duplicate keys the last non-null value wins: "phone":"a" then "phone":"b"
        // gives "b", while "phone":"a" then "phone":null keeps "a".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // The switch on the key string matches exactly, so a case variant such as "URL" falls to
        // the default branch and is skipped.
        switch (_name) {
          case "url": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            url = stringAdapter.read(jsonReader);
            break;
          }
          // The list is read with the same TypeToken-based adapter that write uses, so each
          // element goes through Gson's String handling.
          case "addressLines": {
            TypeAdapter<List<String>> listOfStringAdapter = this.listOfStringAdapter;
            if (listOfStringAdapter == null) {
              listOfStringAdapter = this.listOfStringAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
            }
            addressLines = listOfStringAdapter.read(jsonReader);
            break;
          }
          case "adminArea": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            adminArea = stringAdapter.read(jsonReader);
            break;
          }
          case "countryCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            countryCode = stringAdapter.read(jsonReader);
            break;
          }
          case "countryName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            countryName = stringAdapter.read(jsonReader);
            break;
          }
          case "error": {
            TypeAdapter<DranenorErrorBase> dranenorErrorBaseAdapter = this.dranenorErrorBaseAdapter;
            if (dranenorErrorBaseAdapter == null) {
              dranenorErrorBaseAdapter = this.dranenorErrorBaseAdapter = gson.getAdapter(DranenorErrorBase.class);
            }
            // The error is read through the same Gson-resolved adapter as in write, so any JSON
            // shape that adapter accepts for DranenorErrorBase is accepted here.
            error = dranenorErrorBaseAdapter.read(jsonReader);
            break;
          }
          case "featureName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            featureName = stringAdapter.read(jsonReader);
            break;
          }
          case "latitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            // A non-null latitude keeps whatever value the JSON held, with no range check here.
            latitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "locale": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            locale = stringAdapter.read(jsonReader);
            break;
          }
          case "locality": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            locality = stringAdapter.read(jsonReader);
            break;
          }
          case "longitude": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            longitude = doubleAdapter.read(jsonReader);
            break;
          }
          case "phone": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            phone = stringAdapter.read(jsonReader);
            break;
          }
          case "postalCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            postalCode = stringAdapter.read(jsonReader);
            break;
          }
          case "premises": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            premises = stringAdapter.read(jsonReader);
            break;
          }
          case "subAdminArea": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            subAdminArea = stringAdapter.read(jsonReader);
            break;
          }
          case "subLocality": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            subLocality = stringAdapter.read(jsonReader);
            break;
          }
          case "subThoroughfare": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            subThoroughfare = stringAdapter.read(jsonReader);
            break;
          }
          case "thoroughfare": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            thoroughfare = stringAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are tolerated: skipValue discards the whole value, even an object or
          // array, so inputs with extra keys still read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject consumes the closing brace, leaving the reader just past this object for the
      // caller's next token.
      jsonReader.endObject();
      // The arguments are positional, and fourteen of them are Strings, so swapping two here would
      // still compile yet silently mix fields.
      return new AutoValue_Status_Location_Address(url, addressLines, adminArea, countryCode, countryName, error, featureName, latitude, locale, locality, longitude, phone, postalCode, premises, subAdminArea, subLocality, subThoroughfare, thoroughfare);
    }

    @Override
    public String toString() {
      // The fixed label identifies this adapter when it is printed.
      return "TypeAdapter(" + "AddressReport" + ")";
    }
  }
}
