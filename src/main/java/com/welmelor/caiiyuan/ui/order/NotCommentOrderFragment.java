/*
 * Order-list variant that adds no query filter and reports status 0, the same pair as
 * AllOrderFragment. Its initData only calls OrderFragment's version.
 */
package com.welmelor.caiiyuan.ui.order;

import com.lidroid.xutils.http.RequestParams;

public class NotCommentOrderFragment extends OrderFragment {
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
