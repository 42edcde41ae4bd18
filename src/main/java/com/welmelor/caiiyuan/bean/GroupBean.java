/*
 * Holds one group: a String id, name, product icon, per-group limit, price, status and role codes,
 * a page address, share prefix, member list and the id of its activity. The group list listeners
 * parse id with Integer.parseInt and pass it with activityId to GroupAdapter.toDetailPage.
 * ExitGroupClickListener reads status to choose its button action.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;
import java.util.List;

/**
 * 描述:拼团
 */
public class GroupBean extends Bean {

    /**
     * id is a String, but GroupItemClickListener, ViewGroupDetailClickListener and
     * ExitGroupClickListener parse it to an int. A null or non-numeric value therefore throws
     * NumberFormatException in those listeners.
     */
    private String id;
    private String name;
    private String productIcon;
    private String perGroupLimit;
    private double price;
    /**
     * A status of 0 makes ExitGroupClickListener ask to confirm quitting; any other value opens
     * the order screen instead.
     */
    private int status;
    private int role;
    private String url;
    private String sharePrefix;
    /**
     * The members list is stored and returned as the same reference and stays null until set.
     */
    private List<GroupMemberBean> members;
    // the group-buy activity this group belongs to (GroupDetailActivity's "activityId")
    private int activityId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getPerGroupLimit() {
        return perGroupLimit;
    }

    public void setPerGroupLimit(String perGroupLimit) {
        this.perGroupLimit = perGroupLimit;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSharePrefix() {
        return sharePrefix;
    }

    public void setSharePrefix(String sharePrefix) {
        this.sharePrefix = sharePrefix;
    }

    public List<GroupMemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMemberBean> members) {
        this.members = members;
    }
}
