/*
 * Stand-in for ShareSDK's OnekeyShare (not available): keeps what the app sets and, since the
 * share menu and service are not rebuilt, show() only logs it.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

/**
 * Keeps each value set on it; show ignores its Context and, unlike ShareSDK's OnekeyShare, opens
 * no share menu, writing a single info line under the tag OnekeyShare instead.
 */
public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String imagePath;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private boolean ssoDisabled;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share not available: title=" + title + ", titleUrl=" + titleUrl
                + ", text=" + text + ", imagePath=" + imagePath + ", url=" + url
                + ", comment=" + comment + ", site=" + site + ", siteUrl=" + siteUrl
                + ", ssoDisabled=" + ssoDisabled);
    }
}
