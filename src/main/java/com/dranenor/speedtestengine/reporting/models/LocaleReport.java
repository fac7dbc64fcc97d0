/*
 * Builds a report of the device's locale language tags. factory() picks an implementation once by
 * SDK level, and each build() on the returned factory reads the locales current at that moment.
 * The legacy path reports only the default locale, as both the default and a one-element list. The
 * LocaleList path reports every configured locale in order and takes the first as the default.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.android.AndroidVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reports the device locales. Below API 24 only {@link Locale#getDefault()} is reported; from
 * API 24 on the locales come from the resource configuration's {@link LocaleList}.
 */
abstract public class LocaleReport extends ReportBase implements CellIdentityModel {

    /**
     * The base for both factories: it holds the Context and a builder() helper that returns a new
     * builder on each call, so no state carries over between builds.
     */
    abstract public static class LocaleReportFactory {

        private final Context context;

        LocaleReportFactory(Context context) {
            this.context = context;
        }

        LocaleReportBuilder builder() {
            return new LocaleReport2.Builder();
        }

        Context getContext() {
            return context;
        }

        abstract public LocaleReport build();
    }

    public static LocaleReportFactory factory(Context context) {
        // LocaleList exists from API 24 (N). For example, SDK 23 gets the legacy factory and SDK
        // 24 or higher gets the LocaleList factory.
        if (AndroidVersion.getSdkInt() < Build.VERSION_CODES.N) {
            return new LegacyLocaleReportFactory(context);
        }
        return new LocaleListReportFactory(context);
    }

    abstract public List<String> getAvailable();

    @SerializedName("default")
    abstract public String getDefaultLocale();

    abstract static class LocaleReportBuilder extends CellIdentityModel.Builder<LocaleReportBuilder> {
        public abstract LocaleReportBuilder setLocales(List<String> val);

        public abstract LocaleReportBuilder setDefaultLocale(String val);

        public abstract LocaleReport build();
    }

    public static TypeAdapter<LocaleReport> typeAdapter(Gson gson) {
        return new AutoValue_LocaleReport.GsonTypeAdapter(gson);
    }

    final static class LegacyLocaleReportFactory extends LocaleReportFactory {

        private LegacyLocaleReportFactory(Context context) {
            super(context);
        }

        @Override
        public LocaleReport build() {
            // Locale.getDefault() is read twice, so the default and the list entry are the same
            // tag unless the default locale changes between the two reads.
            return builder().setSourceClass(Locale.class)
                            .setDefaultLocale(Locale.getDefault().toLanguageTag())
                            .setLocales(Collections.singletonList(Locale.getDefault().toLanguageTag()))
                            .build();
        }
    }

    final static class LocaleListReportFactory extends LocaleReportFactory {

        private LocaleListReportFactory(Context context) {
            super(context);
        }

        @Override
        public LocaleReport build() {
            Resources resources = getContext().getResources();
            // The list comes from this context's resource configuration, so it reflects that
            // context's configuration rather than a process-wide setting.
            LocaleList localeList = resources.getConfiguration().getLocales();
            List<String> locales = new ArrayList<>();
            for (int i = 0; i < localeList.size(); i++) {
                Locale locale = localeList.get(i);
                locales.add(locale.toLanguageTag());
            }
            // Needs at least one configured locale, because with an empty list locales.get(0)
            // throws IndexOutOfBoundsException. For example, a list of fr-FR then en-US gives the
            // default "fr-FR" and both tags in that order. The source class is the runtime class
            // of the list.
            return builder()
                    .setSourceClass(localeList.getClass())
                    .setDefaultLocale(locales.get(0))
                    .setLocales(locales)
                    .build();
        }
    }
}
