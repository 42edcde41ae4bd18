/*
 * Handles taps on the address list. The chosen DefaultAddressBean is posted on the default
 * EventBus, then the selection screen closes with RESULT_OK.
 */
package com.welmelor.caiiyuan.ui.user;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.welmelor.caiiyuan.bean.DefaultAddressBean;
import com.ypy.eventbus.EventBus;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    final AddressSelectActivity activity;
    AddressItemClickListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Position counts the list header as 0, so the adapter index is position - 1. For example, a
     * tap at position 3 reads adapter item 2, and a tap on the header itself does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳过列表头部
        if (position > 0) {
            // 选中某个地址变更地址。
            DefaultAddressBean addressBean = (DefaultAddressBean) activity.adapter.getItem(position - 1);
            //通知地址变更
            EventBus.getDefault().post(addressBean);
            //返回
            activity.setResult(Activity.RESULT_OK);
            //关闭地址选择
            activity.finish();
        }
    }
}
