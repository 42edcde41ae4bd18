/*
 * Callback that is told which PayTypeBean the user selected.
 */
package com.welmelor.caiiyuan.adapter;

import com.welmelor.caiiyuan.bean.PayTypeBean;

public interface PayTypeCallback {
    void onPayTypeSelected(PayTypeBean payTypeBean);
}
