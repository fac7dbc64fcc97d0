package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An error as reports carry it: the exceptions of a throwable's cause chain, root cause first
 * (JSON key "exceptions"), each with its class and message.
 */
public abstract class DranenorErrorBase extends ReportBase {

    public abstract List<ErrorDescriptionBase> getReverseStacktrace();

    /**
     * Walks the cause chain from the given throwable down to its root and lists it the other way
     * round, so the root cause comes first. A cause that repeats ends the walk.
     */
    public static DranenorErrorBase fromThrowable(Throwable throwable) {
        List<ErrorDescriptionBase> chain = new ArrayList<>();
        List<Throwable> seen = new ArrayList<>();
        for (Throwable t = throwable; t != null && !seen.contains(t); t = t.getCause()) {
            seen.add(t);
            chain.add(0, ErrorDescriptionBase.create(t.getClass().getName(), t.getMessage()));
        }
        return new AutoValue_DranenorError(chain);
    }

    public static TypeAdapter<DranenorErrorBase> typeAdapter(Gson gson) {
        return new AutoValue_DranenorError.GsonTypeAdapter(gson);
    }

    /**
     * One exception of the chain: its class name (JSON key "class") and its message, which may be
     * null.
     */
    public abstract static class ErrorDescriptionBase extends ReportBase {

        public abstract String getCls();

        public abstract String getMessage();

        public static ErrorDescriptionBase create(String cls, String message) {
            return new AutoValue_ErrorDescription(cls, message);
        }

        public static TypeAdapter<ErrorDescriptionBase> typeAdapter(Gson gson) {
            return new AutoValue_ErrorDescription.GsonTypeAdapter(gson);
        }
    }
}
