/*
 * Provides the shared order-list request for the list fragment base class: the order list URL, the
 * result type, an OrderAdapter and the items of each page. Subclasses give the order status and
 * the filter parameters. sendRequest adds the logged-in user's key before the base class sends the
 * request.
 */
package com.welmelor.caiiyuan.ui.order;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.OrderAdapter;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.ui.WelmeLorListFragment;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 订单列表的基类: 分页加载订单列表, 子类给出筛选参数 (createParams) 和订单状态 (getStatus).
 */
public abstract class OrderFragment extends WelmeLorListFragment<OrderBean> {

    /**
     * 列表对应的订单状态
     */
    public abstract int getStatus();

    /** The list is the logged-in user's: the user key goes with the filter of the subclass. */
    @Override
    public void sendRequest() {
        // This must come before super.sendRequest, so the key is already in params when the base
        // class sends the request.
        params.addQueryStringParameter("userKey", WelmeLorApplication.getInstance2(context).getUserKey());
        super.sendRequest();
    }

    @Override
    protected String getUrl() {
        return ApiUrls.ORDER_LIST_URL;
    }

    @Override
    protected Type getResultType() {
        // A new TypeReference subclass keeps the generic list type at runtime, for parsing each
        // page.
        return new OrderFragmentListTypeReference(this).getType();
    }

    @Override
    protected AFBaseAdapter<OrderBean> createAdapter() {
        return new OrderAdapter(context);
    }

    @Override
    protected List<OrderBean> parseList(JsonListBean bean) {
        // Each page's items are the data list of the answer.
        return bean.getData();
    }
}
