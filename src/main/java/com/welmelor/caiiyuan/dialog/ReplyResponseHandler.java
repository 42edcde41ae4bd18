package com.welmelor.caiiyuan.dialog;

import android.content.Context;

import com.galvolin.core.net.ResponseCallback;
import com.galvolin.core.utils.ToastUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.welmelor.caiiyuan.Const;
import com.welmelor.caiiyuan.bean.ResponseBean;
import com.welmelor.caiiyuan.ui.v14.video.VideoGuideDetailActivity;
import com.ypy.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * 回复结果处理: on success the comment list is told to reload (flag 17), the reply also runs as
 * a barrage over the playing video, and the dialog closes; otherwise the server message is shown.
 */
class ReplyResponseHandler extends ResponseCallback<ResponseBean> {
    final ReplyDialog dialog;
    final Context context;
    final String content;

    ReplyResponseHandler(ReplyDialog dialog, Context context, Type type, boolean showDialog,
                         String content) {
        super(context, type, showDialog);
        this.dialog = dialog;
        this.context = context;
        this.content = content;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, ResponseBean response) {
        super.onSuccess(responseInfo, response);
        if (response != null) {
            if (response.getCode() == Const.RESPONSE_SUCCESS_CODE) {
                // 刷新评论列表
                EventBus.getDefault().post(Integer.valueOf(17));
                if (context instanceof VideoGuideDetailActivity) {
                    ((VideoGuideDetailActivity) context).sendDanmu(content);
                }
                dialog.dismissAllowingStateLoss();
            } else {
                ToastUtils.showToast(context, response.getMsg());
            }
        }
    }
}
