/*
 * Lets a logged-in user view and change gender, birthday and default shipping address. initViews
 * registers with EventBus and calls loadUserInfo. The UserInfoCallback handles the response, and
 * refreshViews copies the package-visible userInfo field into the rows. Pickers only change the
 * row prompts. submitInfo reads those prompts back, compares them with userInfo and sends an
 * update only when something differs. The user info is loaded again when the address editor
 * returns RESULT_OK with data, or when a "change" string arrives over EventBus.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.core.dialog.DatePickerDailog;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.ValidateUtils;
import com.galvolin.core.widget.SettingItemView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.DefaultAddressBean;
import com.welmelor.caiiyuan.bean.UserInfoBean;
import com.welmelor.caiiyuan.dialog.SexDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.ypy.eventbus.EventBus;

public class ModifyInfoActivity extends WelmeLorActivity {

	@ViewInject(R.id.modify_info_sex_layout)
	SettingItemView genderItem;
	@ViewInject(R.id.modify_info_date_layout)
	SettingItemView birthdayItem;
	@ViewInject(R.id.modify_info_address_no)
	private LinearLayout noAddressLayout;
	@ViewInject(R.id.modify_info_address_yes)
	private LinearLayout addressLayout;
	@ViewInject(R.id.address_consignee)
	private TextView consigneeView;
	@ViewInject(R.id.address_mobile)
	private TextView mobileView;
	@ViewInject(R.id.address_info)
	private TextView addressView;
	@ViewInject(R.id.set_default_hint)
	private TextView defaultTagView;
	@ViewInject(R.id.modify_info_bind_hint)
	private SettingItemView bindHintView;
	
	/**
	 * Cached by refreshViews from userInfo; openAddressEdit passes its id so the editor opens the
	 * existing address.
	 */
	private DefaultAddressBean defaultAddress;
	/**
	 * Null until a load result is stored; while null, submitInfo skips its no-change check and
	 * refreshViews does nothing.
	 */
	UserInfoBean userInfo;
	/**
	 * Latest birthday picked in the dialog; submitInfo overwrites it with the row prompt before
	 * use.
	 */
	String birthday;

	/**
	 * Request codes 1 and 2 tell the two started pages apart in onActivityResult.
	 */
	private static final int ADDRESS_REQUEST_CODE = 1;
	private static final int PASSWD_REQUEST_CODE = ADDRESS_REQUEST_CODE + 1;
	/**
	 * Latest gender label picked; like birthday, submitInfo re-reads it from the row prompt.
	 */
	String gender;

	/** 
	 * 根据已有的日期值选中日期选择器中对应的年、月、日项
	 */
	private void selectDatePart(DatePickerDailog datePicker, int index, String value, String[] items) {
		String compString = null;
		for (int i = 0; i < items.length; i++) {
			// A leading zero is dropped before matching. Month "05" with index 1 becomes "5月", and
			// day "08" becomes "8日".
			if (value.startsWith("0")) {
				compString = (index == 1) ? value.charAt(1) + "月"
						: value.charAt(1) + "日";
			} else {
				// Without a leading zero the unit follows the index: index 2 with "12" gives
				// "12日", index 0 with "1990" gives "1990年".
				compString = (index == 1) ? value + "月" : (index == 2) ? value
						+ "日" : value + "年";
			}
			// Every item is compared, so if labels repeat, the last matching position is the one
			// set.
			if (TextUtils.equals(items[i], compString)) {
				if (index == 0) {
					datePicker.setYearIndex(i);
				} else if (index == 1) {
					datePicker.setMonthIndex(i);
				} else if (index == 2) {
					datePicker.setDayIndex(i);
				}
			}
		}
	}
	
	private void fillAddress(String consignee, String mobile, String address) {
		consigneeView.setText(consignee);
		mobileView.setText(mobile);
		addressView.setText(address);
	}
	
	/**
	 * xUtils binds these view ids to this method; the with-address and no-address layouts both
	 * open the same editor.
	 */
	@OnClick({ R.id.modify_info_submit, R.id.modify_info_date_layout,
			R.id.modify_info_sex_layout, R.id.modify_info_address_yes,
			R.id.modify_info_address_no, R.id.modify_info_bind_hint })
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.modify_info_submit:
			submitInfo();
			break;
			
		case R.id.modify_info_date_layout:
			showDatePicker();
			break;
			
		case R.id.modify_info_sex_layout:
			showSexDialog();
			break;
			
		case R.id.modify_info_address_yes:
			openAddressEdit();
			break;
			
		case R.id.modify_info_address_no:
			openAddressEdit();
			break;
			
		case R.id.modify_info_bind_hint:
			openPasswdSetting();
			break;
		}
	}

	/**
	 * Preselects the entry whose label equals the current row prompt; if none matches, the dialog
	 * keeps its own default index.
	 */
	private void showSexDialog() {
		SexDialog sex = new SexDialog();
		for (int i = 0; i < SexDialog.genders.length; i++) {
			if (SexDialog.genders[i].equals(genderItem.getItemPrompt())) {
				sex.setCurrentIndex(i);
			}
		}
		sex.setOnSelectDateListener(new SexDialog.OnSelectDateListener() {

			@Override
			public void OnSelectDateCallback(String value) {
				// Only the prompt matters for saving, since submitInfo reads genderItem's prompt
				// rather than the gender field.
				genderItem.setItemPrompt(value);
				gender = value;
			}
		});
		sex.show(getSupportFragmentManager(), "sex");
	}
	
	private void showDatePicker() {
		DatePickerDailog datePickerDailog = new DatePickerDailog();
		// The prompt is expected as three dash-separated parts, e.g. "1990-05-08" gives year
		// "1990", month "05", day "08".
		String[] split = birthdayItem.getItemPrompt().split("-");
		// initData runs before the static years, months and days arrays are checked. Preselection
		// is skipped if any array is null or the prompt does not split into three parts.
		datePickerDailog.initData();
			if (split.length == 3 && DatePickerDailog.years != null
					&& DatePickerDailog.months != null
					&& DatePickerDailog.days != null) {
				selectDatePart(datePickerDailog, 0, split[0],
						DatePickerDailog.years);
				selectDatePart(datePickerDailog, 1, split[1],
						DatePickerDailog.months);
				selectDatePart(datePickerDailog, 2, split[2],
						DatePickerDailog.days);
			}
		datePickerDailog.setOnSelectDateListener(new DatePickerDailog.OnSelectDateListener() {

			@Override
			public void OnSelectDateCallback(String value) {
				birthdayItem.setItemPrompt(value);
				birthday = value;
			}
		});
		datePickerDailog.show(getSupportFragmentManager(), "datepicker");
	}

	private void submitInfo() {
		// Without a user key the update request cannot identify the user, so submission stops with
		// a toast.
		if (TextUtils.isEmpty(getApp().getUserKey())) {
			showToast("您尚未登录，无法提交个人信息");
			return;
		}
		gender = genderItem.getItemPrompt();
		birthday = birthdayItem.getItemPrompt();
		String g = "";
		// The gender label is turned into the server code: "男" gives "1", and any other prompt
		// gives "2".
		if (gender.equals("男")) {
			g="1";
		} else {
			g="2";
		}
		// Example: userInfo has gender 1 and birthday "1990-05-08", and the rows show "男" and
		// "1990-05-08". The codes match, so a no-change toast is shown and nothing is sent.
		if (userInfo != null
				&& String.valueOf(userInfo.getGender()).equals(g)
				&& userInfo.getBirthday().equals(birthday)) {
			showToast("您未修改个人信息，无需保存提交");
			return;
			
		} else {
			RequestParams params = new RequestParams();
			params.addQueryStringParameter("userKey", getApp().getUserKey());
			params.addQueryStringParameter("birthday", birthday);
			params.addQueryStringParameter("gender", g);
			// The update goes out as a GET with userKey, birthday and gender query parameters;
			// ModifyInfoCallback handles the reply.
			RequestClient client = new RequestClient(context, params);
			client.get(ApiUrls.UPDATE_USER_INFO, new ModifyInfoCallback(this, context,
					new BaseBeanTypeReference(this).getType(), false, true));
		}
		
	}
	
	/** 打开收货地址编辑页面 */
	private void openAddressEdit() {
		Intent intent = new Intent(context, AddressEditActivity.class);
		// With no known default address, the editor is opened without an id extra.
		if (defaultAddress != null) {
			intent.putExtra("id", defaultAddress.getId());
		}
		startActivityForResult(intent, ADDRESS_REQUEST_CODE);
	}

	/** 打开密码设置页面 */
	private void openPasswdSetting() {
		Intent intent = new Intent(context, SettingPasswdActivity.class);
		// onActivityResult here acts only on ADDRESS_REQUEST_CODE, so returning from the password
		// page triggers no reload.
		startActivityForResult(intent, PASSWD_REQUEST_CODE);
	}
	
	/** 加载用户信息 */
	private void loadUserInfo() {
		RequestParams params = new RequestParams();
		String userKey = getApp().getUserKey();
		params.addQueryStringParameter("userKey", userKey);
		RequestClient client = new RequestClient(context, params);
		// The reply is parsed to the UserInfoTypeReference type and handled by UserInfoCallback.
		client.get(ApiUrls.USER_INFO, new UserInfoCallback(this, context,
				new UserInfoTypeReference(this).getType(), true, true));
	}
	
	final void refreshViews() {
		if (userInfo != null) {
			// Refreshed on every call, so a deleted default address clears the cache that
			// openAddressEdit relies on.
			defaultAddress = userInfo.getDefaultAddress();
			if (defaultAddress != null) {
				// INVISIBLE rather than GONE keeps the hidden layout's space, so the two address
				// layouts swap without the page shifting.
				noAddressLayout.setVisibility(View.INVISIBLE);
				addressLayout.setVisibility(View.VISIBLE);
				StringBuffer address = new StringBuffer();
				// The parts are joined with no separator, e.g. province, city, zone and detail run
				// together as one line.
				address.append(defaultAddress.getProvince()).append(defaultAddress.getCity())
						.append(defaultAddress.getCityZone()).append(defaultAddress.getAddressDetail());
				fillAddress(defaultAddress.getConsignee(), defaultAddress.getMobileNo(), address.toString());				
				if (defaultAddress.getIsDefault() == 1) {
					defaultTagView.setVisibility(View.VISIBLE);
				} else {
					defaultTagView.setVisibility(View.INVISIBLE);
				}
			} else {
				noAddressLayout.setVisibility(View.VISIBLE);
				addressLayout.setVisibility(View.INVISIBLE);
			}
			// The bind hint row is hidden when the customer name is an email address, and shown
			// otherwise.
			if (ValidateUtils.isEmail(getApp().getCustomerName())) {
				bindHintView.setVisibility(View.GONE);
			} else {
				bindHintView.setVisibility(View.VISIBLE);
			}
			
			// Gender code 1 shows "男"; every other code shows "女".
			genderItem.setItemPrompt(userInfo.getGender() == 1 ? "男" : "女");
			birthdayItem.setItemPrompt(userInfo.getBirthday());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_modify_info;
	}

	@Override
	protected void initViews() {
		setTitle2("修改信息");
		// Registration lets EventBus call onEventMainThread; onDestroy unregisters to end the
		// subscription with the activity.
		EventBus.getDefault().register(this);
		loadUserInfo();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A reload happens only when the address editor returns RESULT_OK and a non-null Intent.
		if (requestCode == ADDRESS_REQUEST_CODE
				&& resultCode == Activity.RESULT_OK) {
			if (data != null) {
				loadUserInfo();
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus delivers String events here on the main thread; only "change" reloads the user
	 * info, and other strings are ignored.
	 */
	public void onEventMainThread(String arg) {
		if (TextUtils.equals("change", arg)) {
			loadUserInfo();
		}
	}
}
