/*
 * Order-list variant whose request adds q.statusFlag=0 and whose getStatus() reports 1. Its
 * initData does nothing beyond OrderFragment's version.
 */
package com.welmelor.caiiyuan.ui.order;

import com.lidroid.xutils.http.RequestParams;

public class NotPaidOrderFragment extends OrderFragment {
    @Override
    public RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("q.statusFlag", "0");
        return params;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public int getStatus() {
        return 1;
    }
}
