/*
 * Holds two strings with getters; UpdateDialog compares versionName by plain string equality and
 * shows downloadUrl as given.
 */
package com.zx.zhubaozhuanmai201501100000002.entity;

/**
 * The newest version of the app on the platform, and where to download it.
 */
public class VersionInfo {
    private String versionName;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
