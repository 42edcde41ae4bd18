/*
 * Recharges from a card number and password. The submit button triggers submitCard, which checks
 * both trimmed fields and then posts them with the user key to UCARD_RECHARGE. The reply is handed
 * to RechargeCallback, which gets a JsonBean<Double> type. loadCardBalance queries UCARD_BALANCE
 * for the same user and surfaces only error messages.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.RequestClient;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.ui.WelmeLorFragment;

public class UCardRechargeFragment extends WelmeLorFragment {
    @ViewInject(R.id.card_number_input)
    private EditText cardNumberInput;
    @ViewInject(R.id.password_input)
    private EditText passwordInput;

    /**
     * xUtils injection binds this handler to submit_button. The switch routes only that id, so any
     * other id bound here would do nothing.
     */
    @OnClick({R.id.submit_button})
    private void onSubmitClick(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                submitCard();
                break;
        }
    }

    /**
     * The card number is checked before the password, so only one toast shows. A number of only
     * spaces trims to empty and gets the number prompt. The number travels in the query string and
     * the password in the request body.
     */
    private void submitCard() {
        String cardNumber = cardNumberInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            showToastIfNotEmpty("U鲜卡卡号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            showToastIfNotEmpty("密码不能为空");
        } else {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("userKey", getApp().getUserKey());
            params.addQueryStringParameter("number", cardNumber);
            params.addBodyParameter("password", password);

            RequestClient client = new RequestClient(context, params);

            // The anonymous TypeReference subclass keeps JsonBean<Double> at runtime, so the reply
            // can be parsed into that generic type.
            RechargeCallback callback = new RechargeCallback(this, context, new TypeReference<JsonBean<Double>>() {
            }.getType(), true);
            client.post(ApiUrls.UCARD_RECHARGE, callback);
        }
    }

    private void loadCardBalance() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());

        RequestClient client = new RequestClient(context, params);

        // The success branch is empty, so only a failure produces visible output.
        JsonCallBack<JsonBean<Double>> callback = new JsonCallBack<JsonBean<Double>>(context, new TypeReference<JsonBean<Double>>() {
        }.getType(), true) {
            @Override
            public void handleSuccess(JsonBean<Double> bean) {

            }

            @Override
            public void handleError(JsonBean<Double> bean) {
                showToastIfNotEmpty(bean.getMsg());
            }
        };
        client.get(ApiUrls.UCARD_BALANCE, callback);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ucard_recharge;
    }

    @Override
    protected void initData() {

    }
}
