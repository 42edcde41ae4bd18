package com.welmelor.caiiyuan.ui.v21.order;

/**
 * <p/>
 * WaitSendOrderFragment 配送中订单列表 继承自 BaseOrderFragment 通用订单模块
 * <p/>
 */
public class WaitSendOrderFragment extends BaseOrderFragment {
    @Override
    protected String getStatusValue() {
        return STATUS_SHIPPING;
    }
}
