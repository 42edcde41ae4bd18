/*
 * Shows the user's cash-back records under a title, with buttons to invite friends and to open the
 * rebate rules. initViews hides the empty view and fills the list adapter with four
 * default-constructed ProfitBean items, so the list shows four rows. loadProfitRecords would send
 * the user key to USER_INFO and hand the reply to ProfitBackCallback.
 */
package com.welmelor.caiiyuan.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.widget.NoScrollListview;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.PrifitBackAdapter;
import com.welmelor.caiiyuan.bean.ProfitBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.util.ArrayList;
import java.util.List;

public class ProfitBackActivity extends WelmeLorActivity {

	@ViewInject(R.id.profit_back_total_amount)
	private TextView totalAmountView;
	@ViewInject(R.id.profit_back_yesterday_amount)
	private TextView yesterdayAmountView;
	@ViewInject(R.id.profit_back_summary)
	private TextView summaryView;
	@ViewInject(R.id.profit_back_invite_friends)
	private Button inviteButton;
	@ViewInject(R.id.profit_back_back_rule)
	private Button ruleButton;
	@ViewInject(R.id.profit_back_list)
	private NoScrollListview profitList;
	@ViewInject(R.id.profit_back_empty_view)
	private View emptyView;

	PrifitBackAdapter profitAdapter;

	/**
	 * xUtils routes taps on the invite and rule buttons to this method.
	 */
	@OnClick({ R.id.profit_back_invite_friends, R.id.profit_back_back_rule })
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.profit_back_invite_friends:
			inviteFriends();
			break;
			
		case R.id.profit_back_back_rule:
			openRuleActivity();
			break;

		}
	}

	private void inviteFriends() {
		// Only a toast with a fixed text is shown; no invite is sent.
		showToast("invite friends");
	}

	private void openRuleActivity() {
		// Started without a request code, so nothing comes back to this screen.
		Intent intent = new Intent(context, ProfitBackRuleActivity.class);
		startActivity(intent);
	}

	private void loadProfitRecords() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("userKey", getApp().getUserKey());
		RequestClient client = new RequestClient(context, params);
		// The request goes to the USER_INFO endpoint, and ProfitBackCallback receives the reply.
		client.get(ApiUrls.USER_INFO,
				new ProfitBackCallback(this, context, new ProfitBackTypeRef(
						this).getType(), false));
	}

	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_profit_back;
	}
	
	@Override
	protected void initViews() {
		setTitle2("分红记录");
		// The list is forced visible and the empty view GONE, so the empty view never shows here.
		emptyView.setVisibility(View.GONE);
		profitList.setVisibility(View.VISIBLE);
		
		// Four blank beans give the adapter four rows; initItems runs before setAdapter so the
		// list has its items when first attached.
		List<ProfitBean> emptyContent = new ArrayList<ProfitBean>();
		emptyContent.add(new ProfitBean());
		emptyContent.add(new ProfitBean());
		emptyContent.add(new ProfitBean());
		emptyContent.add(new ProfitBean());
		
		profitAdapter = new PrifitBackAdapter(context);
		profitAdapter.initItems(emptyContent);
		profitList.setAdapter(profitAdapter);
	}
	
}
