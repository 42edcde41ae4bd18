/*
 * Describes one guide video: its id, title and subtitle, a preview, the video address, the
 * image-text page and two share addresses, comment and watch counts, and a list of HotLabelBean
 * tags. VideoGuideDetailBean wraps one of these together with products and barrages. All values
 * pass through plain accessors without checks.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;
import java.util.List;

/**
 * 描述:视频导购
 */
public class VideoGuideBean extends Bean {

    private String id;
    private String title;
    private String subTitle;
    private String preview;
    private String videoUrl;
    private String imageTextUrl;
    /**
     * imageShareUrl and videoShareUrl are separate fields, so the image and the video can each
     * have their own share address.
     */
    private String imageShareUrl;
    private String videoShareUrl;
    /**
     * The counts are ints defaulting to 0, and nothing here raises them; incrementing them after a
     * view or comment is left to callers.
     */
    private int timesComment;
    private int timesWatched;
    /**
     * tags is null until set, not an empty list, so any loop over getTags must check for null
     * first.
     */
    private List<HotLabelBean> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageTextUrl() {
        return imageTextUrl;
    }

    public void setImageTextUrl(String imageTextUrl) {
        this.imageTextUrl = imageTextUrl;
    }

    public String getImageShareUrl() {
        return imageShareUrl;
    }

    public void setImageShareUrl(String imageShareUrl) {
        this.imageShareUrl = imageShareUrl;
    }

    public String getVideoShareUrl() {
        return videoShareUrl;
    }

    public void setVideoShareUrl(String videoShareUrl) {
        this.videoShareUrl = videoShareUrl;
    }

    public int getTimesComment() {
        return timesComment;
    }

    public void setTimesComment(int timesComment) {
        this.timesComment = timesComment;
    }

    public int getTimesWatched() {
        return timesWatched;
    }

    public void setTimesWatched(int timesWatched) {
        this.timesWatched = timesWatched;
    }

    public List<HotLabelBean> getTags() {
        return tags;
    }

    public void setTags(List<HotLabelBean> tags) {
        this.tags = tags;
    }
}
