/*
 * Carries one video comment as plain fields with getters and setters on top of the shared Bean
 * base. The reply* fields name the customer, display name and comment that this entry answers. The
 * createTime, commentStatus and isPraise fields are numeric and stay 0 until set, while the string
 * fields stay null.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;


public class VideoCommentBean extends Bean{



    private String approval;
    /**
     * Int status code that this class never reads or checks.
     */
    private int commentStatus;
    private String content;
    /**
     * Numeric timestamp kept as a long, so it is 0 when no value was ever set.
     */
    private long createTime;
    private String customerId;
    private String displayName;
    private String id;
    /**
     * Stored as an int rather than a boolean, so callers compare it against numbers; 0 when never
     * set.
     */
    private int isPraise;
    /**
     * The replyCustomerId, replyDisplayName and replyId fields describe the comment being
     * answered, and they stay null unless a setter or the deserializer fills them.
     */
    private String replyCustomerId;
    private String replyDisplayName;
    private String replyId;
    private String videoId;
    public int getIsPraise() {
        return isPraise;
    }
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
    public String getApproval() {
        return approval;
    }

    @Override
    public String toString() {
        // Builds a debug string from the stored fields; isPraise is the one field it leaves out.
        return "VideoCommentBean{" +
                "approval='" + approval + '\'' +
                ", commentStatus=" + commentStatus +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                ", customerId='" + customerId + '\'' +
                ", displayName='" + displayName +
                id + '\'' +
                ", replyCustomerId='" + replyCustomerId + '\'' +
                ", replyDisplayName='" + replyDisplayName + '\'' +
                ", replyId='" + replyId + '\'' +
                ", videoId='" + videoId + '\'' +
                '}';
    }

    public String getReplyDisplayName() {
        return replyDisplayName;
    }

    public void setReplyDisplayName(String replyDisplayName) {
        this.replyDisplayName = replyDisplayName;
    }
    public void setApproval(String approval) {
        this.approval = approval;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyCustomerId() {
        return replyCustomerId;
    }

    public void setReplyCustomerId(String replyCustomerId) {
        this.replyCustomerId = replyCustomerId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
