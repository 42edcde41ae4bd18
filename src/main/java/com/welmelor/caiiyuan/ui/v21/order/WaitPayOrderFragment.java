package com.welmelor.caiiyuan.ui.v21.order;

/**
 * <p/>
 * WaitPayOrderFragment 待支付订单列表 继承自 BaseOrderFragment 通用订单模块
 * <p/>
 */
public class WaitPayOrderFragment extends BaseOrderFragment {
    @Override
    protected String getStatusValue() {
        return STATUS_WAIT_PAY;
    }
}
