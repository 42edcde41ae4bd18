/*
 * Order-list variant that sends no extra query parameters and reports status 0. Its initData only
 * calls OrderFragment's version, so loading is unchanged.
 */
package com.welmelor.caiiyuan.ui.order;

import com.lidroid.xutils.http.RequestParams;

public class AllOrderFragment extends OrderFragment {
    @Override
    public RequestParams createParams() {
        return new RequestParams();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public int getStatus() {
        return 0;
    }
}
