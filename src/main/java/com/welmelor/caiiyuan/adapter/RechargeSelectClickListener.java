/*
 * Toggles one item in RechargeRightAdapter's static isSelected map, which all rows share, and
 * allows at most two selections. It then updates the adapter's button text and the clicked check
 * box to match.
 */
package com.welmelor.caiiyuan.adapter;

import android.view.View;
import android.widget.CheckBox;

import java.util.Map;

/**
 * 充值
 */
class RechargeSelectClickListener implements View.OnClickListener {
    final RechargeRightAdapter adapter;
    final int position;

    RechargeSelectClickListener(RechargeRightAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int hignum = 0;
        // Counts the entries currently marked true, which decides both the limit and the button
        // text.
        for (Map.Entry<Integer, Boolean> entry : RechargeRightAdapter.isSelected.entrySet()) {
            hignum = entry.getValue()==true?(hignum+1):hignum;
        }
        // The map needs an entry for this position, or unboxing the null result throws.
        if(RechargeRightAdapter.isSelected.get(position)) {
            RechargeRightAdapter.isSelected.put(position, false);
            RechargeRightAdapter.setIsSelected(RechargeRightAdapter.isSelected);
            hignum--;
        } else if(hignum < 2) {
            RechargeRightAdapter.isSelected.put(position, true);
            RechargeRightAdapter.setIsSelected(RechargeRightAdapter.isSelected);
            hignum++;

        } else {
            adapter.toShowToast("您已经选择3件商品了");
        }
        // Uses the count after the change. For example, with one item chosen, picking another
        // makes the count 2 and shows the pay text.
        if(hignum==0) {
            adapter.mButton.setText("任意选择2件商品");
        } else if(hignum==1) {
            adapter.mButton.setText("请在再选择1件商品");
        } else {
            adapter.mButton.setText("立即支付");
        }
        ((CheckBox) v).setChecked(RechargeRightAdapter.getIsSelected().get(position));
    }
}
