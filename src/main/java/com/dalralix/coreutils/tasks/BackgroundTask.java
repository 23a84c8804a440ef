/*
 * Work split into a background computation and a callback that receives its result.
 */
package com.dalralix.coreutils.tasks;

public interface BackgroundTask<T> {
    T doInBackground();
    void onPostExecute(T result);
}
