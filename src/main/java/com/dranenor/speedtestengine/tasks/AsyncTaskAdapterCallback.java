package com.dranenor.speedtestengine.tasks;

/**
 * The work and the main-thread callbacks an AsyncTaskAdapter runs, in AsyncTask's order:
 * onPreExecute, doInBackground (on the executor), onProgressUpdate, then onPostExecute or
 * onCancelled.
 */
public interface AsyncTaskAdapterCallback<Params, Progress, Result> {
    Result doInBackground(Params... params);

    void onPreExecute();

    void onProgressUpdate(Progress... values);

    void onPostExecute(Result result);

    void onCancelled();
}
