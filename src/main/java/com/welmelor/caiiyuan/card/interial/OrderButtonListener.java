/*
 * Routes clicks from an order card's views by view id, and every branch reads from or calls into
 * the OrderCardItemView it holds. The pay button passes the order header's city zone to
 * owner.openPayTypeSelect. The action button's behaviour depends on the label it currently shows:
 * it either requests the order by id or starts the comment or tracking screen with order data. The
 * detail layout starts OrderDetailActivity for a result. Any other id is ignored.
 */
package com.welmelor.caiiyuan.card.interial;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.OrderInfoBean;
import com.welmelor.caiiyuan.ui.order.OrderActivity;
import com.welmelor.caiiyuan.ui.order.OrderDetailActivity;
import com.welmelor.caiiyuan.ui.order.OrderTrackActivity;
import com.welmelor.caiiyuan.ui.product.ProductCommentActivity;

class OrderButtonListener implements View.OnClickListener {

    final OrderCardItemView owner;

    OrderButtonListener(OrderCardItemView ref) {
        owner = ref;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_pay_order:
                // The zone starts as an empty string, so the selection still opens when the order
                // or its header is null.
                String cityZone = "";
                if (owner.order != null) {
                    OrderInfoBean soHeader = owner.order.getSoHeader();
                    if (soHeader != null) {
                        cityZone = soHeader.getCityZone();
                    }
                }
                owner.openPayTypeSelect(cityZone);
                break;
            case R.id.btn_order_action:
                // The branch is chosen by comparing the displayed label with these literals. The
                // text set on the button elsewhere must therefore match them exactly. A label that
                // matches none of them does nothing.
                if (TextUtils.equals(owner.actionButton.getText(), "取消订单")) {
                    // The numeric header id is turned into a String by concatenating it with an
                    // empty string.
                    owner.requestOrderById(owner.order.getSoHeader().getId() + "");
                } else if (TextUtils.equals(owner.actionButton.getText(), "去评价")) {
                    Intent productIntent = new Intent(owner.context, ProductCommentActivity.class);
                    productIntent.putExtra("orderBean", owner.order);
                    owner.context.startActivity(productIntent);
                } else if (TextUtils.equals(owner.actionButton.getText(), "物流追踪")) {
                    Intent productIntent = new Intent(owner.context, OrderTrackActivity.class);
                    productIntent.putExtra("orderId", owner.order.getSoHeader().getId());
                    owner.context.startActivity(productIntent);
                }
                break;
            case R.id.layout_order_detail:
                intent = new Intent(owner.context, OrderDetailActivity.class);
                intent.putExtra("order", owner.order);
                ((OrderActivity) owner.context).startActivityForResult(intent, 11);
                break;
            default:
                break;
        }
    }

}
