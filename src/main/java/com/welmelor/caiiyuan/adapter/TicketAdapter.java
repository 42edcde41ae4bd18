/*
 * Coupon list adapter that draws each TicketBean with its name, start and end times and amount,
 * styles it by status and days left, and marks the row whose id equals selectId with a check icon.
 * setSelectPos redraws the list for a new selection, and getSelectTicket looks that ticket up
 * again. Rows become tappable for selection only when setFromUser(false) has been called before
 * they are bound.
 */
package com.welmelor.caiiyuan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.galvolin.core.adapter.AFBaseAdapter;
import com.galvolin.core.adapter.ViewHolder;
import com.galvolin.core.utils.DecimalUtils;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.TicketBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 优惠券
 */
public class TicketAdapter extends AFBaseAdapter<TicketBean> {
    /**
     * The value -1 matches no ticket unless a ticket has that id, so nothing is marked at first.
     */
    private long selectId = -1; // 选中的绑定码ID

    /**
     * True when the list is shown from the user centre. Opened from an order (false), a row tap
     * selects its ticket for getSelectTicket.
     */
    private boolean fromUser = true;

    public TicketAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View convertView) {
        return new TicketViewHolder(this, convertView);
    }

    @Override
    protected void setItemView(final int position, TicketBean model, ViewHolder viewHolder) {
        TicketViewHolder holder = (TicketViewHolder) viewHolder;
        // Only the row whose id matches shows the icon; every other row hides it, which also
        // clears recycled rows.
        if (selectId == model.getId()) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        holder.nameText.setText(model.getDisplayName());

        Log.e("开始时间", model.getDisplayStart());
        holder.valueText.setText("开始时间:"+model.getDisplayStart());
        holder.dateText.setText("截止时间:"+model.getDisplayEnd());
        holder.amountText.setText(DecimalUtils.format(model.getAmount2(), 2));

        // Both times are parsed with the "yyyy-MM-dd HH:mm" pattern; if either parse fails the
        // error is swallowed, a date stays null and day keeps -1, so no expiry hint is shown.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null, currentday = null;
        long day = -1;
        try {
            endDate = dateFormat.parse(model.getDisplayEnd());
            currentday = dateFormat.parse(model.getCurrentDate());
        } catch (Exception e) {}
        // A null status only raises a toast and leaves the row's colours as they were.
        if (model.getStatus() == null) {
            toShowToast("ticketBean.getStatus()为空");
        } else {
            if (endDate != null && currentday != null) {
                // This counts whole days, truncated: an end time 130 hours after the current time
                // gives 130 / 24 = 5, so the row shows "(还有5天过期)"; less than 24 hours gives 0 and
                // no hint.
                day = (endDate.getTime() - currentday.getTime()) / (24 * 60 * 60 * 1000);
            }
            // Status "1" gets the active look, alternating by position: even rows use orange and
            // the left background, odd rows blue and the right one. Any other status is drawn grey
            // with the disabled background and no expiry hint.
            if (model.getStatus().equals("1")) {
                if (day <= 5 && day >= 1) {
                    holder.descText.setVisibility(View.VISIBLE);
                    holder.descText.setText("(还有" + day + "天过期)");
                } else {
                    holder.descText.setVisibility(View.GONE);
                }
                if (position % 2 == 0) {
                    holder.nameText.setTextColor(mContext.getResources().getColor(R.color.title));
                    holder.valueText.setTextColor(mContext.getResources().getColor(R.color.value_gray));
                    holder.amountText.setTextColor(mContext.getResources().getColor(R.color.value_orange));
                    holder.limitText.setTextColor(mContext.getResources().getColor(R.color.value_orange));
                    holder.rootView.setBackgroundResource(R.drawable.image_ticket_active_bg_left);
                    holder.divider.setBackgroundColor(mContext.getResources().getColor(R.color.value_orange));
                    holder.statusIcon.setImageResource(R.drawable.image_can_use_bg_left);
                } else {
                    holder.nameText.setTextColor(mContext.getResources().getColor(R.color.title));
                    holder.valueText.setTextColor(mContext.getResources().getColor(R.color.value_blue));
                    holder.amountText.setTextColor(mContext.getResources().getColor(R.color.value_blue));
                    holder.limitText.setTextColor(mContext.getResources().getColor(R.color.value_blue));
                    holder.rootView.setBackgroundResource(R.drawable.image_ticket_active_bg_right);
                    holder.divider.setBackgroundColor(mContext.getResources().getColor(R.color.value_blue));
                    holder.statusIcon.setImageResource(R.drawable.image_can_use_bg_right);
                }

            } else {
                holder.nameText.setTextColor(mContext.getResources().getColor(R.color.value_gray));
                holder.valueText.setTextColor(mContext.getResources().getColor(R.color.value_gray));
                holder.amountText.setTextColor(mContext.getResources().getColor(R.color.value_gray));
                holder.limitText.setTextColor(mContext.getResources().getColor(R.color.value_gray));
                holder.rootView.setBackgroundResource(R.drawable.image_ticket_disable_bg);
                holder.statusIcon.setImageResource(R.drawable.image_can_used);
                holder.divider.setBackgroundColor(mContext.getResources().getColor(R.color.value_gray));
                holder.descText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The argument is compared with ticket ids, not positions; notifyDataSetChanged redraws the
     * rows so the check icon moves.
     */
    public void setSelectPos(long selectId) {
        this.selectId = selectId;
        notifyDataSetChanged();
    }

    /**
     * Only read in setItemViewClickListener, so it affects rows bound after the call.
     */
    public void setFromUser(boolean fromUser) {
        this.fromUser = fromUser;
    }

    /**
     * The ticket whose id equals selectId, or null when none is selected.
     */
    public TicketBean getSelectTicket() {
        // Returns the first matching ticket, and null when the adapter's items list is null.
        if (items != null) {
            for (TicketBean ticket : items) {
                if (ticket.getId() == selectId) {
                    return ticket;
                }
            }
        }
        return null;
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_ticket;
    }

    @Override
    protected void setItemViewClickListener(final int position, ViewHolder viewHolder) {
        // Rows opened from the user centre get no click listener; otherwise a tap hands the row's
        // position to TicketSelectClickListener.
        if (!fromUser) {
            TicketViewHolder holder = (TicketViewHolder) viewHolder;
            holder.rootView.setOnClickListener(new TicketSelectClickListener(this, position));
        }
    }

}
