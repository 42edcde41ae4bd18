/*
 * Holds shipment details as a list of SoHeaderTrackinfo tracking entries, reached from
 * OrderInfoBean through each OrderTrackBean.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;
import java.util.List;

/**
 * 描述:发货信息
 */
public class ShipDtoBean extends Bean {

    private List<SoHeaderTrackinfo> soHeaderTrackinfos;

    public List<SoHeaderTrackinfo> getSoHeaderTrackinfos() {
        return soHeaderTrackinfos;
    }

    public void setSoHeaderTrackinfos(List<SoHeaderTrackinfo> soHeaderTrackinfos) {
        this.soHeaderTrackinfos = soHeaderTrackinfos;
    }
}
