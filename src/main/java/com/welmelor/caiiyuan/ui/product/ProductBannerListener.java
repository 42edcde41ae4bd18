package com.welmelor.caiiyuan.ui.product;

import android.widget.ImageView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.widget.ImageCycleViewListener;
import com.welmelor.caiiyuan.R;

/**
 * 轮播图相关监听器
 */
class ProductBannerListener implements ImageCycleViewListener<String> {
	final ProductDetailActivity activity;

	ProductBannerListener(ProductDetailActivity productDetailActivity) {
		this.activity = productDetailActivity;
	}

	/**
	 * Page and count callbacks do nothing. Only image loading, with the banner placeholder
	 * drawable, affects the banner.
	 */
	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageCountChanged(int imageSize, int pageCount) {
	}

	@Override
	public void loadBannerImage(String data, ImageView imageView) {
		ImageLoaderUtils.displayImage(activity.context, data, imageView,
				R.drawable.img_default_banner);
	}
}
