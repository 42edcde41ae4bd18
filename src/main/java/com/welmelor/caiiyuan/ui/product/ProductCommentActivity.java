/*
 * Rates a finished order on three scales (delivery, product and service) and posts the scores
 * together with a free-text comment. initViews reads the serialized "orderBean" extra and fills
 * the order summary and product images. Only after that does it attach the text watcher and rating
 * listeners, so the default ratings set during filling are labelled directly rather than through
 * onRatingChanged. Each rating change maps the rating times ten onto a five-step word label.
 * Submitting sends the truncated star values and the order id through RequestClient to
 * ProductCommentCallback. showCommentDialog is reachable from other classes in this package; it
 * shows a confirmation dialog and starts the countdown timer.
 */
package com.welmelor.caiiyuan.ui.product;

import android.app.Dialog;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.NumberUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.ProductBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.util.List;

public class ProductCommentActivity extends WelmeLorActivity implements
		RatingBar.OnRatingBarChangeListener {
	/**
	 * Trimmed comment text, captured when submitComment runs.
	 */
	private String commentText;
	@ViewInject(R.id.order_date_text)
	private TextView orderDateText;
	@ViewInject(R.id.item_count_text)
	private TextView itemCountText;
	@ViewInject(R.id.total_price_text)
	private TextView totalPriceText;
	@ViewInject(R.id.delivery_rating)
	private RatingBar deliveryRating;
	@ViewInject(R.id.product_rating)
	private RatingBar productRating;
	@ViewInject(R.id.service_rating)
	private RatingBar serviceRating;
	@ViewInject(R.id.delivery_score_text)
	private TextView deliveryScoreText;
	@ViewInject(R.id.product_score_text)
	private TextView productScoreText;
	@ViewInject(R.id.service_score_text)
	private TextView serviceScoreText;
	@ViewInject(R.id.comment_input)
	private EditText commentInput;
	/**
	 * Package-private, like commentDialog and commentTextWatcher, so the helper listener and timer
	 * classes in this package can reach it.
	 */
	@ViewInject(R.id.submit_hint_text)
	TextView submitHintText;
	@ViewInject(R.id.thumbnail_layout)
	private LinearLayout thumbnailLayout;
	@ViewInject(R.id.single_product_view)
	private View singleProductView;
	@ViewInject(R.id.product_image)
	private ImageView productImage;
	@ViewInject(R.id.comment_product_name_text)
	private TextView productNameText;
	private OrderBean order;
	Dialog commentDialog;
	/**
	 * Built in initViews with a 2000 ms total and a 1000 ms tick, and started each time the submit
	 * dialog is shown.
	 */
	private CommentCountDownTimer countDownTimer;

	TextWatcher commentTextWatcher = new CommentTextWatcher(this);

	@Override
	protected int getLayoutId() {
		return R.layout.activity_comment;
	}

	@Override
	protected void initViews() {
		setTitle2("服务评价");
		countDownTimer = new CommentCountDownTimer(this, 2000, 1000);
		order = (OrderBean) getIntent().getSerializableExtra("orderBean");
		Log.e("服务评价orderBean", String.valueOf(order));
		// All three bars get the same max of 50, matching the 50.0f default rating that
		// fillOrderInfo applies.
		deliveryRating.setMax(50);
		productRating.setMax(50);
		serviceRating.setMax(50);
		// Without an order nothing is filled, and submitComment later returns without sending.
		if (order != null) {
			fillOrderInfo();
		}
		commentInput.addTextChangedListener(commentTextWatcher);
		deliveryRating.setOnRatingBarChangeListener(this);
		productRating.setOnRatingBarChangeListener(this);
		serviceRating.setOnRatingBarChangeListener(this);
	}

	/**
	 * Maps a score on a 0–50 scale to one of five labels using strict greater-than bounds at 45,
	 * 35, 25 and 15. For example, 4.0 stars times 10 gives 40, which gets the second-best label,
	 * while exactly 35 drops to the middle label.
	 */
	private void setScoreLabel(float numRating, TextView textView) {
		Log.e("rattingbar", numRating + "");
		if (numRating > 45) {
			textView.setText("非常好");
		} else if (numRating > 35) {
			textView.setText("好");
		} else if (numRating > 25) {
			textView.setText("一般");
		} else if (numRating > 15) {
			textView.setText("不好");
		} else {
			textView.setText("差");
		}
	}

	@OnClick({ R.id.submit_button })
	private void onSubmitClick(View button) {
		switch (button.getId()) {
		case R.id.submit_button:
			submitComment();
			break;
		}
	}

	/**
	 * 提交评论
	 */
	private void submitComment() {
		if (order == null) {
			return;
		}
		commentText = commentInput.getText().toString().trim();
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", getApp().getUserKey());
		params.addQueryStringParameter("commentContent", commentText);
		// The (int) cast truncates half stars, so a rating of 4.5 is sent as 4.
		params.addQueryStringParameter("deliveryStar",
				String.valueOf((int) deliveryRating.getRating()));
		params.addQueryStringParameter("productStar",
				String.valueOf((int) productRating.getRating()));
		params.addQueryStringParameter("serveStar",
				String.valueOf((int) serviceRating.getRating()));
		// Assumes getSoHeader() is non-null, the same assumption fillOrderInfo makes.
		params.addQueryStringParameter("soId",
				order.getSoHeader().getId() + "");
		RequestClient client = new RequestClient(context, params);
		client.get(ApiUrls.SUBMIT_COMMENT,
				new ProductCommentCallback(this, context,
						new ProductCommentTypeRef(this).getType(), true, false));
	}

	/**
	 * 填充基本信息
	 */
	private void fillOrderInfo() {
		orderDateText.setText(order.getSoHeader().getOrderDate());

		// Starts with the order's quantity field and then replaces it with the item list size when
		// a list exists. With 3 items and a quantity of 5, the text shows 3.
		itemCountText.setText("共" + order.getQuantity() + "件商品");
		if (order.getItems() != null) {
			itemCountText.setText("共" + order.getItems().size() + "件商品");
		}
		totalPriceText.setText("￥"
				+ NumberUtils.format(order.getSoHeader().getTotalAmount(), 2));

		// Defaults each bar to 50. The listeners are not attached yet, so the labels are set
		// explicitly below using the same value.
		deliveryRating.setRating(5.0f * 10);
		productRating.setRating(5.0f * 10);
		serviceRating.setRating(5.0f * 10);

		setScoreLabel(50.0f, deliveryScoreText);
		setScoreLabel(50.0f, productScoreText);
		setScoreLabel(50.0f, serviceScoreText);
		// Prefers getSoItemDtoList and falls back to getItems. If both are null or empty, neither
		// the single-product view nor the thumbnail row changes visibility.
		List<ProductBean> items = order.getSoItemDtoList();
		if (items == null) {
			items = order.getItems();
		}
		if (items != null) {// 商品缩略图
			if (items.size() > 0) {
				// Exactly one product gets a large image with its name; two or more get the
				// thumbnail row instead.
				if (items.size() == 1) {// 单个商品
					ImageLoaderUtils.displayImage(context, items.get(0)
							.getMainImg(), productImage,
							R.drawable.img_default_loading);
					productNameText.setText(items.get(0).getProductName());
					singleProductView.setVisibility(View.VISIBLE);
					thumbnailLayout.setVisibility(View.GONE);
				} else {
					showProductThumbnails(thumbnailLayout, items);
					singleProductView.setVisibility(View.GONE);
					thumbnailLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 显示商品缩略图
	 */
	private void showProductThumbnails(LinearLayout layout,
			List<ProductBean> productList) {
		// Clears earlier children so that a repeated call does not stack thumbnails.
		layout.removeAllViews();
		// Shows at most four thumbnails, each 54 dp square with 3 dp of right padding. With 6
		// products, 4 images are shown followed by a "..." text.
		int length = productList.size() > 4 ? 4 : productList.size();
		for (int i = 0; i < length; i++) {
			ImageView thumbnail = new ImageView(context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					AndroidUtils.dipToPx(context, 54),
					AndroidUtils.dipToPx(context, 54));
			thumbnail.setPadding(0, 0, AndroidUtils.dipToPx(context, 3), 0);
			thumbnail.setLayoutParams(params);
			ImageLoaderUtils.displayImage(context, productList.get(i)
					.getMainImg(), thumbnail, R.drawable.img_default_loading);
			layout.addView(thumbnail);
		}
		if (productList.size() > 4) {
			TextView hintText = new TextView(context);
			hintText.setText("...");
			layout.addView(hintText);
		}
	}

	/**
	 * 显示提交对话框
	 */
	final void showCommentDialog() {
		// A new dialog is created on every call and stored in commentDialog, replacing any earlier
		// reference.
		commentDialog = new Dialog(this, R.style.giftCardAdd);
		commentDialog.setContentView(R.layout.dialog_submit_comment);
		commentDialog.show();
		countDownTimer.start();
		RelativeLayout commentBackView = (RelativeLayout) commentDialog
				.findViewById(R.id.dialog_view);
		// Taps on the dialog's background view go to CommentSubmitClickListener.
		commentBackView.setOnClickListener(new CommentSubmitClickListener(this));
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// Dispatches by view id to the matching label and scales the rating by 10 into the 0–50
		// range setScoreLabel expects. fromUser is ignored, so programmatic changes relabel too.
		switch (ratingBar.getId()) {
		case R.id.delivery_rating:
			setScoreLabel(rating * 10, deliveryScoreText);
			break;
		case R.id.product_rating:
			setScoreLabel(rating * 10, productScoreText);
			break;
		case R.id.service_rating:
			setScoreLabel(rating * 10, serviceScoreText);
			break;
		default:
			break;
		}
	}
}
