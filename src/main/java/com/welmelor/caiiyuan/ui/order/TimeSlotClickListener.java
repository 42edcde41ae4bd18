/*
 * Handles a tap on one delivery-day slot of OrderPayActivity. If the slot's TimeBean allows it,
 * the loop marks the tapped slot and resets the rest, and the formatted date is stored as
 * deliveryTime and shown in tipView; otherwise a toast refuses the day. The activity's weekViews,
 * dateViews and checkIcons must be index-aligned, so item i of each belongs to one slot.
 */
package com.welmelor.caiiyuan.ui.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.galvolin.core.utils.DateUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.TimeBean;

/**
 * 点击配送时间的回调
 */
class TimeSlotClickListener implements View.OnClickListener {

    final OrderPayActivity activity;

    /**
     * The TimeBean of the slot this listener was attached to; its enabled flag and date drive
     * onClick.
     */
    final TimeBean timeBean;

    TimeSlotClickListener(OrderPayActivity activity, TimeBean timeBean) {
        this.activity = activity;
        this.timeBean = timeBean;
    }

    @Override
    public void onClick(View view) {
        // Only getIsEnabled() == 0 lets the selection go ahead; any other value shows the toast
        // and changes nothing.
        if (timeBean.getIsEnabled() == 0) {
            // The loop runs over weekViews.size(), so dateViews and checkIcons need at least that
            // many entries.
            for (int i = 0; i < activity.weekViews.size(); i++) {
                // Views are compared by identity, so this listener must be set on a checkIcons
                // entry; a click from any other view resets every slot and does not change
                // deliveryTime.
                if (view == activity.checkIcons.get(i)) {
                    activity.weekViews.get(i)
                            .setTextColor(
                                    Color.parseColor("#ff7012"));
                    activity.dateViews.get(i)
                            .setTextColor(
                                    Color.parseColor("#ff7012"));
                    activity.checkIcons.get(i)
                            .setImageResource(
                                    R.drawable.orderpaydelivery_timecheck);
                    // deliveryTime is the formatted showDate of this listener's TimeBean,
                    // whichever icon was matched.
                    activity.deliveryTime = DateUtils
                            .formatDate(timeBean.getShowDate());
                    activity.tipView.setText(activity.deliveryTime);
                } else {
                    // Unselected weekend days keep the #ff7012 text color and other days go back
                    // to #222222. With slots 周五, 周六, 周日 and the 周五 icon tapped, 周五 turns #ff7012
                    // and checked, 周六 and 周日 stay #ff7012, and both get the default icon.
                    if (TextUtils.equals(
                            activity.weekViews.get(i).getText(),
                            "周六")
                            || TextUtils.equals(activity.weekViews
                            .get(i).getText(), "周日")) {
                        activity.dateViews
                                .get(i)
                                .setTextColor(
                                        Color.parseColor("#ff7012"));
                        activity.weekViews
                                .get(i)
                                .setTextColor(
                                        Color.parseColor("#ff7012"));
                    } else {
                        activity.weekViews
                                .get(i)
                                .setTextColor(
                                        Color.parseColor("#222222"));
                        activity.dateViews
                                .get(i)
                                .setTextColor(
                                        Color.parseColor("#222222"));
                    }
                    // Every unselected slot gets the default icon, so only one slot shows as
                    // checked.
                    activity.checkIcons
                            .get(i)
                            .setImageResource(
                                    R.drawable.orderpaydelivery_timecheck_def);
                }
            }
        } else {
            // A refused day leaves deliveryTime, tipView and all slot styles as they were.
            activity.showToast("当前日期不能发货");
        }
    }
}
