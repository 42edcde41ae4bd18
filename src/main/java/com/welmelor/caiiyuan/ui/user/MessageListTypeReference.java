/*
 * Captures JsonListBean<MessageBean> as a fastjson TypeReference so a message list response for
 * MessageListActivity parses into MessageBean elements.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.MessageBean;

class MessageListTypeReference extends TypeReference<JsonListBean<MessageBean>> {
    final MessageListActivity activity;
    MessageListTypeReference(MessageListActivity activity) {
        this.activity = activity;
    }
}
