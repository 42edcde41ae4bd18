/*
 * Stores the pay type the user picked in the selectedPayType field of the dialog given at
 * construction, then calls that dialog's updatePrompt with the value 2.
 */
package com.welmelor.caiiyuan.dialog;

import com.welmelor.caiiyuan.adapter.PayTypeCallback;
import com.welmelor.caiiyuan.bean.PayTypeBean;

class PayTypeDialogListener implements PayTypeCallback {

    PayTypeDialog dialog;
    
    PayTypeDialogListener(PayTypeDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onPayTypeSelected(PayTypeBean selected) {
        dialog.selectedPayType = selected;
        dialog.updatePrompt(2);
    }

}
