/*
 * Lists recharge tiers with their gift promos and sends the user on to checkout. initData fetches
 * the tiers and selects the first one, which fills promoList and rightAdapter with that tier's
 * promos. It also fetches online pay types into payTypes. Tapping a row below the
 * WelmeLorRechargeView header selects that tier. The submit button collects the rows that
 * rightAdapter marks as selected, requires at least two of them, and opens OrderPayActivity with
 * those promos and the tier. submitOrder is reached through the pay-type dialog; it posts an order
 * and passes channel 16 replies to AlipayPayer.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.TypeReference;
import com.galvolin.core.net.ApiUrls;
import com.galvolin.core.net.JsonBean;
import com.galvolin.core.net.JsonCallBack;
import com.galvolin.core.net.JsonListBean;
import com.galvolin.core.net.RequestClient;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.widget.ExceptionView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.adapter.RechargeRightAdapter;
import com.welmelor.caiiyuan.bean.OrderBean;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.bean.RechargePromoBean;
import com.welmelor.caiiyuan.bean.RechargeTypeBean;
import com.welmelor.caiiyuan.dialog.PayTypeCallback;
import com.welmelor.caiiyuan.dialog.PayTypeDialog;
import com.welmelor.caiiyuan.ui.WelmeLorFragment;
import com.welmelor.caiiyuan.ui.order.OrderPayActivity;
import com.welmelor.caiiyuan.ui.pay.alipay.AlipayPayer;
import com.welmelor.caiiyuan.util.NavigationUtils;
import com.welmelor.caiiyuan.widget.WelmeLorRechargeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeGiftFragment extends WelmeLorFragment {
    @ViewInject(R.id.tag_listview)
    private PullToRefreshListView listView;
    @ViewInject(R.id.bt_submit)
    private Button submitButton;
    @ViewInject(R.id.emptyview)
    private ExceptionView emptyView;

    /**
     * Built in initView with submitButton. The submit handler treats the keys of its getIsSelected
     * map as indexes into promoList.
     */
    RechargeRightAdapter rightAdapter;
    /**
     * Replaced as a whole by the tier response. A list row's position minus one indexes into it,
     * because the header takes position 0.
     */
    List<RechargeTypeBean> rechargeTypes = new ArrayList<RechargeTypeBean>();
    /**
     * The tier last chosen in selectType, sent to OrderPayActivity as choiceType. It stays null
     * until a tier load returns a non-empty list.
     */
    RechargeTypeBean selectedType;
    /**
     * Holds the same items the adapter was last given in selectType, so the adapter's row indexes
     * resolve against it.
     */
    ArrayList<RechargePromoBean> promoList = new ArrayList<>();
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // the list has a header view at position 0; rows past the last type choose none
            if (position > 0 && position <= rechargeTypes.size()) {
                // Row 1 is the first tier, so tapping row 3 selects index 2.
                selectType(position - 1);
            }
        }
    };
    /**
     * Set by loadPayTypes on success and null before then. It goes into the dialog's arguments as
     * is.
     */
    ArrayList<PayTypeBean> payTypes = null;

    /**
     * Opens PayTypeDialog with the online pay list. A non-null chosen bean leads to submitOrder,
     * with its paymentNo as payChannel and its paymentType as paymentCode. Both ids are final so
     * the anonymous callback can capture them.
     */
    private void showPayTypeDialog(final long rechargeConfigId, final String promoIds) {
        PayTypeDialog dialog = new PayTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payList", payTypes);
        bundle.putBoolean("isOnlinePay", true);
        dialog.setArguments(bundle);
        dialog.setOnPayTypeListener(new PayTypeCallback() {
            @Override
            public void onPayTypeChosen(int index, PayTypeBean bean) {
                if (bean != null) {
                    submitOrder(rechargeConfigId, promoIds, bean.getPaymentNo(), bean.getPaymentType());
                }
            }
        });
        dialog.show(getChildFragmentManager(), "payType");
    }

    /**
     * If the user is not logged in, this opens the login screen and sends nothing. Otherwise it
     * posts to ORDER_SUBMIT with orderClass 2, isChargePay 0, the tier id and promo ids, and empty
     * address, cook-service, delivery, promo-code and remark values.
     */
    final void submitOrder(final long rechargeConfigId, final String promoIds, final String payChannel, final String paymentCode) {
        if (!WelmeLorApplication.getInstance2(context).isLoggedIn()) {
            NavigationUtils.startLogin(this.getActivity());
        } else {
            RequestParams params = new RequestParams();
            params.addQueryStringParameter("userKey", getApp().getUserKey());
            // The user key also fills cartKey.
            params.addQueryStringParameter("cartKey", getApp().getUserKey());
            params.addQueryStringParameter("orderClass", "2");
            params.addQueryStringParameter("addressId", "");
            params.addQueryStringParameter("cookServiceCheck", "");
            params.addQueryStringParameter("cookServiceTime", "");
            params.addQueryStringParameter("deliveryTime", "");
            params.addQueryStringParameter("isChargePay", "0");
            params.addQueryStringParameter("paychannel", payChannel);
            params.addQueryStringParameter("paymentCode", paymentCode);
            params.addQueryStringParameter("promoCodeId", "");
            params.addQueryStringParameter("reChargeConfigId", rechargeConfigId + "");
            params.addQueryStringParameter("reChargePomoIds", promoIds);
            params.addQueryStringParameter("remark", "");
            RequestClient client = new RequestClient(context, params);
            client.setContentType("application/json");
            client.post(ApiUrls.ORDER_SUBMIT, new JsonCallBack<JsonBean<OrderBean>>(context, new TypeReference<JsonBean<OrderBean>>() {
            }.getType(), true, false) {
                @Override
                public void handleSuccess(JsonBean<OrderBean> bean) {
                    // For channel 16, the order's payResponseData is passed to AlipayPayer.pay,
                    // which is built on the current activity.
                    if (TextUtils.equals(payChannel, "16")) {
                        AlipayPayer pay = new AlipayPayer(getActivity());
                        pay.pay(bean.getData().getPayResponseData());
                    } else if (TextUtils.equals(payChannel, "17")) {

                    } else if (TextUtils.equals(payChannel, "0")) {
                    }
                }

                @Override
                public void handleError(JsonBean<OrderBean> bean) {
                    showToastIfNotEmpty(bean.getMsg());
                }
            });
        }
    }

    /**
     * Makes the tier at position current and shows its promos. It requires 0 <= position <
     * rechargeTypes.size(); the click guard and the non-empty check in loadRechargeTypes ensure
     * this. promoList and the adapter receive the same list, so their indexes line up.
     */
    private void selectType(final int position) {
        selectedType = this.rechargeTypes.get(position);
        List<RechargePromoBean> items = this.rechargeTypes.get(position).getReChargePromoList();
        this.promoList.clear();
        this.promoList.addAll(items);
        rightAdapter.refreshItems(items);
    }

    /**
     * Fetches the tiers for the current user. On success it replaces rechargeTypes and selects the
     * first tier. An empty reply selects nothing, so the promos shown before stay as they were.
     */
    private void loadRechargeTypes() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("userKey", getApp().getUserKey());

        RequestClient client = new RequestClient(context, params);
        client.get(ApiUrls.RECHARGE_TYPE_LIST, new JsonCallBack<JsonListBean<RechargeTypeBean>>(context, new TypeReference<JsonListBean<RechargeTypeBean>>() {
        }.getType(), true, false) {
            @Override
            public void handleSuccess(JsonListBean<RechargeTypeBean> bean) {
                rechargeTypes = bean.getData();
                if (!rechargeTypes.isEmpty()) {
                    selectType(0);
                }
            }

            @Override
            public void handleError(JsonListBean<RechargeTypeBean> bean) {
                showToastIfNotEmpty(bean.getMsg());
            }
        });
    }

    /**
     * Fetches ONLINE_PAY methods, passing false as the third flag where the tier request passes
     * true. Errors go straight to AndroidUtils.showToast.
     */
    private void loadPayTypes() {
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("paymentType", "ONLINE_PAY");

        RequestClient client = new RequestClient(context, params);
        client.get(ApiUrls.PAY_TYPE_LIST, new JsonCallBack<JsonListBean<PayTypeBean>>(context, new TypeReference<JsonListBean<PayTypeBean>>() {
        }.getType(), false, false) {
            @Override
            public void handleSuccess(JsonListBean<PayTypeBean> bean) {
                // The raw cast requires getData to return an ArrayList. payTypes has to be an
                // ArrayList because it is stored with Bundle.putSerializable.
                payTypes = (ArrayList) bean.getData();
            }

            @Override
            public void handleError(JsonListBean<PayTypeBean> bean) {
                AndroidUtils.showToast(context, bean.getMsg());
            }
        });
    }

    /**
     * The header is added before setAdapter, as older ListView versions require, so adapter rows
     * start at list position 1. Pull-to-refresh is disabled, which leaves a plain scrolling list.
     */
    @Override
    protected void initView(View rootView) {
        WelmeLorRechargeView headView = new WelmeLorRechargeView(context);
        ListView listView2 = this.listView.getRefreshableView();
        listView2.addHeaderView(headView);

        rightAdapter = new RechargeRightAdapter(context, submitButton);
        listView.setAdapter(rightAdapter);
        listView.setOnItemClickListener(itemClickListener);
        this.listView.setMode(PullToRefreshBase.Mode.DISABLED);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Integer> list = new ArrayList<Integer>();
                if (rightAdapter.getIsSelected().size() == 0) { //默认为空，不能用get
                    showToastIfNotEmpty("您还没选择任何1件商品");
                } else {
                    // Only keys whose value is true are kept. A row that was toggled off can stay
                    // in the map as false, so the map's size alone does not count selections.
                    for (Map.Entry<Integer, Boolean> entry : rightAdapter.getIsSelected().entrySet()) {
                        Integer mapKey = entry.getKey();
                        boolean mapValue = entry.getValue();
                        if (mapValue) {
                            list.add(mapKey);
                        }
                    }
                    // At least two picks are needed. For example, the map {0=false, 1=true} gives
                    // the list [1] and the "need one more" prompt.
                    if (list.size() == 0) {
                        showToastIfNotEmpty("您还没选择任何1件商品");
                    } else if (list.size() == 1) {
                        showToastIfNotEmpty("您还需要再选择1件商品");
                    } else {
                        String str = "";
                        ArrayList<RechargePromoBean> choice = new ArrayList<RechargePromoBean>();
                        // Each selected key indexes promoList, so a key outside
                        // 0..promoList.size()-1 would throw here.
                        for (int i = 0; i < list.size(); i++) {
                            str = str + promoList.get(list.get(i)).getProductId();
                            str = str + ",";
                            choice.add(promoList.get(list.get(i)));
                        }
                        // OrderPayActivity receives orderType 2, the chosen RechargePromoBean list
                        // and the tier. The promo items must be Serializable at runtime to travel
                        // in the Intent.
                        Intent intent = new Intent(context, OrderPayActivity.class);
                        intent.putExtra("orderType", 2);
                        intent.putExtra("choiceProduct", choice);
                        intent.putExtra("choiceType", selectedType);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_gift;
    }

    /**
     * The two requests run independently and write separate fields, so they may finish in either
     * order.
     */
    @Override
    protected void initData() {
        loadRechargeTypes();
        loadPayTypes();
    }
}
