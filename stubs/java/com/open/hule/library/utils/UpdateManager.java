// Stand-in for UpdateManager of the app-update library com.open.hule.library (not served by any
// registry here): shows the update dialog made from the AppUpdate's layout and, on confirming,
// downloads the new version with okhttp3 off the main thread.
package com.open.hule.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.open.hule.library.entity.AppUpdate;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public class UpdateManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The layout's views are found by id name: tv_update_title, tv_update_content_title,
     * tv_update_info, tv_update_size, btn_update_confirm, btn_update_cancel.
     */
    public void startUpdate(Context context, AppUpdate appUpdate) {
        View view = LayoutInflater.from(context).inflate(appUpdate.getUpdateResourceId(), null);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        ((TextView) find(view, "tv_update_title")).setText(
                context.getString(appUpdate.getUpdateTitle()) + " " + appUpdate.getNewVersionCode());
        ((TextView) find(view, "tv_update_content_title")).setText(appUpdate.getUpdateContentTitle());
        ((TextView) find(view, "tv_update_info")).setText(appUpdate.getUpdateInfo());
        ((TextView) find(view, "tv_update_size")).setText(appUpdate.getFileSize());
        find(view, "btn_update_cancel").setOnClickListener(v -> dialog.dismiss());
        find(view, "btn_update_confirm").setOnClickListener(v -> {
            dialog.dismiss();
            download(context, appUpdate);
        });
        dialog.show();
    }

    private static View find(View view, String idName) {
        Context context = view.getContext();
        return view.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
    }

    /** Saves the file, named after the URL's last segment, in savePath under the external files folder. */
    private void download(Context context, AppUpdate appUpdate) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(appUpdate.getNewVersionUrl()).build();
        List<String> segments = request.url().pathSegments();
        File dir = new File(context.getExternalFilesDir(null), appUpdate.getSavePath());
        File file = new File(dir, segments.get(segments.size() - 1));
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> Toast.makeText(context, "下载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("response code " + response.code());
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    try (BufferedSink out = Okio.buffer(Okio.sink(file))) {
                        out.writeAll(body.source());
                    }
                    main.post(() -> Toast.makeText(context, "下载完成：" + file, Toast.LENGTH_SHORT).show());
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }
}
