package com.welmelor.caiiyuan.ui.shoppingcart;

import com.welmelor.caiiyuan.ui.WelmeLorActivity;

/**
 * 支付状态页
 */
public abstract class PayStatusActivity extends WelmeLorActivity {
}
