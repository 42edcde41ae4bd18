/*
 * Shows a product's specification page from a serialized ProductDetailBean passed as the
 * "productDetail" extra. initViews reads the extra, then fills the header (image, name and
 * two-decimal price) and the specification rows. Each part is skipped when its source is null, and
 * a null extra leaves the whole page unfilled.
 */
package com.welmelor.caiiyuan.ui.product;

import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.SettingItemView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.PDParamBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.bean.ProductDetailBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

public class ProductParamActivity extends WelmeLorActivity {
	@ViewInject(R.id.param_product_image)
	private ImageView productImage;
	@ViewInject(R.id.param_product_name_text)
	private TextView productNameText;
	@ViewInject(R.id.price_text)
	private TextView priceText;
	@ViewInject(R.id.brand_item)
	private SettingItemView brandItem;
	@ViewInject(R.id.origin_item)
	private SettingItemView originItem;
	@ViewInject(R.id.category_item)
	private SettingItemView categoryItem;
	@ViewInject(R.id.shelf_life_item)
	private SettingItemView shelfLifeItem;
	@ViewInject(R.id.extra_item)
	private SettingItemView extraItem;

	@ViewInject(R.id.net_weight_item)
	private SettingItemView netWeightItem;
	private ProductDetailBean productDetail;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product_param;
	}

	@Override
	protected void initViews() {
		setTitle2("规格参数");
		// ProductDetailActivity passes its stored detail, which may still be null if loading has
		// not finished.
		productDetail = (ProductDetailBean) getIntent().getSerializableExtra(
				"productDetail");
		fillProductInfo();
	}

	/**
	 * 填充商品信息
	 */
	private void fillProductInfo() {
		// The product header and the specification rows are filled independently, so either can
		// appear without the other.
		if (productDetail != null) {
			ProductBean product = productDetail.getProduct();
			if (product != null) {
				ImageLoaderUtils.displayImage(context,
						product.getMainImageUrl(), productImage);
				productNameText.setText(product.getProductName());
				priceText.setText("￥"
						+ NumberUtils.format(product.getCurrentSalesPrice(), 2));
			}
			PDParamBean paramBean = productDetail.getSpecification();
			if (paramBean != null) {
				brandItem.setItemPrompt(paramBean.getBrandName());
				originItem.setItemPrompt(paramBean.getOrigin());
				categoryItem.setItemPrompt(paramBean.getCategoryName());
				shelfLifeItem.setItemPrompt(paramBean.getShelfLife());
				// Net weight and unit are joined with no separator; for example, 500 and g give
				// 500g.
				netWeightItem.setItemPrompt(paramBean.getNetWeight()
						+ paramBean.getAmountUom());
			}
		}
	}
}
