/*
 * Lets the user choose how to pay an order: the account balance, one of the payment rows "16",
 * "17", "18" or "0" supplied by getApp().initUtils(), or the balance combined with a row when the
 * balance falls short. initView reads the amount, order number, area and cash-on-delivery flag
 * from the launching intent, fills the rows and makes a first choice. After that, row clicks go
 * through selectPayType and balance clicks go through toggleBalance, and both keep useBalance and
 * selectedPayType matched to the check marks. submitPay validates that pair and hands it to
 * PayingActivity. The page is registered on EventBus from initView to onDestroy, so balance
 * top-ups posted as Double values re-run the choice.
 */
package com.welmelor.caiiyuan.ui.shoppingcart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.core.utils.ImageLoaderUtils;
import com.galvolin.core.utils.MoneyUtils;
import com.galvolin.core.widget.SettingItemView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.PayTypeBean;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;
import com.welmelor.caiiyuan.ui.user.RechargeGiftActivity;
import com.ypy.eventbus.EventBus;

import java.util.List;

/**
 * 支付方式选择页面
 */
public class PayTypeSelectActivity extends WelmeLorActivity {
    public static final int REQUEST_CODE = 17;
    /**
     * 付款金额
     */
    public static final String EXTRA_PAY_MONEY = "payMoney";
    /**
     * 订单流水编号
     */
    public static final String EXTRA_PAY_INFO = "payInfo";
    /**
     * 支付地点
     */
    public static final String EXTRA_PAY_AREA = "payArea";
    /**
     * 货到付款
     */
    public static final String EXTRA_CAN_USE_CODE = "canUseCode";
    @ViewInject(R.id.item_uCard)
    private SettingItemView itemUCard;
    @ViewInject(R.id.item_balance)
    private SettingItemView itemBalance;

    @ViewInject(R.id.layout_pay_types)
    private LinearLayout layoutPayTypes;

    @ViewInject(R.id.layout_pay_type_16)
    private View layoutPayType16;
    @ViewInject(R.id.iv_pay_type_16_icon)
    private ImageView ivPayType16Icon;
    @ViewInject(R.id.tv_pay_type_16_name)
    private TextView tvPayType16Name;
    @ViewInject(R.id.iv_pay_type_16_check)
    private ImageView ivPayType16Check;

    @ViewInject(R.id.layout_pay_type_17)
    private View layoutPayType17;
    @ViewInject(R.id.iv_pay_type_17_icon)
    private ImageView ivPayType17Icon;
    @ViewInject(R.id.tv_pay_type_17_name)
    private TextView tvPayType17Name;
    @ViewInject(R.id.iv_pay_type_17_check)
    private ImageView ivPayType17Check;

    @ViewInject(R.id.layout_pay_type_18)
    private View layoutPayType18;
    @ViewInject(R.id.iv_pay_type_18_icon)
    private ImageView ivPayType18Icon;
    @ViewInject(R.id.tv_pay_type_18_name)
    private TextView tvPayType18Name;
    @ViewInject(R.id.iv_pay_type_18_check)
    private ImageView ivPayType18Check;

    @ViewInject(R.id.layout_pay_type_0)
    private LinearLayout layoutPayType0;

    @ViewInject(R.id.iv_pay_type_0_icon)
    private ImageView ivPayType0Icon;
    @ViewInject(R.id.tv_pay_type_0_name)
    private TextView tvPayType0Name;

    @ViewInject(R.id.iv_pay_type_0_check)
    private ImageView ivPayType0Check;

    @ViewInject(R.id.tv_amount)
    private TextView tvAmount;

    /**
     * Mirrors the balance item's check box: every place that changes the box re-reads it right
     * after, and submitPay and jumpPayPage read only this field.
     */
    private boolean useBalance = false;

    /**
     * 支付金额
     */
    private double payAmount;
    /**
     * 可用余额
     */
    private double availableBalance;
    /**
     * 支付单号
     */
    private String orderNo;
    /**
     * 支付地点
     */
    private String payArea;
    /**
     * The payment row last matched in updatePayTypeChecks, or null when only the balance is used;
     * submitPay treats null or an empty payment number as no row chosen.
     */
    private PayTypeBean selectedPayType;

    /**
     * Defaults to true when the extra is absent; when false, a "0" entry in the list keeps its row
     * hidden.
     */
    private boolean canUseCode = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_type_select;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        setTitle2("选择支付方式");

        // U card state 1 clears the prompt and disables the item; any other state shows the
        // recharge prompt and lets a click open RechargeGiftActivity.
        if (getApp().getUCardState() == 1) {
            itemUCard.setItemPrompt("");
            itemUCard.setItemPromptDrawable(-1);
            itemUCard.setEnabled(false);
        } else {
            itemUCard.setItemPrompt("U鲜卡请先充值");
            itemUCard.setItemPromptDrawable(R.drawable.pt_setting_cart_arrow_normal);
            itemUCard.setEnabled(true);
        }

        // Missing extras give an amount of 0, a null area and order number, and allow cash on
        // delivery.
        payAmount = getIntent().getDoubleExtra(EXTRA_PAY_MONEY, 0);
        payArea = getIntent().getStringExtra(EXTRA_PAY_AREA);
        orderNo = getIntent().getStringExtra(EXTRA_PAY_INFO);
        canUseCode = getIntent().getBooleanExtra(EXTRA_CAN_USE_CODE, true);

        tvAmount.setText("￥" + MoneyUtils.formatMoney(payAmount, 2));
        // The balance is read once here and afterwards changes only through onEventMainThread,
        // while submitPay checks against the app's current balance instead.
        availableBalance = getApp().getBalance();
        itemBalance.setSubTitle("(可用余额￥" + MoneyUtils.formatMoney(availableBalance, 2) + ")");
        // The box starts unchecked with its own click turned off; clicking the item, handled in
        // onClick, toggles it instead.
        itemBalance.setBoxChecked(false);
        itemBalance.setBoxClickable(false);
        useBalance = itemBalance.isBoxChecked();

        showPayTypes(getApp().initUtils());

        // Example: paying 50 with 80 available checks the balance and clears every row, while
        // paying 100 with 80 available, or exactly 80 with 80, leaves the balance off and selects
        // row "16".
        if (payAmount < availableBalance) {
            toggleBalance();
        } else {
            selectPayType("16");
        }
    }

    /**
     * 显示可用支付方式
     */
    private void showPayTypes(List<PayTypeBean> payTypes) {
        // A null or empty list hides the whole group; otherwise a row becomes visible only when an
        // entry carries its number, and entries with other numbers are ignored.
        if (payTypes == null || payTypes.size() == 0) {
            layoutPayTypes.setVisibility(View.GONE);
            return;
        }
        layoutPayTypes.setVisibility(View.VISIBLE);
        for (int i = 0; i < payTypes.size(); i++) {
            PayTypeBean data = payTypes.get(i);
            if (data.getPaymentNo().equals("16")) {
                layoutPayType16.setVisibility(View.VISIBLE);
                tvPayType16Name.setText(data.getPaymentName());
                ImageLoaderUtils.displayImage(context, data.getPaymentIcoPath(), ivPayType16Icon);
            } else if (data.getPaymentNo().equals("17")) {
                layoutPayType17.setVisibility(View.VISIBLE);
                tvPayType17Name.setText(data.getPaymentName());
                ImageLoaderUtils.displayImage(context, data.getPaymentIcoPath(), ivPayType17Icon);
            } else if (data.getPaymentNo().equals("18")) {
                layoutPayType18.setVisibility(View.VISIBLE);
                tvPayType18Name.setText(data.getPaymentName());
                ImageLoaderUtils.displayImage(context, data.getPaymentIcoPath(), ivPayType18Icon);
            } else if (data.getPaymentNo().equals("0")) {
                if (canUseCode) {
                    layoutPayType0.setVisibility(View.VISIBLE);
                    tvPayType0Name.setText(data.getPaymentName());
                    ImageLoaderUtils.displayImage(context, data.getPaymentIcoPath(), ivPayType0Icon);
                } else {
                    layoutPayType0.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick({R.id.btn_pay_commit, R.id.item_uCard, R.id.item_balance, R.id.layout_pay_type_16, R.id.layout_pay_type_17, R.id.layout_pay_type_18, R.id.item_pay_type_0})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_uCard:
                openRechargeGift();
                break;
            case R.id.item_balance:
                toggleBalance();
                break;
            case R.id.layout_pay_type_16:
                selectPayType("16");
                break;
            case R.id.layout_pay_type_17:
                selectPayType("17");
                break;
            case R.id.layout_pay_type_18:
                selectPayType("18");
                break;
            case R.id.item_pay_type_0:
                selectPayType("0");
                break;
            case R.id.btn_pay_commit:
                submitPay();
                break;
            default:
                break;
        }
    }

    /**
     * 设置支付类型选择
     */
    private void updatePayTypeChecks(String payType) {
        // Exactly one check mark is shown for "16", "17", "18" or "0"; any other value, including
        // "-1", hides them all.
        if (TextUtils.equals(payType, "16")) {
            ivPayType16Check.setVisibility(View.VISIBLE);
            ivPayType17Check.setVisibility(View.GONE);
            ivPayType18Check.setVisibility(View.GONE);
            ivPayType0Check.setVisibility(View.GONE);
        } else if (TextUtils.equals(payType, "17")) {
            ivPayType16Check.setVisibility(View.GONE);
            ivPayType17Check.setVisibility(View.VISIBLE);
            ivPayType18Check.setVisibility(View.GONE);
            ivPayType0Check.setVisibility(View.GONE);
        } else if (TextUtils.equals(payType, "18")) {
            ivPayType16Check.setVisibility(View.GONE);
            ivPayType17Check.setVisibility(View.GONE);
            ivPayType18Check.setVisibility(View.VISIBLE);
            ivPayType0Check.setVisibility(View.GONE);
        } else if (TextUtils.equals(payType, "0")) {
            ivPayType16Check.setVisibility(View.GONE);
            ivPayType17Check.setVisibility(View.GONE);
            ivPayType18Check.setVisibility(View.GONE);
            ivPayType0Check.setVisibility(View.VISIBLE);
        } else { // -1
            ivPayType16Check.setVisibility(View.GONE);
            ivPayType17Check.setVisibility(View.GONE);
            ivPayType18Check.setVisibility(View.GONE);
            ivPayType0Check.setVisibility(View.GONE);
        }
        // selectedPayType is replaced only when a list entry has the same number; when none
        // matches it keeps its old value, which is why the "-1" branch of selectPayType sets it to
        // null itself.
        List<PayTypeBean> payTypes = getApp().initUtils();
        for (int i = 0; i < payTypes.size(); i++) {
            if (TextUtils.equals(payTypes.get(i).getPaymentNo(), payType)) {
                selectedPayType = payTypes.get(i);
                break;
            }
        }
    }

    /**
     * 选择支付方式
     *
     * @param payType 支付类型
     */
    private void selectPayType(String payType) {
        // Choosing a row unchecks the balance only when the balance alone covers the amount, so a
        // short balance stays combined with the row; e.g. paying 100 with 80 available keeps both
        // selected.
        if (TextUtils.equals(payType, "16")) {
            updatePayTypeChecks(payType);
            if (payAmount < availableBalance) {
                itemBalance.setBoxChecked(false);
                useBalance = itemBalance.isBoxChecked();
            }
        } else if (TextUtils.equals(payType, "17")) {
            updatePayTypeChecks(payType);
            if (payAmount < availableBalance) {
                itemBalance.setBoxChecked(false);
                useBalance = itemBalance.isBoxChecked();
            }
        } else if (TextUtils.equals(payType, "18")) {
            updatePayTypeChecks(payType);
            if (payAmount < availableBalance) {
                itemBalance.setBoxChecked(false);
                useBalance = itemBalance.isBoxChecked();
            }
        } else if (TextUtils.equals(payType, "0")) {
            // Cash on delivery always drops the balance, whatever its size.
            updatePayTypeChecks(payType);
            itemBalance.setBoxChecked(false);
            useBalance = itemBalance.isBoxChecked();
        } else if (TextUtils.equals(payType, "-1")) {
            if (payAmount < availableBalance) {
                updatePayTypeChecks(payType);
                selectedPayType = null;
            } else if (selectedPayType != null
                    && TextUtils.equals(selectedPayType.getPaymentNo(), "0")) {
                updatePayTypeChecks(payType);
                selectedPayType = null;
            }
        }
    }

    /**
     * 提交支付
     */
    private void submitPay() {
        // Blocks submission when neither the balance nor a row with a payment number is chosen.
        if (!useBalance && (selectedPayType == null || TextUtils.isEmpty(selectedPayType.getPaymentNo()))) {
            showToast("请选择支付方式");
            return;
        }

        // Compares against the app's current balance rather than availableBalance; a balance that
        // falls short still needs a row to pay the remainder.
        if (payAmount > getApp().getBalance() && useBalance) {
            if (selectedPayType == null || TextUtils.isEmpty(selectedPayType.getPaymentNo())) {
                showToast("余额不足,请选择支付类型");
                return;
            }
        }

        // Cash on delivery, number "0", is refused when the area text contains 崇明.
        if (payArea != null && payArea.contains("崇明") && selectedPayType != null
                && TextUtils.equals(selectedPayType.getPaymentNo(), "0")) {
            showToast("崇明地区不支持货到付款");
            return;
        }

        jumpPayPage();
    }

    /**
     * 去支付页面
     */
    private void jumpPayPage() {
        // Passes the choice on under the keys PayingActivity reads, then finishes so going back
        // from the next page does not return here.
        Intent intent = new Intent(context, PayingActivity.class);
        intent.putExtra("recharge", useBalance);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("payType", selectedPayType);
        intent.putExtra("amount", payAmount);
        intent.putExtra("area", payArea);
        startActivity(intent);
        finish();
    }

    /**
     * 是否启用余额
     */
    private void toggleBalance() {
        // Switching the balance off leaves the rows as they are; switching it on goes through
        // selectPayType("-1") to clear rows that cannot combine with it.
        itemBalance.toggleBox();
        useBalance = itemBalance.isBoxChecked();
        if (useBalance) {
            selectPayType("-1");
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the string "NOT_PAY" to String subscribers before the page closes through a back
        // press.
        EventBus.getDefault().post("NOT_PAY");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering Double events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted Double; null and -1 are ignored and
     * any other value is added to the balance. Example: paying 100 with 80 available and a top-up
     * of 30 gives 110, so the balance is switched on, or rows are cleared via "-1" if it was
     * already on; a total not above 100 selects row "16".
     */
    public void onEventMainThread(Double amount) {
        if (amount != null && amount != -1) {
            availableBalance += amount;
            itemBalance.setSubTitle("(可用余额￥" + MoneyUtils.formatMoney(availableBalance, 2) + ")");
            if (payAmount < availableBalance) {
                if (!useBalance) {
                    toggleBalance();
                } else {
                    selectPayType("-1");
                }
            } else {
                selectPayType("16");
            }
        }
    }

    /**
     * 去充值赠送页面
     */
    private void openRechargeGift() {
        Intent i = new Intent(context, RechargeGiftActivity.class);
        i.putExtra("fromPayPage", true);
        // Nothing is awaited from this launch; balance changes reach this page only through
        // onEventMainThread(Double).
        startActivity(i);
    }
}
