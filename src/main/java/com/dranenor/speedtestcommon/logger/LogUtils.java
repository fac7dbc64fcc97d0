/*
 * Formats throwables, objects, JSON keys and iterables into short strings for log messages. The
 * join helpers share one rule: null and empty element strings are dropped, and the separator
 * appears only between kept values. The throwable helpers build on that rule to print a cause
 * chain as one short line per throwable.
 */
package com.dranenor.speedtestcommon.logger;

import android.text.TextUtils;

import com.dranenor.guava.Throwables;
import com.dranenor.utils.MapUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class LogUtils
{

    public static String stackTraceOr(Throwable throwable, String fallback)
    {
        // Each throwable in the chain becomes "SimpleName: message" with no stack frames, one per
        // line. A null throwable or an empty joined result gives the fallback.
        String trace = throwable != null ? joinThrowables("\n", Throwables.getCausalChain(throwable)) : null;
        return TextUtils.isEmpty(trace) ? fallback : trace;
    }

    public static String identityString(Object object)
    {
        // The number is the decimal identity hash, so two equal but distinct objects still print
        // differently, e.g. "Date@12345" and "Date@67890".
        return object == null ? "null" :
                object.getClass().getSimpleName() + "@" + System.identityHashCode(object);
    }

    public static String describeThrowableOr(Throwable throwable, String ifNull)
    {
        return (throwable == null) ? ifNull : describeThrowableShort(throwable);
    }

    // This is a short string that contains maybe enough information to identify the throwable.
    // It does not include a stack trace so don't use it to find the location of the issue.
    public static String describeThrowable(Throwable throwable)
    {
        return describeThrowableOr(throwable, "null");
    }

    private static String describeThrowableShort(Throwable throwable)
    {
        StringBuilder builder = new StringBuilder(throwable.getClass().getSimpleName());
        String message = throwable.getMessage();
        // The message is appended only when it is non-empty, so an exception with no message
        // prints just its simple name, e.g. "IOException".
        if (!TextUtils.isEmpty(message))
        {
            builder.append(": ").append(message);
        }
        return builder.toString();
    }

    /** The text, or "" for null. */
    public static String strOrEmpty(String value)
    {
        return value == null ? "" : value;
    }

    /** Joined as join does; null when nothing non-empty is left to join. */
    public static <T> String joinIfValue(String separator, Iterable<T> iterable)
    {
        String joined = join(separator, iterable);
        // e.g. a list holding only null and "" joins to "" and so yields null.
        return TextUtils.isEmpty(joined) ? null : joined;
    }

    public static <T> String join(String separator, Iterable<T> iterable)
    {
        return joinIterator(separator, iterable == null ? null : iterable.iterator());
    }

    public static <T> String joinIterator(String separator, Iterator<T> iter)
    {
        if (iter == null)
        {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String value;
        boolean first = true;
        while (iter.hasNext())
        {
            value = toStringOrEmpty(iter.next());
            // Null elements become "" through toStringOrEmpty and are skipped here together with
            // empty strings. With separator "," the sequence "a", null, "", "b" gives "a,b".
            if (TextUtils.isEmpty(value))
            {
                continue;
            }
            if (first)
            {
                first = false;
            } else
            {
                builder.append(separator);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    public static String joinObjects(String separator, Object... objects)
    {
        StringBuilder builder = new StringBuilder();
        String string;
        boolean first = true;

        // A null varargs array gives "".
        if (objects != null)
        {
            for (Object object : objects)
            {
                string = toStringOrEmpty(object);
                if (TextUtils.isEmpty(string))
                {
                    continue;
                }
                if (first)
                {
                    first = false;
                } else
                {
                    builder.append(separator);
                }
                builder.append(string);
            }
        }

        return builder.toString();
    }

    public static String joinThrowables(String separator, Iterable<Throwable> throwables)
    {
        List<String> infos = new ArrayList<>(4);
        for (Throwable throwable : throwables)
        {
            // describeThrowable turns a null element into the text "null".
            infos.add(describeThrowable(throwable));
        }
        return join(separator, infos);
    }

    public static String describeJson(JSONObject obj)
    {
        if (obj == null)
        {
            return "null";
        }
        // Only the key names are printed, not the values: an object with keys a and b gives
        // "{a,b}", in the iterator's order.
        return "{" + join(",", MapUtils.toIterable(obj.keys())) + "}";
    }

    public static String toStringOrEmpty(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
