/*
 * Holds share content: a title, text, a link, an image address, a local image path, an in-memory
 * Bitmap and an int type.
 */
package com.welmelor.caiiyuan.bean;

import android.graphics.Bitmap;
import com.galvolin.core.bean.Bean;

/**
 * 描述:分享内容, type 1 表示分享后可抽奖
 */
public class ShareBean extends Bean {

    private String title;
    private String content;
    private String url;
    private String imgUrl;
    private String imgPath;
    /**
     * transient excludes imgBp from Java serialization, so a restored copy carries null here and
     * the image must come from imgPath or imgUrl instead.
     */
    private transient Bitmap imgBp;
    private int type;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Bitmap getImgBp() {
        return imgBp;
    }

    public void setImgBp(Bitmap imgBp) {
        this.imgBp = imgBp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
