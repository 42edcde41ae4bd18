/*
 * Bottom dialog where the user picks an online pay type from a list and can also tick balance
 * payment. Confirm hands chargeMode and selectedPayType to the PayTypeCallback and dismisses the
 * dialog. initViews reads the amount, the preselected type, the type list, the online-pay flag,
 * the starting chargeMode and the balance from the arguments Bundle, then renders the prompt with
 * updatePrompt(0). The balance toggle, the list refresh hook and confirm share chargeMode and
 * selectedPayType, and updatePrompt clears selectedPayType whenever balance alone is chosen.
 */
package com.welmelor.caiiyuan.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvolin.core.dialog.BaseBottomDialog;
import com.galvolin.core.utils.AndroidUtils;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.widget.NoScrollListview;
import com.galvolin.core.widget.SettingItemView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.adapter.PayTypeAdapter;
import com.welmelor.caiiyuan.bean.PayTypeBean;

import java.util.List;

public class PayTypeDialog extends BaseBottomDialog {

    /**
     * Package-private so that code in this package can change it. It is null when no online type
     * is combined with balance.
     */
    PayTypeBean selectedPayType;
    @ViewInject(R.id.pay_type_list)
    private NoScrollListview payTypeList;
    @ViewInject(R.id.pay_type)
    private SettingItemView payTypeItem;
    @ViewInject(R.id.charge_account)
    private SettingItemView chargeItem;
    private PayTypeAdapter adapter;
    /**
     * Compared with balance in updatePrompt. For example, an amount of 50.0 against a balance of
     * 80.0 gives balance only, while 120.0 against 80.0 combines balance with the selected type.
     */
    private double amount;
    private double balance;
    /**
     * A value of 1 means balance payment is ticked and 0 means it is not. confirm passes it as the
     * position argument. initViews replaces the default with the Bundle value, which itself
     * defaults to 1.
     */
    private int chargeMode = 0;

    private PayTypeCallback listener;

    @Override
    public int getLayoutId() {
        return R.layout.ly_dialog_paytype;
    }

    @OnClick({R.id.charge_account, R.id.pay_type_confirm})
    private void onOptionClick(View v) {
        switch (v.getId()) {
            case R.id.pay_type_confirm:
                confirm();
                break;
            case R.id.charge_account:
                // The toggle flips between 0 and 1, and any other value becomes 1.
                if (chargeMode == 1) {
                    chargeMode = 0;
                } else {
                    chargeMode = 1;
                }
                // After the flip, updatePrompt recomputes the prompt. Unticking balance falls into
                // its first branch and shows the selected type alone.
                updatePrompt(1);
                break;
            default:
                break;
        }
    }

    private void showSelectedPrompt() {
        payTypeItem.setItemPrompt(selectedPayType.getPaymentName());
        // Requires a non-null selectedPayType. A payment number with no matching branch updates
        // the name but leaves the previous drawable.
        if (TextUtils.equals(selectedPayType.getPaymentNo(), "16")) {
            payTypeItem.setItemPromptDrawable(R.drawable.pay_alipay_icon);
        } else if (TextUtils.equals(selectedPayType.getPaymentNo(), "17")) {
            payTypeItem.setItemPromptDrawable(R.drawable.pay_wechat_icon);
        } else if (TextUtils.equals(selectedPayType.getPaymentNo(), "18")) {
            payTypeItem.setItemPromptDrawable(R.drawable.pay_unionpay_icon);
        } else if (TextUtils.equals(selectedPayType.getPaymentNo(), "0")) { // 货到付款
            payTypeItem.setItemPromptDrawable(R.drawable.pay_cash_icon);
        }
    }

    private void confirm() {
        // Refuses only when no type with a payment number is chosen and balance is unticked. With
        // balance ticked it proceeds even when selectedPayType is null, and the listener then
        // receives null.
        if ((selectedPayType == null || TextUtils.isEmpty(selectedPayType.getPaymentNo()))
                && chargeMode != 1) {
            AndroidUtils.showToast(context, "请选择支付方式");
        } else {
            if (listener != null) {
                listener.onPayTypeChosen(chargeMode, selectedPayType);
            }
            dismiss();
        }
    }

    @Override
    public void initViews(View contentView) {
        chargeItem.setThirdTitle("持惠享卡充值账户余额，加送好礼");
        // The checkbox is drawn here from the default chargeMode and again further down after the
        // Bundle may have changed it.
        chargeItem.setItemPromptDrawable(chargeMode != 1 ? R.drawable.icon_checkbox_unchecked
                : R.drawable.icon_checkbox_checked);
        adapter = new PayTypeAdapter(context);
        // The adapter gets a listener that holds this dialog, which lets list picks reach the
        // dialog's state.
        adapter.setRefresh(new PayTypeDialogListener(this));
        payTypeList.setAdapter(adapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            amount = bundle.getDouble("amount", 0D);
            selectedPayType = (PayTypeBean) bundle.getSerializable("payType");
            List<PayTypeBean> list = (List<PayTypeBean>) bundle.getSerializable("payList");
            adapter.refreshItems(list);
            // The Bundle must hold a payType, because its payment number is read here without a
            // null check.
            adapter.setSelectPayType(selectedPayType.getPaymentNo());
            boolean isOnlinePay = bundle.getBoolean("isOnlinePay", false);
            if (isOnlinePay) {
                // Hiding the row does not reset chargeMode, which is still read from the Bundle
                // below.
                chargeItem.setVisibility(View.GONE);
            } else {
                chargeItem.setVisibility(View.VISIBLE);
            }
            // If the key is absent, the balance box starts ticked.
            chargeMode = bundle.getInt("isChargePay", 1);
            // A missing balance reads as 0.0. In that case any positive amount exceeds it, and
            // balance is shown combined with the selected type.
            balance = bundle.getDouble("balance");
            chargeItem.setSubTitle("(可用余额￥" + NumberUtils.format(balance, 2) + ")");
        }
        chargeItem.setItemPromptDrawable(chargeMode != 1 ? R.drawable.icon_checkbox_unchecked
                : R.drawable.icon_checkbox_checked);
        // Type 0 is passed, so a preselected type is dropped when balance alone covers the amount.
        updatePrompt(0);
    }

    /**
     * The type is 0 on first show, 1 from the balance toggle, or 2 from a pick in the list. Other
     * values leave the prompt unchanged while balance mode is on.
     */
    void updatePrompt(int type) {
        // The first branch handles balance unticked or no named type. The else branch means
        // balance is ticked together with a named type.
        if (selectedPayType == null || TextUtils.isEmpty(selectedPayType.getPaymentName())
                || chargeMode != 1) {
            if (chargeMode == 1) {
                payTypeItem.setItemPrompt("余额支付");
                payTypeItem.setItemPromptDrawable(R.drawable.pay_balance_icon);
            } else if (selectedPayType != null && !TextUtils.isEmpty(selectedPayType.getPaymentName())) {
                showSelectedPrompt();
            } else {
                payTypeItem.setItemPrompt("");
                payTypeItem.setItemPromptDrawable(-1);
            }
        } else { // 之前选择了余额账户支付
            // Types 0 and 1 run the same logic.
            if (type == 0) {
                // When the balance covers the whole amount, the online type is cleared, so confirm
                // then passes a null type with chargeMode 1.
                if (amount <= balance) {
                    payTypeItem.setItemPrompt("余额支付");
                    payTypeItem.setItemPromptDrawable(R.drawable.pay_balance_icon);
                    selectedPayType = null;
                } else {
                    // Payment number 0 is never combined with balance. It is cleared and balance
                    // alone is shown.
                    if (!TextUtils.equals(selectedPayType.getPaymentNo(), "0")) {
                        payTypeItem.setItemPrompt("余额支付、" + selectedPayType.getPaymentName());
                        payTypeItem.setItemPromptDrawable(-1);
                    } else {
                        payTypeItem.setItemPrompt("余额支付");
                        payTypeItem.setItemPromptDrawable(R.drawable.pay_balance_icon);
                        selectedPayType = null;
                    }
                }
            } else if (type == 1) {
                if (amount <= balance) {
                    payTypeItem.setItemPrompt("余额支付");
                    payTypeItem.setItemPromptDrawable(R.drawable.pay_balance_icon);
                    selectedPayType = null;
                } else {
                    if (!TextUtils.equals(selectedPayType.getPaymentNo(), "0")) {
                        payTypeItem.setItemPrompt("余额支付、" + selectedPayType.getPaymentName());
                        payTypeItem.setItemPromptDrawable(-1);
                    } else {
                        payTypeItem.setItemPrompt("余额支付");
                        payTypeItem.setItemPromptDrawable(R.drawable.pay_balance_icon);
                        selectedPayType = null;
                    }
                }
            } else if (type == 2) {
                // Picking number 0 unticks balance and shows that type alone. Any other pick is
                // shown combined with balance, even when the balance covers the amount.
                if (TextUtils.equals(selectedPayType.getPaymentNo(), "0")) {
                    chargeMode = 0;
                    showSelectedPrompt();
                } else {
                    payTypeItem.setItemPrompt("余额支付、" + selectedPayType.getPaymentName());
                    payTypeItem.setItemPromptDrawable(-1);
                }
            }
        }
        // Keeps the list highlight in step with the final selection, passing an empty number when
        // the selection was cleared.
        adapter.setSelectPayType(selectedPayType == null ? "" : selectedPayType.getPaymentNo());
        // The checkbox is redrawn from the final chargeMode, which type 2 may have set to 0.
        chargeItem.setItemPromptDrawable(chargeMode == 1 ? R.drawable.icon_checkbox_checked
                : R.drawable.icon_checkbox_unchecked);
    }

    public void setOnPayTypeListener(PayTypeCallback payTypeListener) {
        listener = payTypeListener;
    }
}
