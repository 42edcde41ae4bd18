/*
 * Supplies fastjson with the response type for order-tracking lists, a WelmelorListBean of
 * OrderTrackBeanV21, and keeps the OrderTrackListActivity it was built with.
 */
package com.welmelor.caiiyuan.ui.order;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.WelmelorListBean;
import com.welmelor.caiiyuan.bean.OrderTrackBeanV21;

/**
 * Subclassing keeps WelmelorListBean<OrderTrackBeanV21> readable at runtime through fastjson
 * getType().
 */
class OrderTrackListType extends
        TypeReference<WelmelorListBean<OrderTrackBeanV21>> {

    final OrderTrackListActivity activity;

    OrderTrackListType(OrderTrackListActivity activity) {
        this.activity = activity;
    }
}
