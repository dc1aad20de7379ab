/*
 * Downloads an APK from the first URL given to execute() into a new file under the activity's
 * external cache directory, and shows a horizontal progress dialog while it runs. On success it
 * launches the package installer on that file and finishes the activity. onPreExecute creates the
 * dialog, doInBackground streams the body and publishes percentages, onProgressUpdate writes them
 * into the dialog, and onPostExecute closes it. The activity is held weakly, so the dialog and
 * install steps are skipped if it has been collected.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.mirelin.sdk.R;
import com.mirelin.sdk.activity.BotActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public final class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private OkHttpClient httpClient;
    
    private File apkFile = null;
    private ProgressDialog progressDialog = null;
    
    private WeakReference<BotActivity> activityRef;
    
    public ApkDownloadTask(BotActivity activity) {
        activityRef = new WeakReference<>(activity);
        File cacheDir = activity.getExternalCacheDir();
        // The file name is the current time in milliseconds, so each task writes to a fresh file.
        // The path is fixed before doInBackground runs, and onPostExecute later hands this same
        // file to the installer.
        apkFile = new File(cacheDir, System.currentTimeMillis() + ".apk");
    }
    
    @Override protected final void onPreExecute() {
        super.onPreExecute();
        BotActivity activity = activityRef.get();
        if (activity != null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.dialog_update_download));
            // A max of 100 matches the percentages that downloadApk publishes.
            progressDialog.setMax(100);
            // Not cancelable, so the user can't dismiss the dialog while the download runs.
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
        }
    }
    
    @Override protected final Boolean doInBackground(String[] params) {
        return downloadApk(params);
    }
    
    @Override protected final void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        progressDialog.cancel();
        progressDialog = null;
        if (success) {
            BotActivity activity = activityRef.get();
            if (activity != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                activity.startActivity(intent);
                // The activity finishes right after handing off to the installer.
                activity.finish();
            }
        }
    }
    
    @Override protected final void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);
        progressDialog.setProgress(values[0]);
    }
    
    private Boolean downloadApk(String... urls) {
        try {
            String requestUrl = urls[0];
            Request request = new Request.Builder().url(requestUrl).build();
            // The client is built lazily on first use and is kept on this task for any later call.
            if (httpClient == null) {
                httpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .build();
            }
            // execute() blocks this background thread until the response arrives. An IOException
            // from connecting or reading falls through to return false.
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                BufferedSource source = response.body().source();
                BufferedSink sink = Okio.buffer(Okio.sink(apkFile));
                // Reading straight into the sink's own buffer avoids a separate byte array; the
                // bytes reach apkFile when flush runs.
                Buffer sinkBuffer = sink.buffer();
                long totalBytesRead = 0;
                long bytesRead;
                int bufferSize = 1024;
                // Each read asks for at most 1024 bytes and returns -1 at the end of the body.
                while ((bytesRead = source.read(sinkBuffer, bufferSize)) != -1) {
                    totalBytesRead += bytesRead;
                    // contentLength is -1 when the server sends none
                    if (contentLength > 0) {
                        // Example: with contentLength 4096, after 1024 bytes this gives
                        // 1024*100/4096 = 25. Multiplying before dividing keeps integer precision,
                        // and the long arithmetic avoids overflow on large files.
                        int progress = (int) ((totalBytesRead * 100) / contentLength);
                        publishProgress(progress);
                    }
                }
                sink.writeAll(source);
                sink.flush();
                sink.close();
                // 100 is published even when contentLength was unknown and no earlier progress
                // went out.
                publishProgress(100);
                return true;
            }
            // A non-2xx response is closed and reported as a failure.
            response.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
