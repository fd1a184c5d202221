package com.raltemex.app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Shows a modal progress dialog while doInBackground runs and dismisses it once a result arrives
 * or the task is cancelled.
 */
public abstract class ProgressShowingAsyncTask<T> extends AsyncTask<Void, Void, T> {
    private final Context context;
    private final String title;
    private final String desc;
    private ProgressDialog progressDialog;

    public ProgressShowingAsyncTask(Context context, String title, String desc) {
        super();
        this.context = context;
        this.title = title;
        this.desc = desc;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Created on the UI thread before background work starts; the true argument makes the
        // progress indeterminate.
        progressDialog = ProgressDialog.show(context, this.title,
                this.desc, true);
    }

    @Override
    protected void onPostExecute(T result) {
        super.onPostExecute(result);

        // AsyncTask does not call onPostExecute for a cancelled task; onCancelled dismisses it then.
        progressDialog.dismiss();
    }

    @Override
    protected void onCancelled(T result) {
        super.onCancelled(result);

        progressDialog.dismiss();
    }
}
