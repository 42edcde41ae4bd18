/*
 * Stand-in for the UnionPay pay screen (not available): no payment can be made, so it finishes
 * at once with RESULT_OK and the extra "pay_result" = "cancel", or the answer a test set with
 * UPPayAssistEx.setNextPayResult for this payment.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String payResult = request.getStringExtra(UPPayAssistEx.EXTRA_NEXT_RESULT);
        if (payResult == null) {
            payResult = "cancel";
        }
        Log.i("PayActivity", "tn=" + request.getStringExtra(UPPayAssistEx.EXTRA_TN)
                + ", mode=" + request.getStringExtra(UPPayAssistEx.EXTRA_MODE)
                + ", pay_result=" + payResult);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
        finish();
    }
}
