/*
 * Posts one crash trace file as a multipart form with two package names and the file itself. It
 * returns whether the server answered with a successful status.
 */
package com.mirelin.sdk.webapi;

import com.mirelin.sdk.ContextHolder;
import com.mirelin.sdk.R;
import com.mirelin.sdk.preference.SettingPreference;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends crash traces to the report server
 */
public class ReportUploader {
    public static boolean uploadException(String packageName, String appPackageName, File file) {
        // The report_server setting overrides the address from resources; ContextHolder.init must
        // have run, since the context comes from there.
        String url = SettingPreference.getString("report_server", ContextHolder.getContext().getString(R.string.report_server));
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("package", packageName)
                .addFormDataPart("app", appPackageName)
                .addFormDataPart("trace", file.getName(), RequestBody.create(file, MediaType.parse("text/plain")))
                .build();
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            // Exceptions from building the request or from the call give false, the same as an
            // unsuccessful reply.
            return false;
        }
    }
}
