// Stand-in for the Downloader library (com.download.library): runs downloads with OkHttp into the app's download folder.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    public void enqueue(DownloadTask task) {
        Context context = task.getContext().getApplicationContext();
        File dir = context.getExternalFilesDir("download");
        File file = new File(dir == null ? context.getFilesDir() : dir, Uri.parse(task.getUrl()).getLastPathSegment());
        new Thread(() -> {
            Throwable failure = null;
            try (Response response = client.newCall(new Request.Builder().url(task.getUrl()).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new java.io.IOException("HTTP " + response.code());
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                failure = e;
            }
            Throwable result = failure;
            main.post(() -> {
                if (task.getDownloadListenerAdapter() != null) {
                    task.getDownloadListenerAdapter().onResult(result, Uri.fromFile(file), task.getUrl(), task);
                }
            });
        }).start();
    }
}
