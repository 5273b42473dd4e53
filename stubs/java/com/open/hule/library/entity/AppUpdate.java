// Stand-in for AppUpdate of the app-update library com.open.hule.library (not served by any registry
// here): what an update offers, built with the Builder setters the app calls.
package com.open.hule.library.entity;

public class AppUpdate {

    private String newVersionUrl;
    private String newVersionCode;
    private int updateResourceId;
    private int updateTitle;
    private int updateContentTitle;
    private String updateInfo;
    private String fileSize;
    private String savePath;

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public int getUpdateTitle() {
        return updateTitle;
    }

    public int getUpdateContentTitle() {
        return updateContentTitle;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getSavePath() {
        return savePath;
    }

    public static class Builder {
        private final AppUpdate update = new AppUpdate();

        public Builder newVersionUrl(String newVersionUrl) {
            update.newVersionUrl = newVersionUrl;
            return this;
        }

        public Builder newVersionCode(String newVersionCode) {
            update.newVersionCode = newVersionCode;
            return this;
        }

        /** Layout of the dialog; UpdateManager fills its views found by id name. */
        public Builder updateResourceId(int updateResourceId) {
            update.updateResourceId = updateResourceId;
            return this;
        }

        public Builder updateTitle(int updateTitle) {
            update.updateTitle = updateTitle;
            return this;
        }

        public Builder updateContentTitle(int updateContentTitle) {
            update.updateContentTitle = updateContentTitle;
            return this;
        }

        public Builder updateInfo(String updateInfo) {
            update.updateInfo = updateInfo;
            return this;
        }

        public Builder fileSize(String fileSize) {
            update.fileSize = fileSize;
            return this;
        }

        /** Folder under the app's external files folder that the download goes to. */
        public Builder savePath(String savePath) {
            update.savePath = savePath;
            return this;
        }

        /**
         * The app asks for the dialog (not silent), a cancellable one and no checksum, which is all this
         * stand-in does: these three settings are taken and not kept.
         */
        public Builder isSilentMode(boolean isSilentMode) {
            return this;
        }

        public Builder forceUpdate(int forceUpdate) {
            return this;
        }

        public Builder md5(String md5) {
            return this;
        }

        public AppUpdate build() {
            return update;
        }
    }
}
