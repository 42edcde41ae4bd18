/*
 * Wraps one ShipDtoBean, the shipment details whose tracking entries sit in its soHeaderTrackinfos
 * list.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

/**
 * 描述:发货单
 */
public class OrderTrackBean extends Bean {

    private ShipDtoBean shipDto;

    public ShipDtoBean getShipDto() {
        return shipDto;
    }

    public void setShipDto(ShipDtoBean shipDto) {
        this.shipDto = shipDto;
    }
}
