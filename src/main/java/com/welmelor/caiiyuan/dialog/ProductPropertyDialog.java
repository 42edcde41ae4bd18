/*
 * Bottom dialog fragment for choosing a purchase quantity between the limitDown and limitUp bounds
 * passed in its arguments. The quantity field is the shared state: the minus and plus buttons step
 * it and write it into the EditText, and a TextWatcher parses every edit back into it. After each
 * change, updateButtons sets which of the two buttons are enabled. Buying needs a logged-in user
 * and opens a web page with the product id and the typed count, while the cart action only shows a
 * message.
 */
package com.welmelor.caiiyuan.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.dialog.BaseBottomDialogFragment;
import com.galvolin.core.utils.AppUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.WelmeLorApplication;
import com.welmelor.caiiyuan.common.ActivityNavigator;

public class ProductPropertyDialog extends BaseBottomDialogFragment {
    @ViewInject(R.id.pp_edit)
    EditText quantityEdit;
    @ViewInject(R.id.pp_jian)
    private ImageView decreaseButton;
    @ViewInject(R.id.pp_jia)
    private ImageView increaseButton;
    @ViewInject(R.id.pp_close)
    private ImageView closeButton;
    @ViewInject(R.id.pp_limit)
    private TextView limitText;
    /**
     * Starts at 1, but initView overwrites it with limitDown, so the lower bound is the real
     * starting value.
     */
    int quantity = 1;
    int limitUp;
    int limitDown;
    private String productId;

    @Override
    public int getLayoutId() {
        return R.layout.product_property_dialog;
    }

    @Override
    public void initView(View view) {
        // getArguments() is used with no null check, so the fragment must be created with a
        // Bundle; missing int keys read as 0 and missing booleans as false.
        limitUp = getArguments().getInt("limitUp");
        limitDown = getArguments().getInt("limitDown");
        productId = getArguments().getString("productId");
        boolean isActive = getArguments().getBoolean("isActive");
        boolean unit = getArguments().getBoolean("unit");
        // The limit notice shows only for active items. With unit set it drops the per-person
        // reminder prefix; for example, a limit of 3 yields text that begins with 3.
        if(isActive){
            if (unit) {
                limitText.setText("" + getArguments().getInt("limit") + "份, 超过数量所有商品将以原价购买");
            } else {
                limitText.setText("提醒:每人限购" + getArguments().getInt("limit") + "份, 超过数量所有商品将以原价购买");
            }
            limitText.setVisibility(View.VISIBLE);
        }else{
            limitText.setVisibility(View.GONE);
        }
        // The text is set before the watcher is attached, so this first setText does not run
        // onTextChanged.
        quantity=limitDown;
        quantityEdit.setText(String.valueOf(quantity));
        quantityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed before parsing, so "1 2" becomes 12. Empty text counts as 1,
                // and text that fails to parse, such as letters or a value too large for an int,
                // also leaves n at 1 once the exception is logged. A typed value outside
                // limitDown..limitUp is stored as it is; only the button states react to it.
                int n = 1;
                try {
                    String number = s.toString();
                    number = number.replaceAll(" ", "");
                    if (TextUtils.isEmpty(number)) {
                        n = 1;
                    } else {
                        n = Integer.parseInt(number);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                quantity = n;
                updateButtons();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Puts the cursor after the last digit so that further typing appends.
        quantityEdit.setSelection(quantityEdit.length());
        updateButtons();
    }

    final void updateButtons() {
        // The upper bound is checked first, so when both limits are 1 and quantity is 1, plus is
        // disabled and minus stays enabled.
        if (quantity >= limitUp) {
            increaseButton.setEnabled(false);
            decreaseButton.setEnabled(true);
        } else if (quantity <= limitDown) {
            increaseButton.setEnabled(true);
            decreaseButton.setEnabled(false);
        } else {
            increaseButton.setEnabled(true);
            decreaseButton.setEnabled(true);
        }
    }

    @OnClick({R.id.pp_jian, R.id.pp_jia, R.id.pp_close, R.id.pd_cart, R.id.pd_buy})
    private void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.pp_jian:
                // setText fires the watcher, which parses the same number again and calls
                // updateButtons, so this branch needs no direct call.
                if (quantity > limitDown) {
                    quantity--;
                    quantityEdit.setText(String.valueOf(quantity));
                    quantityEdit.setSelection(quantityEdit.length());
                }
                break;
            case R.id.pp_jia:
                if (quantity < limitUp) {
                    quantity++;
                    quantityEdit.setText(String.valueOf(quantity));
                    quantityEdit.setSelection(quantityEdit.length());
                }
                break;
            case R.id.pp_close:
                dismiss();
                break;
            case R.id.pd_cart:
                addToCart();
                dismiss();
                break;
            case R.id.pd_buy:
                buy();
                dismiss();
                break;
        }
    }

    private void addToCart() {
        AppUtils.showMessage(context, "cart");
    }

    private void buy() {
        // A logged-out user is sent to login, and the dialog still closes because onItemClick
        // dismisses after buy() returns.
        if (!WelmeLorApplication.getInstance2(context).isLoggedIn()) {
            ActivityNavigator.toLogin(getActivity());
        } else {
            // A value below limitDown stops the purchase with a message showing limitDown; this
            // branch does not check against limitUp.
            if (quantity < limitDown) {
                AppUtils.showMessage(context, "" + limitDown + "");
            } else {
                // Builds a query such as ?itemId=42&num=3, where num is taken from the EditText
                // text rather than from the quantity field.
                StringBuilder sb = new StringBuilder();
                sb.append("?itemId=").append(productId)
                        .append("&num=").append(quantityEdit.getText().toString());
                ActivityNavigator.toWebPage(context, "", "", sb.toString());
            }
        }
    }
}
