/*
 * Checks a server for a newer app version and offers to install it. onPreExecute shows a
 * non-cancelable checking dialog, and doInBackground fetches and parses the latest-update JSON.
 * onPostExecute replaces the dialog with an update prompt when the status is success and the app
 * reports a newer version. Choosing update now starts an ApkDownloadTask with the update URL.
 * BotActivity.onUpdateCheckFinished runs at the end of onPostExecute whether or not an update was
 * found.
 */
package unnamed;

import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import com.mirelin.sdk.MireLinApp;
import com.mirelin.sdk.R;
import com.mirelin.sdk.activity.BotActivity;
import com.mirelin.sdk.preference.SettingPreference;
import com.mirelin.sdk.util.JsonUtils;
import com.mirelin.sdk.webapi.model.UpdateModel;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class UpdateCheckTask extends AsyncTask<Void, Void, UpdateModel> {
    
    /**
     * Held strongly and used for string lookups and the finish notification; the weakly held
     * second activity owns the dialogs.
     */
    final BotActivity activity;
    
    private OkHttpClient httpClient;
    private AlertDialog dialog = null;
    
    private String packageName;
    private WeakReference<BotActivity> activityRef;
    
    public UpdateCheckTask(BotActivity activity, BotActivity packageActivity) {
        this.activity = activity;
        this.activityRef = new WeakReference<>(packageActivity);
        // The package name is copied now so the background request doesn't need the activity.
        this.packageName = packageActivity.getPackageName();
    }
    
    @Override protected final void onPreExecute() {
        BotActivity activity = activityRef.get();
        if (activity != null) {
            dialog = new AlertDialog.Builder(activity).setMessage(R.string.dialog_check_update).setCancelable(false).create();
            dialog.show();
        }
    }
    
    @Override protected final UpdateModel doInBackground(Void[] params) {
        return fetchLastUpdate();
    }
    
    @Override protected final void onPostExecute(UpdateModel model) {
        BotActivity activity = activityRef.get();
        // The checking dialog is dismissed before the result is examined.
        dialog.cancel();
        dialog = null;
        if (activity != null && model != null && "success".equals(model.getStatus())) {
            MireLinApp app = (MireLinApp)activity.getApplication();
            UpdateModel.UpdateInfoModel info = model.getResult();
            // needUpdate compares the running version with the server's, and only a true result
            // shows a prompt.
            if (app.needUpdate(app.getVersion(), info.getVersion())) {
                // A value of 1 offers only the update-now button, so the prompt can't be skipped.
                // Any other value adds a later button with no listener, which just closes the
                // dialog.
                if (info.getForceUpdate() == 1) {
                    // 強制更新
                    dialog = new AlertDialog.Builder(activity)
                            .setTitle(this.activity.getString(R.string.dialog_update_found, info.getVersion()))
                            .setMessage(info.getUpdateContent())
                            .setPositiveButton(R.string.dialog_update_now, (di, i) -> startDownload(activity, info))
                            .setCancelable(false)
                            .create();
                } else {
                    // 非強制更新
                    dialog = new AlertDialog.Builder(activity)
                            .setTitle(this.activity.getString(R.string.dialog_update_found, info.getVersion()))
                            .setMessage(info.getUpdateContent())
                            .setPositiveButton(R.string.dialog_update_now, (di, i) -> startDownload(activity, info))
                            .setNegativeButton(R.string.dialog_update_later, null)
                            .setCancelable(false).create();
                }
                dialog.show();
            }
        }
        BotActivity.onUpdateCheckFinished(this.activity);
    }
    
    /**
     * Static and given the activity explicitly, so the button lambdas capture only that activity
     * and the update info.
     */
    private static void startDownload(BotActivity activity, UpdateModel.UpdateInfoModel updateInfo) {
        ApkDownloadTask downloadTask = new ApkDownloadTask(activity);
        downloadTask.execute(updateInfo.getUrl());
    }
    
    private UpdateModel fetchLastUpdate() {
        UpdateModel model = null;
        // The URL is the update_server setting, or a built-in default, followed by the package
        // name and /getLastUpdate.
        String requestUrl = SettingPreference.getString("update_server", "https://www.updates.example/api/") + packageName + "/getLastUpdate";
        try {
            Request request = new Request.Builder().url(requestUrl).build();
            if (httpClient == null) {
                httpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(false)
                        .build();
            }
            Response response = httpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String json = response.body().string();
                // An empty body leaves the model null, which onPostExecute treats like a failed
                // check.
                if (!"".equals(json)) {
                    model = JsonUtils.fromJson(json, UpdateModel.class);
                }
            }
            response.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return model;
    }
}
