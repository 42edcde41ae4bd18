/*
 * Handles the reply to a favorite toggle on HotSaleProductFragment. On success it shows a toast
 * for the action just done, flips the fragment's collected flag, and swaps collectImage between
 * the red and plain icons. On failure it shows the server's message.
 */
package com.welmelor.caiiyuan.ui.fragment;

import android.content.Context;

import com.galvolin.core.net.BaseBean;
import com.galvolin.core.net.JsonCallBack;
import com.welmelor.caiiyuan.R;

import java.lang.reflect.Type;

class HotSaleFavoriteCallback extends JsonCallBack<BaseBean> {
    final HotSaleProductFragment fragment;

    HotSaleFavoriteCallback(HotSaleProductFragment hotSaleProductFragment, Context context, Type type, boolean showDialog, boolean showToast) {
        super(context, type, showDialog, showToast);
        this.fragment = hotSaleProductFragment;
    }

    @Override
    public void handleSuccess(BaseBean bean) {
        // The toast is picked from the old collected value, so true here means the favorite was
        // just removed.
        if (fragment.collected) {
            fragment.showToastIfNotEmpty("取消收藏成功");
        } else {
            fragment.showToastIfNotEmpty("收藏成功");
        }
        fragment.collected = !fragment.collected;
        fragment.collectImage.setImageResource(fragment.collected ? R.drawable.ic_collect_red : R.drawable.ic_collect);

    }

    @Override
    public void handleError(BaseBean bean) {
        fragment.showToastIfNotEmpty(bean.getMsg());
    }
}
