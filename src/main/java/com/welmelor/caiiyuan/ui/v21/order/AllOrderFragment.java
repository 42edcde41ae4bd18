/*
 * Order list tab that requests every order through the STATUS_ALL status value.
 */
package com.welmelor.caiiyuan.ui.v21.order;

public class AllOrderFragment extends BaseOrderFragment {

    @Override
    protected String getStatusValue() {
        return STATUS_ALL;
    }
}
