/*
 * Lists coupons whose status is STATUS_UNAVAILABLE, inheriting all loading from
 * BaseTicketFragment.
 */
package com.welmelor.caiiyuan.ui.v21.ticket;

/**
 * 当前不可用
 */
public class UnUseTicketFragment extends BaseTicketFragment {
    @Override
    protected String getStatus() {
        return STATUS_UNAVAILABLE;
    }
}
