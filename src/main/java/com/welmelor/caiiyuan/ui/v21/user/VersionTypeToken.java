package com.welmelor.caiiyuan.ui.v21.user;

import com.alibaba.fastjson.TypeReference;
import com.welmelor.caiiyuan.bean.VersionBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

/**
 * "version.get" 的返回: the newest version and where to get it.
 */
public class VersionTypeToken extends TypeReference<VersionBean> {
    final WelmeLorActivity activity;

    public VersionTypeToken(WelmeLorActivity activity) {
        this.activity = activity;
    }
}
