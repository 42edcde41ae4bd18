/*
 * As a TypeReference subclass, it fixes ResponseBean as the type that fastjson decodes the upload
 * answer into.
 */
package com.welmelor.caiiyuan.ui.v21.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.ResponseBean;

/**
 * "member.uploadimg" 的返回码和提示
 */
class UploadHeaderImageTypeToken extends TypeReference<ResponseBean> {
    final PersonalInfoActivity activity;

    UploadHeaderImageTypeToken(PersonalInfoActivity activity) {
        this.activity = activity;
    }
}
