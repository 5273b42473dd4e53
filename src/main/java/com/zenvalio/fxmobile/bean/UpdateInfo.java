package com.zenvalio.fxmobile.bean;

/**
 * Reply of the update check (update.json), filled by Gson. versionCode holds a version name such
 * as "1.0.1", compared part by part with the app's own versionName.
 */
public class UpdateInfo {
    private String versionCode;     //服务器版本号
    private String url;             //安装包地址
    private String versionDes;      //更新内容
    private String apkSize;         //安装包大小

    public String getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionDes() {
        return versionDes;
    }

    public String getApkSize() {
        return apkSize;
    }
}
