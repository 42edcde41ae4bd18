/*
 * Describes one tab entry: id, code and name; whether the icon and name show; icon URLs, default
 * icons and name colors for the checked and unchecked states; separate iOS and Android control
 * strings; status, creator, creation time and a sort value. Every field is stored and returned as
 * given. Nothing here picks between the checked and unchecked variants or orders tabs by sort.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * Description: tab bean
 */
public class TabBean extends Bean {


    /**
     * id is a String, so comparisons must use equals rather than ==.
     */
    private String id;
    private String code;
    private String name;
    /**
     * iconDisplay and nameDisplay are ints, not booleans, so their meaning rests on the values
     * supplied; both read 0 when never set.
     */
    private int iconDisplay;
    /**
     * The checked and unchecked states each have an icon URL, a default icon and a name color, all
     * strings; the color strings are not parsed here.
     */
    private String iconUrlChked;
    private int nameDisplay;
    private String iconUrlUnchked;
    private String nameColorChked;
    private String nameColorUnchked;
    private String iconDefChked;
    private String iconDefUnchked;
    /**
     * Free strings kept side by side, one per platform, with no format checked here.
     */
    private String controlIos;
    private String controlAndroid;
    private String status;
    private String creator;
    /**
     * createDate is a long; sort is an int that reads 0 when unset, so tabs that never had a sort
     * set tie at 0.
     */
    private long createDate;
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconDisplay() {
        return iconDisplay;
    }

    public void setIconDisplay(int iconDisplay) {
        this.iconDisplay = iconDisplay;
    }

    public String getIconUrlChked() {
        return iconUrlChked;
    }

    public void setIconUrlChked(String iconUrlChked) {
        this.iconUrlChked = iconUrlChked;
    }

    public int getNameDisplay() {
        return nameDisplay;
    }

    public void setNameDisplay(int nameDisplay) {
        this.nameDisplay = nameDisplay;
    }

    public String getIconUrlUnchked() {
        return iconUrlUnchked;
    }

    public void setIconUrlUnchked(String iconUrlUnchked) {
        this.iconUrlUnchked = iconUrlUnchked;
    }

    public String getNameColorChked() {
        return nameColorChked;
    }

    public void setNameColorChked(String nameColorChked) {
        this.nameColorChked = nameColorChked;
    }

    public String getNameColorUnchked() {
        return nameColorUnchked;
    }

    public void setNameColorUnchked(String nameColorUnchked) {
        this.nameColorUnchked = nameColorUnchked;
    }

    public String getIconDefChked() {
        return iconDefChked;
    }

    public void setIconDefChked(String iconDefChked) {
        this.iconDefChked = iconDefChked;
    }

    public String getIconDefUnchked() {
        return iconDefUnchked;
    }

    public void setIconDefUnchked(String iconDefUnchked) {
        this.iconDefUnchked = iconDefUnchked;
    }

    public String getControlIos() {
        return controlIos;
    }

    public void setControlIos(String controlIos) {
        this.controlIos = controlIos;
    }

    public String getControlAndroid() {
        return controlAndroid;
    }

    public void setControlAndroid(String controlAndroid) {
        this.controlAndroid = controlAndroid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Prints all seventeen fields and quotes the string ones; a null string prints as 'null', e.g.
     * id='null', iconDisplay=0.
     */
    @Override
    public String toString() {
        return "TabBean{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", iconDisplay=" + iconDisplay +
                ", iconUrlChked='" + iconUrlChked + '\'' +
                ", nameDisplay=" + nameDisplay +
                ", iconUrlUnchked='" + iconUrlUnchked + '\'' +
                ", nameColorChked='" + nameColorChked + '\'' +
                ", nameColorUnchked='" + nameColorUnchked + '\'' +
                ", iconDefChked='" + iconDefChked + '\'' +
                ", iconDefUnchked='" + iconDefUnchked + '\'' +
                ", controlIos='" + controlIos + '\'' +
                ", controlAndroid='" + controlAndroid + '\'' +
                ", status='" + status + '\'' +
                ", creator='" + creator + '\'' +
                ", createDate=" + createDate +
                ", sort=" + sort +
                '}';
    }
}
