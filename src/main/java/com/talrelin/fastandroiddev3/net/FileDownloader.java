/*
 * Streams a url into a local file and reports back on the main thread, or posts a local file to
 * the same url as one multipart part. A FileDownloader is built with create (download does the
 * same), set up through its chained setters, then started with enqueue. The setters must run
 * before enqueue, because showNotification reads notify, title, description and icon at that
 * moment. The notification is keyed by the url's hash. It appears when enqueue starts and is
 * cancelled on the main thread, before the optional apk install and the callback.
 */
package com.talrelin.fastandroiddev3.net;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;

import com.talrelin.fastandroiddev3.base.utils.InstallUtils;
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import top.talrator.cache.HttpManager;
import top.talrator.ibase.BaseApplication;

/**
 * Downloads a url into a file (or uploads a file to it) through the app's one HTTP client. While it
 * runs a notification can show it; a downloaded apk can be installed when done.
 */
public class FileDownloader {

    interface Api {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);

        @Multipart
        @POST
        Call<ResponseBody> upload(@Url String url, @Part MultipartBody.Part file);
    }

    /**
     * Shared by every instance; posting through it brings each download's outcome back to the main
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    /**
     * Starts false, so no notification appears unless setNotify(true) or setSilent(false) is
     * called.
     */
    private boolean notify;
    private boolean autoInstall;
    private String title;
    private String description;
    private int icon;

    private FileDownloader(String url, String path) {
        this.url = url;
        Context context = BaseApplication.Companion.getAppContext();
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        this.file = path != null ? new File(path) : new File(context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir(), "download/" + name);
    }

    /**
     * A downloader of url into path, or when path is null into the cache directory under the url's
     * file name.
     */
    public static FileDownloader create(String url, String path) {
        return new FileDownloader(url, path);
    }

    public static FileDownloader download(String url, String path) {
        return create(url, path);
    }

    public File getFile() {
        return file;
    }

    /**
     * setSilent and setNotify write the same flag in opposite senses; whichever runs last wins.
     */
    public FileDownloader setSilent(boolean silent) {
        this.notify = !silent;
        return this;
    }

    public FileDownloader setNotify(boolean notify) {
        this.notify = notify;
        return this;
    }

    public FileDownloader setNotification(String title, String description, int icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        return this;
    }

    public FileDownloader setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    /**
     * Downloads in the background; the callback (may be null) hears on the main thread once the
     * file is written, or of the failure.
     */
    public void enqueue(final Callback<ResponseBody> callback) {
        // The call is built on the caller's thread, and this same object is later handed to the
        // callback.
        final Call<ResponseBody> call = HttpManager.INSTANCE.createService(Api.class).download(url);
        showNotification();
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Both start null; failure == null is the only success test used on the main
                // thread.
                Throwable error = null;
                Response<ResponseBody> response = null;
                try {
                    response = call.execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        // A non-2xx reply or a missing body becomes an IOException, e.g. "HTTP 404
                        // for " plus the url, and the catch below takes it like any other failure.
                        throw new java.io.IOException("HTTP " + response.code() + " for " + url);
                    }
                    write(response.body());
                } catch (Throwable e) {
                    error = e;
                }
                // Copied into final locals so the anonymous Runnable can capture them.
                final Throwable failure = error;
                final Response<ResponseBody> result = response;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on success and on failure, so the notification never outlives the
                        // download.
                        cancelNotification();
                        // Install runs only after the whole body has been written to file.
                        if (failure == null && autoInstall) {
                            InstallUtils.install(file, BaseApplication.Companion.getAppContext());
                        }
                        // A null callback is allowed; the notification and the install are still
                        // handled above.
                        if (callback == null) return;
                        if (failure == null) callback.onResponse(call, result);
                        else callback.onFailure(call, failure);
                    }
                });
            }
        });
    }

    private void write(ResponseBody body) throws java.io.IOException {
        // Creates the folder, such as the cache's "download" directory, before the file is opened.
        file.getParentFile().mkdirs();
        InputStream in = body.byteStream();
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (java.io.IOException e) {
            // If the output file can't be opened, the response stream is closed before the error
            // is rethrown.
            in.close();
            throw e;
        }
        try {
            // Copies in 8192-byte chunks until read returns -1 at the end of the body.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } finally {
            out.close();
            in.close();
        }
    }

    /**
     * Posts the file as the multipart part partName to the url.
     */
    public void upload(String partName, File source, Callback<ResponseBody> callback) {
        // The file is sent as octet-stream under its own name; e.g. partName "file" with source
        // a.jpg gives form field "file" with filename "a.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData(partName, source.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), source));
        // Uploads go through ApiManager.enqueue, with no notification and no install.
        ApiManager.enqueue(callback, HttpManager.INSTANCE.createService(Api.class).upload(url, part));
    }

    private void showNotification() {
        if (!notify) return;
        Context context = BaseApplication.Companion.getAppContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Using url.hashCode() as the id lets cancelNotification remove this same notification;
        // setProgress(0, 0, true) shows an indeterminate bar on the "download" channel.
        manager.notify(url.hashCode(), new NotificationCompat.Builder(context, "download")
                .setContentTitle(title).setContentText(description).setSmallIcon(icon)
                .setProgress(0, 0, true).build());
    }

    private void cancelNotification() {
        if (!notify) return;
        Context context = BaseApplication.Companion.getAppContext();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(url.hashCode());
    }
}
