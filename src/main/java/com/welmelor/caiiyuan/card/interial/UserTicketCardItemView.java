/*
 * Card view that displays one TicketBean taken from a TicketCard. updateView looks up the child
 * views and attaches a TicketClickListener to the toggle. bindData then fills in the texts and
 * colours. bindData dereferences the fields that updateView assigns, so updateView must have run
 * before any binding. For a usable ticket, the colour scheme alternates with the card's count and
 * an expiry hint can appear. A ticket with any other status gets a grey style.
 */
package com.welmelor.caiiyuan.card.interial;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.core.card.interial.BaseCardItemView;
import com.galvolin.core.utils.NumberUtils;
import com.galvolin.core.utils.ViewUtils2;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.TicketBean;
import com.welmelor.caiiyuan.card.TicketCard;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserTicketCardItemView extends BaseCardItemView<TicketCard> {

    private TextView nameText;

    private TextView startTimeText;

    private TextView endTimeText;

    private TextView amountText;

    private TextView amountSubText;

    private ImageView statusIcon;

    private View toggleView;

    private TextView expireHintText;

    private View dividerView;


    /**
     * The card's value is cast to TicketBean, so each bound TicketCard must carry one.
     */
    private TicketBean ticket;

    /**
     * Package-private so that TicketClickListener can show it when the toggle is clicked.
     */
    ImageView  selectedIcon;

    /**
     * Copied from the card's count. For a usable ticket, its parity picks the purple scheme or the
     * red scheme.
     */
    private int rowIndex;

    public UserTicketCardItemView(Context context) {
        this(context, null);
    }

    public UserTicketCardItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public UserTicketCardItemView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    private void initView() {

    }

    @Override
    public void updateView() {
        // The lookups repeat on every updateView call, so the fields always point at the children
        // present at that time.
        selectedIcon = (ImageView) ViewUtils2.findView(UserTicketCardItemView.this, R.id.item_is_selected_check);
        toggleView = ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_toggle);
        statusIcon = (ImageView) ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_status_icon);
        nameText = (TextView) ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_title);
        startTimeText = (TextView) ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_start_time);
        endTimeText = (TextView) ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_end_time);
        amountText = (TextView) ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_amount);
        amountSubText = (TextView) ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_amount_sub);
        dividerView = ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_divider);
        expireHintText = (TextView) ViewUtils2.findView(UserTicketCardItemView.this, R.id.ticket_item_expire_hint);

        // Only the toggle view gets the listener, so clicks elsewhere on the card do not show the
        // check mark.
        toggleView.setOnClickListener(clickListener);
    }

    /**
     * Created once per view instance and reattached to the toggle by each updateView.
     */
    private View.OnClickListener clickListener = new TicketClickListener(UserTicketCardItemView.this);

    @Override
    public void bindData(TicketCard obj) {
        super.bindData(obj);
        rowIndex = obj.getCount();
        ticket = (TicketBean) obj.getValue();
        // Each bind sets the check mark explicitly, so a reused view does not keep a previous
        // ticket's mark. Only the ticket whose id equals the card's ticket id shows it.
        if (obj.getTicketId() == ticket.getId()) {
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            selectedIcon.setVisibility(View.GONE);
        }
        nameText.setText(ticket.getDisplayName());
        // Both the end date and the current date are parsed with this pattern. A string in another
        // format leaves its Date null, and the expiry hint then stays hidden.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Log.e("开始时间", ticket.getDisplayStart());
        startTimeText.setText("开始时间:" + ticket.getDisplayStart());
        endTimeText.setText("截止时间:" + ticket.getDisplayEnd());
        amountText.setText(NumberUtils.format(ticket
                .getAmount2(), 2));

        Date endDate = null;
        Date currentDate = null;
        try {
            endDate = dateFormat.parse(ticket.getDisplayEnd());
            currentDate = dateFormat.parse(ticket.getCurrentDate());
        } catch (Exception e) {
            // 日期解析失败时按无剩余天数处理
        }
        // A null status only shows a toast and returns without restyling, so the colours and hint
        // from the previous binding remain on screen.
        if (ticket.getStatus() == null) {
            showToast("ticketBean.getStatus()为空");

        } else {
            // A value of -1 stands for unknown days. It lies outside 1 to 5, so the hint stays
            // hidden.
            long diffDays = -1;
            if (endDate != null && currentDate != null) {
                // Integer division by the milliseconds in a day truncates toward zero. For
                // example, 259,200,000 ms gives 3 days, 2.9 days gives 2, and 10 hours gives 0,
                // which hides the hint.
                diffDays = (endDate.getTime() - currentDate.getTime()) / (86400000);
            }
            //status =1可使用
            if (ticket.getStatus().equals("1")) {

                // The hint shows only for 1 to 5 whole days left. With diffDays 3, the text embeds
                // 3. Values of 0, 6 or -1 hide it.
                if (diffDays <= 5 && diffDays >= 1) {
                    expireHintText.setVisibility(View.VISIBLE);
                    expireHintText.setText("(还有" + diffDays + "天过期)");
                } else {
                    expireHintText.setVisibility(View.GONE);
                }
                // Even counts get the purple scheme and odd counts the red one. Only the red
                // branch sets the start time colour, so the purple branch leaves whatever colour
                // that text already had.
                if (rowIndex % 2 == 0) {
                    //紫色
                    nameText.setTextColor(context.getResources().getColor(
                            R.color.balance_title));
                    amountText.setTextColor(context.getResources().getColor(
                            R.color.purple));
                    amountSubText.setTextColor(context.getResources().getColor(
                            R.color.purple));
                    toggleView.setBackgroundResource(R.drawable.expanded_toggle_purple);
                    //分隔线
                    dividerView.setBackgroundColor(context.getResources().getColor(
                            R.color.purple));
                    statusIcon.setImageResource(R.drawable.ticket_avaiable_icon_purple);
                } else {
                    nameText.setTextColor(context.getResources().getColor(
                            R.color.balance_title));
                    startTimeText.setTextColor(context.getResources().getColor(
                            R.color.red));
                    amountText.setTextColor(context.getResources().getColor(
                            R.color.red));
                    amountSubText.setTextColor(context.getResources().getColor(
                            R.color.red));
                    toggleView.setBackgroundResource(R.drawable.expanded_toggle_pink);
                    //分隔线
                    dividerView.setBackgroundColor(context.getResources().getColor(
                            R.color.red));
                    statusIcon.setImageResource(R.drawable.ticket_avaiable_icon_pink);
                }
            } else {
                // expire_txt
                nameText.setTextColor(context.getResources().getColor(
                        R.color.ticket_item_expire_txt));
                // Every status other than "1" takes this grey styling. The name colour is set just
                // above, and the start time colour is left as it was.
                amountText.setTextColor(context.getResources().getColor(
                        R.color.ticket_item_expire_txt));
                amountSubText.setTextColor(context.getResources().getColor(
                        R.color.ticket_item_expire_txt));
                toggleView.setBackgroundResource(R.drawable.expanded_toggle_gray);
                statusIcon.setImageResource(R.drawable.user_ticket_expire_icon);
                dividerView.setBackgroundColor(context.getResources().getColor(
                        R.color.ticket_item_expire_txt));
                // The hint is hidden here whatever the number of days left.
                expireHintText.setVisibility(View.GONE);
            }
        }
    }
}
