/*
 * Order-list variant whose request adds q.statusFlag=1 and whose getStatus() reports 2. Its
 * initData does nothing beyond OrderFragment's version.
 */
package com.welmelor.caiiyuan.ui.order;

import com.lidroid.xutils.http.RequestParams;

public class NotSendOrderFragment extends OrderFragment {
    @Override
    public RequestParams createParams() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("q.statusFlag", "1");
        return params;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public int getStatus() {
        return 2;
    }
}
