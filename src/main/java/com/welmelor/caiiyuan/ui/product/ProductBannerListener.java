package com.welmelor.caiiyuan.ui.product;

import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.widget.ImageCycleView;
import com.welmelor.caiiyuan.R;

/**
 * 轮播图相关监听器
 */
class ProductBannerListener implements ImageCycleView.ImageCycleViewListener<String> {
	final ProductDetailActivity activity;

	ProductBannerListener(ProductDetailActivity productDetailActivity) {
		this.activity = productDetailActivity;
	}

	/**
	 * Click and page callbacks do nothing. Only image loading, with the banner placeholder
	 * drawable, affects the banner.
	 */
	@Override
	public void onImageClick(int position, View view) {
	}

	@Override
	public void onPageChanged(int imageSize, int pageCount) {
	}

	@Override
	public void displayImage(String data, ImageView imageView) {
		ImageLoaderUtils.displayImage(activity.context, data, imageView,
				R.drawable.img_default_banner);
	}
}
