/*
 * Describes a zip by channel name, version string and URL, together with two int minimum version
 * codes, one named for iOS and one for Android.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class HybridChannelBean extends Bean {

    private String channel;
    /**
     * Both version codes are ints that read 0 when never set, which is lower than any positive
     * code they might be compared with.
     */
    private int miniOSVersionCode;
    private int minAndroidVersionCode;
    /**
     * zipVersion is a string, so comparing versions as text can differ from numeric order: "10"
     * sorts before "9".
     */
    private String zipVersion;
    private String zipUrl;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getMiniOSVersionCode() {
        return miniOSVersionCode;
    }

    public void setMiniOSVersionCode(int miniOSVersionCode) {
        this.miniOSVersionCode = miniOSVersionCode;
    }

    public int getMinAndroidVersionCode() {
        return minAndroidVersionCode;
    }

    public void setMinAndroidVersionCode(int minAndroidVersionCode) {
        this.minAndroidVersionCode = minAndroidVersionCode;
    }

    public String getZipVersion() {
        return zipVersion;
    }

    public void setZipVersion(String zipVersion) {
        this.zipVersion = zipVersion;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    @Override
    public String toString() {
        return "HybridChannelBean{" +
                "miniOSVersionCode=" + miniOSVersionCode +
                ", minAndroidVersionCode=" + minAndroidVersionCode +
                ", zipVersion='" + zipVersion + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                '}';
    }
}
