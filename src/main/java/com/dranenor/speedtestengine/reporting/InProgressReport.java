package com.dranenor.speedtestengine.reporting;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.json.JSONObject;

/**
 * A report being built: parts are merged into it as they arrive, then it is processed (handed to
 * the report pipeline once every merge has landed) or deleted.
 */
public interface InProgressReport
{
    /**
     * Merges the JSON the source gives into the report. Fails with DeletePreemptedException when
     * the report is deleted while the data is on its way, with AlreadyDeletedException after
     * delete and with AlreadyProcessedException after process.
     */
    Completable merge(Single<JSONObject> src);

    Completable process();

    Completable delete();

    class DeletePreemptedException extends Exception
    {
        public DeletePreemptedException()
        {
            super("Report deleted");
        }
    }

    class AlreadyDeletedException extends Exception
    {
        public AlreadyDeletedException()
        {
            super("Report already deleted");
        }
    }

    class AlreadyProcessedException extends Exception
    {
        public AlreadyProcessedException()
        {
            super("Report already processed");
        }
    }
}
