/*
 * Order-list variant that sends no extra query parameters and reports status 3. Its initData only
 * calls OrderFragment's version.
 */
package com.welmelor.caiiyuan.ui.order;

import com.lidroid.xutils.http.RequestParams;

public class NotReceiverOrderFragment extends OrderFragment {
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
        return 3;
    }
}
