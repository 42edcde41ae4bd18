/*
 * Captures JsonListBean<MessageTypeBean> as a fastjson TypeReference, giving MessageActivity a
 * list of MessageTypeBean from its response.
 */
package com.welmelor.caiiyuan.ui.user;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.JsonListBean;
import com.welmelor.caiiyuan.bean.MessageTypeBean;

class MessageTypeTypeReference extends TypeReference<JsonListBean<MessageTypeBean>> {
    final MessageActivity activity;
    MessageTypeTypeReference(MessageActivity activity) {
        this.activity = activity;
    }
}
