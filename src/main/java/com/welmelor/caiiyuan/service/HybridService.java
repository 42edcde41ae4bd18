/*
 * Prepares the hybrid web content each time the service is started. On the first run it copies a
 * zip from the app assets into the "patch" disk directory, unzips it under the app's data
 * directory and copies every key/value pair from a bundled properties asset into the preference
 * cache, then sets a flag. When that flag is already set, or the unzip fails or throws, it deletes
 * the top-level .zip files in the patch directory and sends the "hybrid.get" API request, passing
 * this service to the callback. downloadChannel is package-visible and saves one channel's zip as
 * patch/<channel>.zip.
 */
package com.welmelor.caiiyuan.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.galvolin.core.cache.PreferenceCache;
import com.galvolin.core.net.ApiRequest;
import com.galvolin.core.net.FileDownloader;
import com.galvolin.core.utils.FileUtils;
import com.galvolin.core.utils.LogUtil;
import com.welmelor.caiiyuan.bean.HybridChannelBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * <br>Description: 用于混合框架的,拷贝assert里的默认更新包,或者下载更新包
 */
public class HybridService extends Service {
    /**
     * Preference key for the flag that records that the bundled zip was unpacked and its
     * properties stored; once true, every start goes straight to the network path.
     */
    public static final String HYBRID_UNZIP_KEY = "hybrid_unzip_key";
    List<HybridChannelBean> channels = new ArrayList<>();
    int channelIndex = 0;
    Context context;
    PreferenceCache preferences;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Must be set here because unzipHybridPackage reads it first thing, and onCreate always
        // runs before onStartCommand.
        preferences = PreferenceCache.getInstance(context);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The asset copy and the unzip run synchronously inside this call.
        unzipHybridPackage();
        return super.onStartCommand(intent, flags, startId);
    }

    private void unzipHybridPackage() {
        // Defaults to false, so a fresh install takes the asset path.
        boolean unZipped = preferences.getBoolean(HYBRID_UNZIP_KEY, false);
        if (unZipped) {
            resetAndFetchHybrid();
            return;
        }
        try {
            // The zip is written to a real file because FileUtils.unZip takes file paths, not an
            // asset stream.
            File root = FileUtils.getDiskDir(context, "patch");
            String dest = root.getAbsolutePath() + "/welmelor.zip";

            copyAssetZip(dest);
            // getApplicationInfo can throw NameNotFoundException; the outer catch then falls back
            // to the network fetch.
            String unZipDir = getPackageManager().getApplicationInfo(getPackageName(), 0).dataDir + "/welmelorHybrid";
            boolean unZip = FileUtils.unZip(dest, unZipDir);
            if (unZip) {
                LogUtil.debug("HybridService assert unZip success");
                Properties properties = new Properties();
                InputStream propsIn = getAssets().open("welmelor.properties");
                // The stream is closed even if load throws; that exception reaches the outer
                // catch, the flag stays false and the fallback runs.
                try {
                    properties.load(propsIn);
                } finally {
                    propsIn.close();
                }
                Set<Map.Entry<Object, Object>> entries = properties.entrySet();
                for (Map.Entry<Object, Object> entry : entries) {
                    // The casts hold because Properties.load stores only String keys and values.
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    LogUtil.debug("HybridService assert key   :" + key + ", value : " + value);
                    LogUtil.debug("HybridService assert ---------------");
                    preferences.setString(key, value);
                }
                // Set only after every property is stored, so a failure earlier leaves it false
                // and the next start retries from the assets.
                preferences.setBoolean(HYBRID_UNZIP_KEY, true);
            } else {
                LogUtil.debug("HybridService assert not found zip file");
                resetAndFetchHybrid();
            }
        } catch (Exception e1) {
            // Any exception, such as a missing asset, an I/O error or a failed package lookup,
            // leads to the same fallback as a failed unzip.
            LogUtil.debug("HybridService assert file unzip " + e1.getMessage());
            resetAndFetchHybrid();
        }
    }

    private void resetAndFetchHybrid() {
        File root = FileUtils.getDiskDir(context, "patch");
        // Only files directly inside patch are checked; subdirectories are skipped.
        if (root.exists()) {
            File[] files = root.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    continue;
                }
                // Removes every leftover zip, including the welmelor.zip copied from assets,
                // before a fresh fetch.
                if (files[i].getAbsolutePath().endsWith(".zip")) {
                    files[i].delete();
                    LogUtil.debug("HybridService 清除下载或解压错误的包:" + files[i].getAbsolutePath());
                }
            }
        }
        //获取最新混合框架更新的地址
        new ApiRequest(context, null, "hybrid.get", new HybridGetCallback(this, context, new ServiceTypeToken(this).getType(), false)).execute();
    }


    /**
     * 从fileUrl下载到patch目录下以channel命名的zip文件
     */
    final void downloadChannel(String channel, String fileUrl, String zipVersion) {
        File root = FileUtils.getDiskDir(context, "patch");
        // For example, channel "cms" gives <patch dir>/cms.zip, overwriting any earlier download
        // for that channel.
        String desc = root.getAbsolutePath() + "/" + channel + ".zip";
        String url = fileUrl;
        LogUtil.debug("HybridService channel : " + channel + ", zipVersion : " + zipVersion + ", downloadUrl:" + fileUrl);
        // The callback receives the target path, channel and version together with this service.
        new FileDownloader(context, null).download(url, desc, true, true, new DownloadCallback(this, desc, channel, zipVersion));

    }

    private void copyAssetZip(String dest) throws IOException {
        // Opened before the try, so the finally block can close it even if opening the asset
        // fails.
        OutputStream os = new FileOutputStream(dest);
        InputStream is = null;
        try {
            is = getAssets().open("welmelor.zip");
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read reports the end of the stream.
            int length = is.read(buffer);

            while (length > 0) {
                os.write(buffer, 0, length);
                length = is.read(buffer);
            }

            //Clean up and close the file streams
            os.flush();
        } finally {
            if (is != null) {
                is.close();
            }
            os.close();
        }
    }

}
