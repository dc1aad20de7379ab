/*
 * On a background thread, uploads each .trace file in the app's cache directory as an exception
 * report tagged with the given package name and the app's own. Afterwards it tells ContextHolder
 * on the main thread that the clean-up has finished.
 */
package unnamed;

import android.os.AsyncTask;

import com.mirelin.sdk.ContextHolder;
import com.mirelin.sdk.webapi.ReportUploader;

import java.io.File;

public final class TraceCacheCleanTask extends AsyncTask<String, Void, Void> {
    @Override protected final Void doInBackground(String[] params) {
        String packageName = params[0];
        File cacheDir = ContextHolder.getContext().getCacheDir();
        // The filter matches by name suffix only, so any file ending in .trace is picked up.
        File[] files = cacheDir.listFiles((dir, name) -> name.endsWith(".trace"));
        for (File file : files) {
            // delete the trace file only once it was uploaded
            if (ReportUploader.uploadException(packageName, ContextHolder.getContext().getPackageName(), file)) {
                file.delete();
            }
        }
        return null;
    }
    @Override protected final void onPostExecute(Void result) {
        super.onPostExecute(result);
        ContextHolder.onTraceCleanFinished();
    }
}
