/*
 * Wraps a persisted Report row and converts its fields: JSON data is stored as a string and parsed
 * on read, and status values are checked against three constants. Every setter writes one field
 * and immediately calls update on the row, so each change is persisted on its own. checkType is a
 * standalone validator with no link to the row.
 */
package com.dranenor.speedtestengine.reporting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.speedtestengine.reporting.dao.Report;
import com.dranenor.tools.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRecord
{
    /**
     * Status values stored in the row; the IntDef is source-retained, so only setStatus checks
     * them at runtime.
     */
    public static final int STATE_NEW = 0;
    public static final int STATE_SAVED = 1;
    public static final int STATE_SENT = 2;

    @IntDef({STATE_NEW, STATE_SAVED, STATE_SENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportStatus {
    }

    private final Report dao;

    public ReportRecord(Report dao) {
        this.dao = dao;
    }

    /**
     * Accepts every integer from 0 to 10 inclusive and throws IllegalArgumentException for
     * anything else, such as -1 or 11.
     */
    public static void checkType(int type) {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                break;
            default:
                throw new IllegalArgumentException("Invalid type=" + type);
        }
    }

    public void delete() {
        dao.delete();
    }

    public int getRetryCount() {
        return dao.getUploadAttempts();
    }

    public Date getTimestamp() {
        return dao.getCreatedAt();
    }

    /**
     * Never returns null: a missing value or text that fails to parse, such as a truncated string,
     * yields a new empty JSONObject, the latter after logging the JSONException.
     */
    public @NonNull JSONObject getData() {
        String dataJson = dao.getData();
        if (dataJson == null) {
            return new JSONObject();
        }

        JSONObject result = null;
        try {
            result = new JSONObject(dataJson);
        } catch (JSONException e) {
            Logger.logException(e);
        }

        if (result == null) {
            result = new JSONObject();
        }
        return result;
    }

    public String getGuid() {
        return dao.getGuid();
    }

    public Long getId() {
        return dao.getId();
    }

    public Date getUploadedAt() {
        return dao.getUploadedAt();
    }

    public @ReportStatus int getStatus() {
        return dao.getStatus();
    }

    public int getType() {
        return dao.getType();
    }

    public void setRetryCount(int retryCount) {
        // Rejects negatives before touching the row, so a failed call leaves the stored count
        // unchanged.
        if (retryCount < 0) {
            throw new IllegalArgumentException("Count < 0");
        }
        dao.setUploadAttempts(retryCount);
        dao.update();
    }

    public void setData(@Nullable JSONObject data) {
        String dataJson = null;
        if (data != null) {
            try {
                // If serializing throws, the exception is logged and null is written, clearing the
                // stored data.
                dataJson = data.toString(0);
            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
        dao.setData(dataJson);
        dao.update();
    }

    public void setUploadedAt(Date time) {
        dao.setUploadedAt(time);
        dao.update();
    }

    public void setStatus(@ReportStatus int status) {
        if (status != STATE_NEW && status != STATE_SAVED && status != STATE_SENT) {
            throw new IllegalArgumentException("Invalid state=" + status);
        }
        dao.setStatus(status);
        dao.update();
    }
}
