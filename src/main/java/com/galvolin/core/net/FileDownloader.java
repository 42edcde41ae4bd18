package com.galvolin.core.net;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 文件下载: fetches a url into a file with a GET through RequestClient, reporting progress and the
 * result on the main thread.
 */
public class FileDownloader {

	private Context context;

	/** Extra query parameters for the download; null sends only the common ones. */
	private RequestParams params;

	public FileDownloader(Context context, RequestParams params) {
		this.context = context;
		this.params = params;
	}

	/**
	 * @param url              下载地址
	 * @param path             保存的文件
	 * @param isResumeDownload 断点续传: continue a partly written file
	 * @param isAutoRename     use the file name the server gives
	 * @param callback         progress and result
	 */
	public void download(String url, String path, boolean isResumeDownload, boolean isAutoRename,
			final DownloadCallback callback) {
		new RequestClient(context, params).download(url, path, isResumeDownload, isAutoRename,
				new RequestCallBack<File>() {
					@Override
					public void onLoading(long total, long current, boolean isUploading) {
						callback.onLoading(total, current);
					}

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						callback.onSuccess(responseInfo.result);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						callback.onFailure(msg);
					}
				});
	}

	/**
	 * 下载回调, always on the main thread.
	 */
	public interface DownloadCallback {
		/** Bytes written so far (current) of the whole file (total). */
		void onLoading(long total, long current);

		void onSuccess(File file);

		void onFailure(String msg);
	}
}
