/*
 * Lists the user's messages from MESSAGE_LIST, sending userKey, and shows them with
 * MessageAdapter. The screen uses the same title as the category screen.
 */
package com.welmelor.caiiyuan.ui.user;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.adapter.MessageAdapter;
import com.welmelor.caiiyuan.bean.MessageBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 消息中心
 */
public class MessageListActivity extends WelmeLorListActivity<MessageBean> {
    @Override
    public List<MessageBean> parseList(JsonListBean listBean) {
        // Hands the response's data list to the base as is.
        return listBean.getData();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle2("消息中心");
    }

    @Override
    public AFBaseAdapter<MessageBean> createAdapter() {
        return new MessageAdapter(context);
    }

    @Override
    public RequestParams createParams() {
        RequestParams params=new RequestParams();
        // userKey is the only parameter sent with the message list request.
        params.addQueryStringParameter("userKey", getApp().getUserKey());
        return params;
    }

    @Override
    public String getUrl() {
        return ApiUrls.MESSAGE_LIST;
    }

    @Override
    public Type getResultType() {
        return new MessageListTypeReference(this).getType();
    }
}
