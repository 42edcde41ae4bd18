/*
 * Stand-in for the UnionPay payment plugin (not available): startPayByJAR starts the given pay
 * activity for a result with request code REQUEST_CODE. The payment service is not rebuilt, so
 * that activity answers "cancel" (unpaid) unless a test called setNextPayResult, which applies
 * to the next payment only.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    /** The request code the pay activity's result comes back with. */
    public static final int REQUEST_CODE = 10;
    /** String extras of the pay intent: the transaction number and server mode. */
    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";
    /** String extra of the pay intent: the answer a test asked for, if any. */
    public static final String EXTRA_NEXT_RESULT = "com.unionpay.stub.NEXT_RESULT";

    private static String nextPayResult;

    /** Test hook: the next payment answers this "pay_result" ("success", "fail" or "cancel"). */
    public static synchronized void setNextPayResult(String payResult) {
        nextPayResult = payResult;
    }

    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId,
            String sysProvide, String tn, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra(EXTRA_TN, tn);
        intent.putExtra(EXTRA_MODE, mode);
        synchronized (UPPayAssistEx.class) {
            if (nextPayResult != null) {
                intent.putExtra(EXTRA_NEXT_RESULT, nextPayResult);
                nextPayResult = null;
            }
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
