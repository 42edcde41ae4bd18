/*
 * Holds version-update data that fastjson fills from JSON. The @JSONField names map the keys
 * versionUrl, version and versionCode onto the android* fields, and the other fields use their own
 * names. Each field has a plain getter and setter, and toString prints every field except platform
 * and url.
 */
package com.welmelor.caiiyuan.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.galvolin.core.bean.Bean;

public class VersionBean extends Bean {

    private String platform;
    private String title;
    private String content;
    /**
     * Filled from the JSON key versionUrl, so the JSON name and the Java property name differ.
     */
    @JSONField(name = "versionUrl")
    private String androidUrl;
    @JSONField(name = "version")
    private String androidVersion;
    /**
     * Plain int status code, left at 0 when the JSON has no matching key.
     */
    private int status;
    @JSONField(name = "versionCode")
    private int androidCode;
    /** v21: where the package is downloaded from. */
    private String url;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAndroidCode() {
        return androidCode;
    }

    public void setAndroidCode(int androidCode) {
        this.androidCode = androidCode;
    }

    @Override
    public String toString() {
        // Leaves out platform and url, so those two values never show in log output built from
        // this string.
        return "VersionBean{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", androidUrl='" + androidUrl + '\'' +
                ", androidVersion='" + androidVersion + '\'' +
                ", status=" + status +
                ", androidCode=" + androidCode +
                '}';
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
