package com.welmelor.caiiyuan.ui.v21.order;

/**
 * <p/>
 * FinishOrderFragment 已完成订单列表 继承自 BaseOrderFragment 通用订单模块
 * <p/>
 */
public class FinishOrderFragment extends BaseOrderFragment {

    @Override
    protected String getStatusValue() {
        // Sends STATUS_FINISHED, so only completed orders are listed.
        return STATUS_FINISHED;
    }
}
