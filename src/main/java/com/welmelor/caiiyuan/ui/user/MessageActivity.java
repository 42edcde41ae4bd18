/*
 * Lists message categories from MESSAGE_TYPES through the shared list base and shows each one with
 * MessageTypeAdapter. Unlike the message list, this request carries no parameters, not even
 * userKey.
 */
package com.welmelor.caiiyuan.ui.user;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonListBean;
import com.lidroid.xutils.http.RequestParams;
import com.welmelor.caiiyuan.adapter.MessageTypeAdapter;
import com.welmelor.caiiyuan.bean.MessageTypeBean;
import com.welmelor.caiiyuan.ui.WelmeLorListActivity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 消息中心
 *
 */
public class MessageActivity extends WelmeLorListActivity<MessageTypeBean> {
    @Override
    public List<MessageTypeBean> parseList(JsonListBean listBean) {
        // Hands the response's data list to the base as is.
        return listBean.getData();
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle2("消息中心");
    }

    @Override
    public AFBaseAdapter<MessageTypeBean> createAdapter() {
        return new MessageTypeAdapter(context);
    }

    @Override
    public RequestParams createParams() {
        // Empty parameters: the category request is sent without userKey.
        RequestParams params=new RequestParams();
        return params;
    }

    @Override
    public String getUrl() {
        return ApiUrls.MESSAGE_TYPES;
    }

    @Override
    public Type getResultType() {
        return new MessageTypeTypeReference(this).getType();
    }
}
