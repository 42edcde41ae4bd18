package com.welmelor.caiiyuan.service;

import android.content.Context;
import android.text.TextUtils;

import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.LogUtil;
import com.welmelor.caiiyuan.bean.HybridBean;
import com.welmelor.caiiyuan.bean.HybridChannelBean;

import java.lang.reflect.Type;

/**
 * 混合框架更新包列表的回调: keeps the channels whose package is newer than the one unzipped here
 * (the version kept under the channel's name, see HybridService) and that this app version may
 * use, then downloads the first of them; DownloadCallback goes on with the next.
 */
class HybridGetCallback extends ResponseCallback<HybridBean> {
    final HybridService service;

    HybridGetCallback(HybridService service, Context context, Type type, boolean showDialog) {
        super(context, type, showDialog);
        this.service = service;
    }

    @Override
    protected void onSuccess(boolean isCache, HybridBean data) {
        if (data == null || data.getMaplist() == null) {
            LogUtil.debug("HybridService no hybrid package");
            return;
        }
        int versionCode = AndroidUtils.getVersionCode(service.context);
        service.channels.clear();
        service.channelIndex = 0;
        for (HybridChannelBean channel : data.getMaplist()) {
            // zipVersion is compared as text: any other version than the local one is fetched
            String localVersion = service.preferences.getString(channel.getChannel(), null);
            if (versionCode >= channel.getMinAndroidVersionCode()
                    && !TextUtils.equals(localVersion, channel.getZipVersion())) {
                service.channels.add(channel);
            }
        }
        LogUtil.debug("HybridService channels to download : " + service.channels.size());
        if (!service.channels.isEmpty()) {
            HybridChannelBean first = service.channels.get(0);
            service.downloadChannel(first.getChannel(), first.getZipUrl(), first.getZipVersion());
        }
    }
}
