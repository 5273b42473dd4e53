/*
 * Presents the About screen: the title, the installed version name, and taps that open the
 * website, the service agreement, the privacy policy or an update check. The update check runs as
 * a chain. onClick verifies the network, then checkUpdate fetches a JSON description.
 * parseUpdateJson stores it in updateInfo and posts MSG_UPDATE_APK, and mHandler then calls
 * startCheckUpdate, which compares versions and hands the release to UpdateManager. updateInfo is
 * the only state passed between these steps, so it must be assigned before the message is sent.
 */
package com.zenvalio.fxmobile.view.activity;

import RalsaVio.message.utils.ToastUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvalio.fxmobile.R;
import com.zenvalio.fxmobile.bean.UpdateInfo;
import com.zenvalio.fxmobile.util.NetCheckUtil;
import com.open.hule.library.entity.AppUpdate;
import com.open.hule.library.utils.UpdateManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    private String TAG = "about...";
    /**
     * What code mHandler reacts to; parseUpdateJson sends it once a reply has been parsed.
     */
    private static final int MSG_UPDATE_APK = 0X00;
    private Context context;
    /**
     * Last parsed server reply; it is null until a fetch succeeds, and startCheckUpdate does
     * nothing while it is null.
     */
    private UpdateInfo updateInfo;
    /**
     * Created once in onCreate and reused by every update check that reaches startCheckUpdate.
     */
    private UpdateManager updateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = AboutActivity.this;
        updateManager = new UpdateManager();
        // getSupportActionBar returns null when the theme provides no action bar, hence the check
        // before hiding it.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView tvCenter = findViewById(R.id.tv_center);
        tvCenter.setText("关于恒道地图");
        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(getVersionName());
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_gw).setOnClickListener(this);
        findViewById(R.id.tv_update).setOnClickListener(this);
        findViewById(R.id.tv_xieyi).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Website and update taps need the network and stop with a toast when it is missing. The
        // agreement and privacy pages load bundled files, so they open directly.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gw:
                if (!NetCheckUtil.checkNet(context)) {
                    ToastUtils.toast(context, "当前网络不可用，请检查网络状态！");
                    return;
                }
                startActivity(new Intent(this, GuanWangActivity.class));
                break;
            case R.id.tv_update:
                if (!NetCheckUtil.checkNet(context)) {
                    ToastUtils.toast(context, "当前网络不可用，请检查网络状态！");
                    return;
                }
                checkUpdate();
                break;
            case R.id.tv_xieyi:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_yinsi:
                startActivity(new Intent(this, YinsiActivity.class));
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what == MSG_UPDATE_APK){
                startCheckUpdate();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Requests the update JSON with a 30-second connect timeout. A failed request and a reply that
     * cannot be parsed both end in the same failure toast.
     */
    public void checkUpdate(){
        Log.e(TAG, "checkUpdate: ");
        OkHttpUtils.get().url("http://downloads.example/mobile/update.json").build().connTimeOut(30 * 1000).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError , requestUpdate: " + e.getMessage());
                ToastUtils.toast(context, "网络请求失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onSuccess , requestUpdate: ");
                try {
                    // A malformed reply, or one that leaves updateInfo null, throws inside
                    // parseUpdateJson and lands in the catch below.
                    parseUpdateJson(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.toast(context, "网络请求失败");
                }
            }
        });
    }

    public void startCheckUpdate() {
        // A reply that arrives after the screen was left shows nothing.
        if(updateInfo == null || isFinishing())
            return ;
        String serverVersionCode = updateInfo.getVersionCode();
        String localVersionCode = getVersionName();
        // True only when the server version is strictly newer; equal versions take the up-to-date
        // toast below.
        boolean shouldUpdate = updateApp(localVersionCode, serverVersionCode);
        Log.e(TAG, "checkUpdate, localVersionCode : " + localVersionCode);
        Log.e(TAG, "checkUpdate, serverVersionCode : " + serverVersionCode);
        if (!shouldUpdate) {
            ToastUtils.toast(context,"当前版本已是最新版本，无需更新！");
            return;
        }
        // Describes the new release for UpdateManager: download URL, version, description and size
        // come from the server reply, plus the dialog layout and title strings from this app's
        // resources.
        AppUpdate bean = new AppUpdate.Builder()
                .newVersionUrl(updateInfo.getUrl())
                .newVersionCode(updateInfo.getVersionCode())
                .updateResourceId(R.layout.dialog_update)
                .updateTitle(R.string.update_title)
                .updateContentTitle(R.string.update_content_lb)
                .updateInfo(updateInfo.getVersionDes())
                .fileSize(updateInfo.getApkSize())
                .savePath("/A/B")
                .isSilentMode(false)
                .forceUpdate(0)
                .md5("")
                .build();
        updateManager.startUpdate(context, bean);
    }

    /**
     * Stores the reply in updateInfo before sending the message, because startCheckUpdate reads
     * that field when the message is handled.
     */
    private void parseUpdateJson(String data){
        Log.e(TAG, "parseUpdateJson: ");
        Gson gson = new Gson();
        updateInfo = gson.fromJson(data,new TypeToken<UpdateInfo>(){}.getType());
        Log.e(TAG, "updateInfo: " + updateInfo.getVersionDes());
        Message message = Message.obtain();
        message.what = MSG_UPDATE_APK;
        mHandler.sendMessage(message);
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本号
     */
    private String getVersionName() {
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pkg = pm.getPackageInfo(getPackageName(), 0);
            return pkg.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws.
        return "";
    }

    /**
     * 判断是否需要更新
     *
     * @param localCode  本地版本号
     * @param severCode 服务器版本号
     * @return 服务器版本较新时为 true
     */
    public boolean updateApp(String localCode, String severCode) {
        boolean isUpdate = false;
        // Both strings need at least three dot-separated integer parts; anything past the third
        // part is ignored.
        String localStr[] = localCode.split("\\.");
        String severStr[] = severCode.split("\\.");
        int l1 = Integer.valueOf(localStr[0]);
        int l2 = Integer.valueOf(localStr[1]);
        int l3 = Integer.valueOf(localStr[2]);
        int s1 = Integer.valueOf(severStr[0]);
        int s2 = Integer.valueOf(severStr[1]);
        int s3 = Integer.valueOf(severStr[2]);
        // Compares part by part from the left and stops at the first difference. Local 1.2.3
        // against server 1.3.0 gives true at the second part, while 1.2.3 against 1.2.3 or against
        // 1.1.9 gives false.
        if (l1 < s1) {
            isUpdate = true;
        } else if (l1 == s1) {
            if (l2 < s2) {
                isUpdate = true;
            } else if (l2 == s2) {
                if (l3 < s3) {
                    isUpdate = true;
                }
            }
        }
        return isUpdate;
    }

}
