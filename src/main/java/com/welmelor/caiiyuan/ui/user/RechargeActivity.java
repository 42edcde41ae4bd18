/*
 * Shows the account balance and the recharge history. initViews attaches an empty RechargeAdapter
 * to the list, then sends two independent GET requests for records and balance, each with its own
 * callback and type reference. The right title button is labelled for recharging unless the user
 * type is 1. openGiftPage opens the gift page and finishes this screen.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Intent;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.widget.NoScrollListview;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.RechargeAdapter;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

/**
 * 账户余额及充值记录页面
 *
 */
public class RechargeActivity extends WelmeLorActivity {

	@ViewInject(R.id.profit_back_total_amount)
	TextView actionView;
	@ViewInject(R.id.recharge_gain_list)
	private NoScrollListview rechargeList;

	RechargeAdapter rechargeAdapter;
	
	private void loadRechargeRecords() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", getApp().getUserKey());
		// Only page 1 with up to 100 rows is requested, so records beyond the first 100 are not
		// fetched.
		params.addQueryStringParameter("rows", "100");
		params.addQueryStringParameter("page", "1");
		RequestClient client = new RequestClient(context, params);
		client.get(ApiUrls.RECHARGE_RECORDS, new RechargeAmountCallback(this, context,
				new RechargeAmountTypeRef(this).getType(), true));
	}
	
	private void loadBalance() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", getApp().getUserKey());
		RequestClient client = new RequestClient(context, params);
		client.get(ApiUrls.ACCOUNT_BALANCE,
				new RechargeBalanceCallback(this, context,
						new RechargeBalanceTypeRef(this).getType(), false));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_recharge;
	}
	
	@Override
	protected void initViews(){
		setTitle2("账户余额");
		// The adapter is attached before the requests are sent, so their callbacks have a list to
		// fill.
		rechargeAdapter = new RechargeAdapter(context);
		rechargeList.setAdapter(rechargeAdapter);
		loadRechargeRecords();
		loadBalance();

		// For user type 1 the inherited right button keeps its text; every other type gets the
		// "充值" label.
		if(getApp().getUserType() == 1){
		}else{
			rightImage.setText("充值");
		}
	}
	
	@Override
	protected void openGiftPage() {
		super.openGiftPage();
		// The gift page is started and this screen finished, so Back from the gift page skips the
		// balance screen.
		Intent i = new Intent(context,RechargeGiftActivity.class);
		startActivity(i);
		this.finish();
	}
}
