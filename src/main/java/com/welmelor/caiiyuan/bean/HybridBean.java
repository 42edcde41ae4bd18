/*
 * Pairs a channel string with a list of HybridChannelBean entries; setMaplist stores the given
 * list itself, so changes made through either reference show in both.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

import java.util.List;

public class HybridBean  extends Bean {

    private String channel;

    private List<HybridChannelBean> maplist;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<HybridChannelBean> getMaplist() {
        return maplist;
    }

    public void setMaplist(List<HybridChannelBean> maplist) {
        this.maplist = maplist;
    }

    @Override
    public String toString() {
        return "HybridBean{" +
                "channel='" + channel + '\'' +
                ", maplist=" + maplist +
                '}';
    }
}
