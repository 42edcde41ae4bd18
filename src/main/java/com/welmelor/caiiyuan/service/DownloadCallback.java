/*
 * Handles one channel's package download and then chains to the next channel. HybridGetCallback
 * starts the first download, and each onSuccess or onFailure here calls downloadNext. downloadNext
 * moves service.channelIndex forward and starts the following entry of service.channels, so the
 * channels download one at a time in list order. Each package is unzipped into
 * dataDir/welmelorHybrid.
 */
package com.welmelor.caiiyuan.service;

import com.galvolin.core.net.FileDownloader;
import com.galvolin.core.utils.FileUtils;
import com.galvolin.core.utils.LogUtil;
import com.welmelor.caiiyuan.bean.HybridChannelBean;

import java.io.File;

/**
 * 单个channel更新包的下载回调: a downloaded package is unzipped over the hybrid pages and its
 * version is kept under the channel's name; then, whether it worked or not, the next channel of
 * the list is downloaded.
 */
class DownloadCallback implements FileDownloader.DownloadCallback {
    final HybridService service;
    final String desc;
    final String channel;
    final String zipVersion;

    DownloadCallback(HybridService service, String desc, String channel, String zipVersion) {
        this.service = service;
        this.desc = desc;
        this.channel = channel;
        this.zipVersion = zipVersion;
    }

    @Override
    public void onLoading(long total, long current) {
        LogUtil.debug("HybridService " + channel + " loading : " + current + "/" + total);
    }

    @Override
    public void onSuccess(File file) {
        // With no File given, desc is used as the zip path.
        String zipPath = file != null ? file.getAbsolutePath() : desc;
        String unZipDir = service.getApplicationInfo().dataDir + "/welmelorHybrid";
        if (FileUtils.unZip(zipPath, unZipDir)) {
            LogUtil.debug("HybridService " + channel + " unZip success, zipVersion : " + zipVersion);
            // The version is stored only after a good unzip, so a failed channel keeps its old
            // version; HybridGetCallback's comparison then lists it again on the next check.
            service.preferences.setString(channel, zipVersion);
        } else {
            LogUtil.debug("HybridService " + channel + " unZip failed : " + zipPath);
        }
        downloadNext();
    }

    @Override
    public void onFailure(String msg) {
        LogUtil.debug("HybridService " + channel + " download failed : " + msg);
        downloadNext();
    }

    private void downloadNext() {
        // Example: with three channels, the index goes from 0 to 1 and then 2; after the third
        // finishes, it becomes 3 and the chain stops.
        service.channelIndex++;
        if (service.channelIndex < service.channels.size()) {
            HybridChannelBean next = service.channels.get(service.channelIndex);
            service.downloadChannel(next.getChannel(), next.getZipUrl(), next.getZipVersion());
        }
    }
}
